// Stand-in for the RD VEUI SDK's com.rd.veuisdk.callback.ICompressVideoCallback (video compression events).
package com.rd.veuisdk.callback;

public interface ICompressVideoCallback {
    void onCompressStart();

    void onProgress(int progress, int max);

    void onCompressError(String errorLog);

    /** @param outPath the compressed video */
    void onCompressComplete(String outPath);
}

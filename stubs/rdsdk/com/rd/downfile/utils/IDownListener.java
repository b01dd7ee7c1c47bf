// Stand-in for the RD SDK's com.rd.downfile.utils.IDownListener (download events).
package com.rd.downfile.utils;

public interface IDownListener {
    void onFailed(long id, int errorStatus);

    void Canceled(long id);

    void onProgress(long id, int progress);

    void Finished(long id, String filePath);
}

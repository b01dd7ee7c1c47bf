// Stand-in for com.github.barteksc.pdfviewer.listener.OnPageErrorListener (AndroidPdfViewer): a page could not be drawn.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}

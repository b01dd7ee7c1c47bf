// Stand-in for com.github.barteksc.pdfviewer.scroll.ScrollHandle (AndroidPdfViewer): shows the current page beside the document.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
    void setPageNum(int pageNum, int pageCount);
}

package com.quanevik.appshelf.v7.support;

/**
 * States of a paged list's loading footer.
 */
public interface PageLoadingController {
    /** A page is being loaded. */
    void onPageLoading();

    /** Nothing to show in the footer. */
    void onNonePageLoading();

    /** Loading a page failed; the footer offers a retry. */
    void onErrorPageLoading();

    /** The last page was loaded. */
    void onLastPageAttached();
}

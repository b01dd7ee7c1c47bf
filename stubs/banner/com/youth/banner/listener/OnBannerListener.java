// Stand-in for com.youth.banner.listener.OnBannerListener (youth5201314 Banner): a click on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

package com.garrolia.library.entries.home;

import java.util.List;

/**
 * The home banners (old API): {"banner_list":[{"image_id":"7","url":"…"}]}; the image is fetched by
 * id from the file server.
 */
public class BannerListModle {
    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public static class BannerListBean {
        private String image_id;
        private String url;

        public String getImage_id() {
            return image_id;
        }

        public String getUrl() {
            return url;
        }
    }
}

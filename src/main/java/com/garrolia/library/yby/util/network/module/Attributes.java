/*
 * Holds the parsed attributes of a task as a list of guide pages, each with an image, text, audio
 * and remark. Both classes are Serializable, so they can be put into a Bundle or Intent as a
 * whole.
 */
package com.garrolia.library.yby.util.network.module;

import java.io.Serializable;
import java.util.List;

/**
 * The attributes JSON of a parent-guide task: the guide pages (image, text, audio, remark).
 */
public class Attributes implements Serializable {
    private List<GuidesBean> guides;

    public List<GuidesBean> getGuides() {
        return guides;
    }

    public void setGuides(List<GuidesBean> guides) {
        this.guides = guides;
    }

    public static class GuidesBean implements Serializable {
        /**
         * These fields have getters only and no setters, so they are filled by reflection, as when
         * parsed from JSON.
         */
        private String imgUrl;
        private String txt;
        private String audioUrl;
        private String remark;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTxt() {
            return txt;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}

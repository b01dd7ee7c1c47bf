/*
 * Holds two lists of posts from one response, square posts and class-circle posts, and both use
 * the nested SquareInfoListBean type. Each bean is Serializable, reports a view type through
 * ViewTypeItem from its image_video flag, and notifies bound views when like, bind or like_num
 * change. A bean's media sits in its nested ImageListBean entries. Both outer lists stay null
 * until their setters run.
 */
package com.garrolia.library.entries.wonderful;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.garrolia.library.utils.DateUtil;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

public class WonderfulEntry {


    /**
     * There is no default empty list, so code iterating either list must handle null.
     */
    private List<SquareInfoListBean> squareInfoList;
    private List<SquareInfoListBean> classCircleInfoList;

    public List<SquareInfoListBean> getSquareInfoList() {
        return squareInfoList;
    }

    public void setSquareInfoList(List<SquareInfoListBean> squareInfoList) {
        this.squareInfoList = squareInfoList;
    }

    public List<SquareInfoListBean> getClassCircleInfoList() {
        return classCircleInfoList;
    }

    public void setClassCircleInfoList(List<SquareInfoListBean> classCircleInfoList) {
        this.classCircleInfoList = classCircleInfoList;
    }


    /**
     * One post. Only like, bind and like_num notify data binding, and every other setter changes
     * its field silently. Gson works on fields, so getters that reformat values, such as
     * getCreatetime, do not affect what is serialized.
     */
    public static class SquareInfoListBean extends BaseObservable implements Serializable,ViewTypeItem {

        private String square_id;
        private String createtime;
        private String create_id;
        private String create_nick;
        private String create_image;
        private boolean like;
        private boolean bind;
        private int like_num;
        private int discuss_num;
        private String type;
        private String image_video;
        private String discuss;
        private String desc;
        private String sq_cc_type;
        private String group_id;
        private String audit;
        private String class_id;
        private String school_id;

        public String getSq_cc_type() {
            return sq_cc_type;
        }

        public void setSq_cc_type(String sq_cc_type) {
            this.sq_cc_type = sq_cc_type;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        @Bindable
        public boolean isLike() {
            return like;
        }

        /**
         * setLike does not touch like_num, so code that toggles a like must also call setLike_num
         * to keep the shown count in step.
         */
        public void setLike(boolean like) {
            this.like = like;
            notifyPropertyChanged(com.garrolia.library.BR.like);
        }
        @Bindable
        public boolean isBind() {
            return bind;
        }

        public void setBind(boolean bind) {
            this.bind = bind;
            notifyPropertyChanged(com.garrolia.library.BR.bind);
        }

        /**
         * Declared between methods but mapped like any other field; Gson fills it from the JSON
         * key "imageList".
         */
        private List<ImageListBean> imageList;

        public String getSquare_id() {
            return square_id;
        }

        public void setSquare_id(String square_id) {
            this.square_id = square_id;
        }

        public String getCreatetime() {
            // Returns the stored string after passing it through DateUtil.formationDate on every
            // read; the raw value stays in the field and is what serialization writes.
            return DateUtil.formationDate(createtime);
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getCreate_nick() {
            return create_nick;
        }

        public void setCreate_nick(String create_nick) {
            this.create_nick = create_nick;
        }

        public String getCreate_image() {
            return create_image;
        }

        public void setCreate_image(String create_image) {
            this.create_image = create_image;
        }


        @Bindable
        public int getLike_num() {
            return like_num;
        }

        /**
         * The only counter that notifies; setDiscuss_num changes discuss_num without refreshing a
         * bound view.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
            notifyPropertyChanged(BR.like_num);
        }

        public int getDiscuss_num() {
            return discuss_num;
        }

        public void setDiscuss_num(int discuss_num) {
            this.discuss_num = discuss_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage_video() {
            return image_video;
        }

        public void setImage_video(String image_video) {
            this.image_video = image_video;
        }


        public String getDiscuss() {
            return discuss;
        }

        public void setDiscuss(String discuss) {
            this.discuss = discuss;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int getItemType() {
            // "0" gives view type 0 and any other value gives 1. The equals call is made on
            // image_video, so it must be set before the adapter asks for a type.
            return image_video.equals("0") ? 0 : 1;
        }

        /**
         * One media entry of a post, with no view type and no binding, mapped field by field from
         * JSON.
         */
        public static class ImageListBean implements Serializable{
            private String image_id;
            private String video_id;
            private String preview_id;
            /**
             * Stored as a double, whereas ImageInfoModle keeps scale as a String, so moving data
             * between the two needs a conversion.
             */
            private double scale;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getPreview_id() {
                return preview_id;
            }

            public void setPreview_id(String preview_id) {
                this.preview_id = preview_id;
            }

            public double getScale() {
                return scale;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }
        }
    }
}

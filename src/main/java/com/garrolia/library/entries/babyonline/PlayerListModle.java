/*
 * Serializable model of a live-view listing: connection fields (livetype, the xm_ server address,
 * port, username and password) plus a list of ChannelListBean entries. ChannelListBean and its
 * nested ClassListBean extend BaseObservable, so setters of @Bindable properties call
 * notifyPropertyChanged with the matching BR id and data-bound views refresh; setters of plain
 * properties do not notify. Each channel carries four time strings with matching delete flags, a
 * week string, an open flag, a selection marker and its list of classes.
 */
package com.garrolia.library.entries.babyonline;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

import java.io.Serializable;
import java.util.List;

public class PlayerListModle implements Serializable {

    private String livetype;
    private String xm_server_ip;
    private String xm_server_port;
    private String xm_username;
    private String xm_password;
    /**
     * Null until set; the getter returns the stored list reference itself.
     */
    private List<ChannelListBean> channel_list;

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<ChannelListBean> channel_list) {
        this.channel_list = channel_list;
    }

    public String getLivetype() {
        return livetype;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public String getXm_server_ip() {
        return xm_server_ip;
    }

    public void setXm_server_ip(String xm_server_ip) {
        this.xm_server_ip = xm_server_ip;
    }

    public String getXm_server_port() {
        return xm_server_port;
    }

    public void setXm_server_port(String xm_server_port) {
        this.xm_server_port = xm_server_port;
    }

    public String getXm_username() {
        return xm_username;
    }

    public void setXm_username(String xm_username) {
        this.xm_username = xm_username;
    }

    public String getXm_password() {
        return xm_password;
    }

    public void setXm_password(String xm_password) {
        this.xm_password = xm_password;
    }

    public static class ChannelListBean extends BaseObservable implements ViewTypeItem, Serializable {
        /**
         * These defaults keep the bound getters from returning null unless a setter stores null:
         * closed, marker "0", the week default, empty times and no delete flags.
         */
        private boolean open=false;
        /**
         * A String marker compared by value; setIsSelect does not notify, so bound views do not
         * refresh when it changes.
         */
        private String isSelect="0";
        private String openweek="0000000";
        private String time1="";
        private String time2="";
        private String time3="";
        private String time4="";
        private boolean delete1=false;
        private boolean delete2=false;
        private boolean delete3=false;
        private boolean delete4=false;
        private String channel_name;
        private String channel_id;
        private String channel_idn;
        private String play_count;
        private String xm_device_id;
        private String xm_channel_no;
        private String sclool_id;
        /**
         * The channel's own class_id, not kept in step with the ids inside classinfo_list.
         */
        private String class_id;


        /**
         * Exposed under the property name class_list (getClass_list, setClass_list, BR.class_list)
         * rather than the field name.
         */
        private List<ClassListBean> classinfo_list;

        public String getXm_device_id() {
            return xm_device_id;
        }

        public void setXm_device_id(String xm_device_id) {
            this.xm_device_id = xm_device_id;
        }

        public String getXm_channel_no() {
            return xm_channel_no;
        }

        public String getChannel_idn() {
            return channel_idn;
        }

        public void setChannel_idn(String channel_idn) {
            this.channel_idn = channel_idn;
        }

        public void setXm_channel_no(String xm_channel_no) {
            this.xm_channel_no = xm_channel_no;
        }

        @Bindable
        public List<ClassListBean> getClass_list() {
            return classinfo_list;
        }

        public void setClass_list(List<ClassListBean> class_list) {
            this.classinfo_list = class_list;
            // Only replacing the whole list notifies; adding or removing entries in the stored
            // list does not, so bound views need setClass_list again to refresh.
            notifyPropertyChanged(BR.class_list);
        }

        @Override
        public int getItemType() {
            // All channels return 0 whatever their fields hold.
            return 0;
        }

        /**
         * One class entry with a selection marker defaulting to "0"; its name and id setters
         * notify, but setIsSelect does not.
         */
        public static class ClassListBean extends BaseObservable implements  Serializable{
            private String isSelect="0";
            private String class_name;
            private String class_id;

            public String getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(String isSelect) {
                this.isSelect = isSelect;
            }

            @Bindable
            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
                notifyPropertyChanged(BR.class_id);
            }

            @Bindable
            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
                notifyPropertyChanged(BR.class_name);
            }
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
        @Bindable
        public boolean isDelete1() {
            return delete1;
        }

        /**
         * Each of delete1 to delete4 and time1 to time4 has its own BR id, so setting one slot
         * refreshes only the views bound to that slot.
         */
        public void setDelete1(boolean delete1) {
            this.delete1 = delete1;
            notifyPropertyChanged(BR.delete1);
        }
        @Bindable
        public boolean isDelete2() {
            return delete2;
        }

        public void setDelete2(boolean delete2) {
            this.delete2 = delete2;
            notifyPropertyChanged(BR.delete2);
        }
        @Bindable
        public boolean isDelete3() {
            return delete3;
        }

        public void setDelete3(boolean delete3) {
            this.delete3 = delete3;
            notifyPropertyChanged(BR.delete3);
        }
        @Bindable
        public boolean isDelete4() {
            return delete4;
        }

        public void setDelete4(boolean delete4) {
            this.delete4 = delete4;
            notifyPropertyChanged(BR.delete4);
        }

        @Bindable
        public String getTime1() {
            return time1;
        }

        public void setTime1(String time1) {
            this.time1 = time1;
            notifyPropertyChanged(BR.time1);
        }
        @Bindable
        public String getTime2() {
            return time2;
        }

        public void setTime2(String time2) {
            this.time2 = time2;
            notifyPropertyChanged(BR.time2);
        }
        @Bindable
        public String getTime3() {
            return time3;
        }

        public void setTime3(String time3) {
            this.time3 = time3;
            notifyPropertyChanged(BR.time3);
        }
        @Bindable
        public String getTime4() {
            return time4;
        }

        public void setTime4(String time4) {
            this.time4 = time4;
            notifyPropertyChanged(BR.time4);
        }

        /**
         * Exposed as the week property (BR.week) while the field is openweek; the string is stored
         * as given, with no check against the length of its seven-character default.
         */
        @Bindable
        public String getWeek() {
            return openweek;
        }

        public void setWeek(String week) {
            this.openweek = week;
            notifyPropertyChanged(BR.week);
        }

        @Bindable
        public boolean isOpen() {
            return open;
        }

        /**
         * Notifies BR.open so views bound to the open state update at once.
         */
        public void setOpen(boolean open) {
            this.open = open;
            notifyPropertyChanged(BR.open);
        }

        public String getPlay_count() {
            return play_count;
        }

        public String getPlay_countStr() {
            return play_count+"次播放";
        }

        public void setPlay_count(String play_count) {
            this.play_count = play_count;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }
        @Bindable
        public String getChannel_name() {
            return channel_name;
        }

        /**
         * Unlike channel_id and channel_idn, the name is bindable and notifies on change.
         */
        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
            notifyPropertyChanged(BR.channel_name);
        }

        public String getSclool_id() {
            return sclool_id;
        }

        public void setSclool_id(String sclool_id) {
            this.sclool_id = sclool_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }
    }
}

package com.garrolia.library.entries.babyonline;

import android.databinding.Bindable;

import com.garrolia.library.BR;

import java.io.Serializable;
import java.util.List;

/**
 * A camera channel of the school (new API): the device server it is reached through, the device
 * and channel to open, the classes that may watch it and, per weekday, the times it is open.
 * remainTime: seconds of watching left for the user. It takes the place of the old API's
 * ChannelListBean in the channel lists, so it is one.
 */
public class MonitorChannel extends PlayerListModle.ChannelListBean {
    private Integer id;
    private String name;
    private Integer remainTime;
    private Device device;
    private DeviceParameters deviceParameters;
    private List<Classes> classes;
    private List<OpenRule> openRule;

    @Bindable
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public Integer getRemainTime() {
        return remainTime;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public DeviceParameters getDeviceParameters() {
        return deviceParameters;
    }

    public List<Classes> getClasses() {
        return classes;
    }

    public List<OpenRule> getOpenRule() {
        return openRule;
    }

    public void setOpenRule(List<OpenRule> openRule) {
        this.openRule = openRule;
    }

    /** The video server the device is registered with, and its login. */
    public class Device implements Serializable {
        public String serverHost;
        public Integer serverPort;
        public String serverUser;
        public String serverPwd;
    }

    /** Which device and channel to open, and the stream (0 main, 1 sub). */
    public static class DeviceParameters implements Serializable {
        public String deviceId;
        public String channelNo;
        public Integer streamType;
    }

    public static class Classes implements Serializable {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** The open times of one weekday; week is the day's code. */
    public class OpenRule implements Serializable {
        private String week;
        private List<Times> times;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<Times> getTimes() {
            return times;
        }

        public void setTimes(List<Times> times) {
            this.times = times;
        }

        /** One open period, "HH:mm" to "HH:mm". */
        public class Times implements Serializable {
            private String begin;
            private String end;

            public String getBegin() {
                return begin;
            }

            public void setBegin(String begin) {
                this.begin = begin;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }
    }
}

// Stand-in for the RD VEUI SDK's com.rd.veuisdk.model.TransitionInfo (a downloadable transition).
package com.rd.veuisdk.model;

public class TransitionInfo {
    private final String url;
    private final String icon;
    private final String name;
    private String localPath;
    private final long updatetime;

    public TransitionInfo(String url, String icon, String name, String localPath, long updatetime) {
        this.url = url;
        this.icon = icon;
        this.name = name;
        this.localPath = localPath;
        this.updatetime = updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getUpdatetime() {
        return updatetime;
    }
}

// Stand-in for com.hpplay.sdk.source.browse.api.LelinkServiceInfo (Lebo/HPPlay cast SDK): a receiving device (TV / box).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private final String name;
    private final String ip;

    public LelinkServiceInfo(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}

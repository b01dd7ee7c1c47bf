// Stand-in for com.pili.pldroid.player.PLNetworkManager (Qiniu PLDroidPlayer): the DNS cache service switch (no cache runs here).
package com.pili.pldroid.player;

import android.content.Context;

public class PLNetworkManager {
    private static final PLNetworkManager INSTANCE = new PLNetworkManager();
    private boolean dnsCacheRunning;

    private PLNetworkManager() {
    }

    public static PLNetworkManager getInstance() {
        return INSTANCE;
    }

    public void startDnsCacheService(Context context) {
        dnsCacheRunning = true;
    }

    public void stopDnsCacheService(Context context) {
        dnsCacheRunning = false;
    }

    public boolean isDnsCacheRunning() {
        return dnsCacheRunning;
    }
}

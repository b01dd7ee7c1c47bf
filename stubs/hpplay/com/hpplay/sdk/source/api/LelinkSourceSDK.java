// Stand-in for com.hpplay.sdk.source.api.LelinkSourceSDK (Lebo/HPPlay cast SDK, talks to TVs on the LAN): no receiver is ever found or reachable, so searches come back empty and connect/play/mirror report failure; callbacks on the main looper.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /** The search finishes with no device found. */
    public void startBrowse() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (browseListener != null) {
                    browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<LelinkServiceInfo>());
                }
            }
        });
    }

    public void stopBrowse() {
    }

    /**
     * Pin and QR codes are never resolved here: the listener gets PARCE_FAIL with null. The real
     * SDK looks up the device the code names.
     */
    public void addPinCodeToLelinkServiceInfo(String pinCode, IParceResultListener listener) {
        parceFailed(listener);
    }

    public void addQRCodeToLelinkServiceInfo(String url, IParceResultListener listener) {
        parceFailed(listener);
    }

    private void parceFailed(final IParceResultListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onParceResult(IParceResultListener.PARCE_FAIL, null);
                }
            }
        });
    }

    /** The device cannot be reached: onDisconnect(info, 212010 failed, 212011 io error). */
    public void connect(final LelinkServiceInfo info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (connectListener != null) {
                    connectListener.onDisconnect(info, IConnectListener.CONNECT_ERROR_FAILED, IConnectListener.CONNECT_ERROR_IO);
                }
            }
        });
    }

    /** Nothing is connected, so there is nothing to disconnect. */
    public boolean disConnect(LelinkServiceInfo info) {
        return false;
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        playError(ILelinkPlayerListener.PUSH_ERROR_PLAY, ILelinkPlayerListener.PUSH_ERRROR_PLAY_NO_RESPONSE);
    }

    public void startMirror(LelinkPlayerInfo info) {
        playError(ILelinkPlayerListener.MIRROR_ERROR_PREPARE, ILelinkPlayerListener.MIRROR_ERROR_GET_INFO);
    }

    public void startMirror(LelinkServiceInfo info, boolean audioEnable, boolean autoBitrate) {
        playError(ILelinkPlayerListener.MIRROR_ERROR_PREPARE, ILelinkPlayerListener.MIRROR_ERROR_GET_INFO);
    }

    private void playError(final int what, final int extra) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    playListener.onError(what, extra);
                }
            }
        });
    }

    /**
     * These calls do nothing here, because nothing is ever playing. The real SDK sends these
     * commands to the connected receiver.
     */
    public void pause() {
    }

    public void stopPlay() {
    }

    public void seekTo(int position) {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }
}

// Stand-in for com.hpplay.sdk.source.api.LelinkPlayerInfo (Lebo/HPPlay cast SDK): what to play or mirror on which device.
package com.hpplay.sdk.source.api;

import android.net.Uri;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.HashMap;
import java.util.Map;

public class LelinkPlayerInfo {
    private String url;
    private int type;
    private LelinkServiceInfo lelinkServiceInfo;
    private final Map<Integer, Object[]> options = new HashMap<>();
    private int loopMode;
    private String header;
    private String localPath;
    private Uri localUri;
    private String aesKey;
    private String aesIv;
    private int startPosition;
    private boolean mirrorAudioEnable;
    private int bitRateLevel;
    private int resolutionLevel;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo info) {
        this.lelinkServiceInfo = info;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setOption(int option, Object... values) {
        options.put(option, values);
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setLoaclUri(Uri uri) {
        this.localUri = uri;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setAesIv(String aesIv) {
        this.aesIv = aesIv;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setMirrorAudioEnable(boolean enable) {
        this.mirrorAudioEnable = enable;
    }

    public void setBitRateLevel(int level) {
        this.bitRateLevel = level;
    }

    public void setResolutionLevel(int level) {
        this.resolutionLevel = level;
    }
}

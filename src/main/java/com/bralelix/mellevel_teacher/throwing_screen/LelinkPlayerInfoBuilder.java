/*
 * Fluent wrapper around a single LelinkPlayerInfo. The constructor creates it, each setter
 * forwards one value to it and returns this for chaining, and build() hands back that same
 * instance rather than a new one. Calls made after build() therefore still change the object
 * already returned, and building twice yields the same object, so each request needs its own
 * builder.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

import android.net.Uri;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfoBuilder {
    /**
     * Created once in the constructor and never replaced; every setter writes into it.
     */
    private LelinkPlayerInfo lelinkPlayerInfo;

    public LelinkPlayerInfoBuilder() {
        this.lelinkPlayerInfo = new LelinkPlayerInfo();
    }

    /**
     * 网络播放地址
     *
     * @param pUrl
     */
    public LelinkPlayerInfoBuilder setUrl(String pUrl) {
        lelinkPlayerInfo.setUrl(pUrl);
        return this;
    }

    /**
     * 媒体类型
     *
     * @param pType
     */
    public LelinkPlayerInfoBuilder setType(int pType) {
        lelinkPlayerInfo.setType(pType);
        return this;
    }

    /**
     * 接收设备信息
     *
     * @param lelinkServiceInfo
     */
    public LelinkPlayerInfoBuilder setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        lelinkPlayerInfo.setLelinkServiceInfo(lelinkServiceInfo);
        return this;
    }

    /**
     * 设置播放参数
     *
     * @param iapiOtion
     * @param isAutoBitrate
     */
    public LelinkPlayerInfoBuilder setOption(int iapiOtion, Object... isAutoBitrate) {
        // Any number of values can follow the option key; startMirror passes exactly one value
        // with each key.
        lelinkPlayerInfo.setOption(iapiOtion, isAutoBitrate);
        return this;
    }

    /**
     * 循环模式
     *
     * @param loopMode
     */
    public LelinkPlayerInfoBuilder setLoopMode(int loopMode) {
        lelinkPlayerInfo.setLoopMode(loopMode);
        return this;
    }

    /**
     * 请求的header
     *
     * @param header
     */
    public LelinkPlayerInfoBuilder setHeader(String header) {
        lelinkPlayerInfo.setHeader(header);
        return this;
    }

    /**
     * 本地播放路径
     *
     * @param localPath
     */
    public LelinkPlayerInfoBuilder setLocalPath(String localPath) {
        lelinkPlayerInfo.setLocalPath(localPath);
        return this;
    }


    /**
     * 接收本地视频
     *
     * @param uri
     */
    public LelinkPlayerInfoBuilder setLoaclUri(Uri uri) {
        // The method name is spelled as in the wrapped class, so both spellings must stay in step.
        lelinkPlayerInfo.setLoaclUri(uri);
        return this;
    }

    /**
     * 本地投屏 Aes 加密对应的key
     *
     * @param key
     */
    public LelinkPlayerInfoBuilder setAesKey(String key) {
        lelinkPlayerInfo.setAesKey(key);
        return this;
    }

    /**
     * 本地投屏 Aes 加密对应的iv
     *
     * @param iv
     */
    public LelinkPlayerInfoBuilder setAesIv(String iv) {
        lelinkPlayerInfo.setAesIv(iv);
        return this;
    }

    /**
     * 设置开始位置
     *
     * @param position
     */
    public LelinkPlayerInfoBuilder setStartPosition(int position) {
        lelinkPlayerInfo.setStartPosition(position);
        return this;
    }

    /**
     * 设置镜像声音
     *
     * @param b
     */
    public LelinkPlayerInfoBuilder setMirrorAudioEnable(boolean b) {
        lelinkPlayerInfo.setMirrorAudioEnable(b);
        return this;
    }

    /**
     * 设置比特率
     *
     * @param blevel
     */
    public LelinkPlayerInfoBuilder setBitRateLevel(int blevel) {
        lelinkPlayerInfo.setBitRateLevel(blevel);
        return this;
    }

    /**
     * 设置清晰度
     *
     * @param blevel
     */
    public LelinkPlayerInfoBuilder setResolutionLevel(int blevel) {
        lelinkPlayerInfo.setResolutionLevel(blevel);
        return this;
    }

    /**
     * Returns the live instance, not a copy, so later setter calls still reach it.
     */
    public LelinkPlayerInfo build() {
        return lelinkPlayerInfo;
    }
}

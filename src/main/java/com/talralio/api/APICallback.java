/*
 * Implemented by the host app. It is asked to pick replacement music, which comes back to the
 * activity under the given request code, and it follows an export from start through progress to
 * end.
 */
package com.talralio.api;

import android.app.Activity;

import com.talralio.api.model.ShortVideoInfo;

/**
 * 短视频结果访问接口：由使用方实现，接收更换音乐请求和导出过程。
 */
public interface APICallback {
    /**
     * 请求更换音乐，选好后以 requestCode 回到 activity
     */
    void onChangeMusic(Activity activity, int requestCode);

    void onExportStart(ShortVideoInfo shortVideoInfo);

    void onExporting(int progress, int max);

    /**
     * @param exportedVideoPath 导出的视频，失败时为null
     */
    void onExportEnd(String exportedVideoPath, boolean exportSuccess);
}

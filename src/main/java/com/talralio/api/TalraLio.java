package com.talralio.api;

import android.content.Context;
import android.graphics.RectF;

import com.talralio.TalraLioImpl;
import com.talralio.api.exception.InitializeException;
import com.talralio.api.model.MusicInfo;
import com.talralio.api.model.ShortVideoInfo;
import com.rd.vecore.VirtualVideo;

import java.io.File;
import java.util.List;

/**
 * 短视频接口，初始化、逻辑都在这里
 */
public final class TalraLio {

    /**
     * Public and not final, so any caller can reassign it; 0x100 is 256.
     */
    public static int REQUEST_CODE_BASE = 0x100;

    /**
     * 是否已初始化
     * @return true:已初始化；false:还没初始化
     */
    public static boolean isInitialized() {
        // Every method here forwards to the TalraLioImpl singleton, so all callers share one state.
        return TalraLioImpl.getInstance().isInitialized();
    }

    /**
     * 初始化编辑工具
     *
     * @param context 上下文
     * @param workDir 工作路径
     * @param publishVideoFragmentClass 发布视频的Fragment
     * @param callback 短视频结果访问接口
     * @param debuggable 是否开启调试
     * @param minVideoDuration 最短视频时长
     * @param maxVideoDuration 最长视频时长
     * @param appKey 授权key
     * @param appSecret 授权Secret
     * @throws InitializeException 初始化异常
     */
    public static <T> void initialize(Context context, File workDir,
                                      Class<T> publishVideoFragmentClass,
                                      APICallback callback,
                                      boolean debuggable,
                                      float minVideoDuration, float maxVideoDuration,
                                      String appKey, String appSecret) throws InitializeException {
        // Arguments pass through unchanged; any InitializeException comes from the singleton's
        // initialize.
        TalraLioImpl.getInstance().initialize(context, workDir, publishVideoFragmentClass, callback, debuggable,
                minVideoDuration, maxVideoDuration,
                appKey, appSecret);
    }

    /**
     * 进入拍摄编辑短视频界面
     * @param context 上下文
     * @param music 指定的音乐
     * @param extraObj 短视频附加的数据
     */
    public static void onCamera(Context context, MusicInfo music, Object extraObj) {
        TalraLioImpl.getInstance().onCamera(context, music, extraObj);
    }

    /**
     * 直接上传短视频
     * @param context 上下文
     * @param filePath 短视频文件路径
     * @param extraObj 短视频附加的数据
     */
    public static void directUpload(Context context, String filePath, Object extraObj) {
        TalraLioImpl.getInstance().directUpload(context, filePath, extraObj);
    }

    /**
     * 以指定的requestCode处理短视频文件
     * @param context 上下文
     * @param filePath 短视频文件路径
     * @param extraObj 短视频附加的数据
     * @param requestCode 请求码
     */
    public static void onTrim(Context context, String filePath, Object extraObj, int requestCode) {
        // This goes to the four-argument directUpload, not a separate trim call; only the
        // requestCode differs from directUpload.
        TalraLioImpl.getInstance().directUpload(context, filePath, extraObj, requestCode);
    }

    /**
     * 是否存在未完成编辑的短视频
     * @param context 上下文
     * @return true：存在；false：不存在
     */
    public static boolean existsEditingShortVideo(Context context) {
        return TalraLioImpl.getInstance().existsEditingShortVideo(context);
    }

    /**
     * 清除未完成编辑的短视频
     * @param context 上下文
     */
    public static void clearEditingShortVideo(Context context) {
        TalraLioImpl.getInstance().clearEditingShortVideo(context);
    }

    /**
     * 继续之前未完成编辑的短视频。根据草稿实例继续短视频编辑
     * @param context 上下文
     * @param draftShortVideoInfo 短视频信息
     */
    public static void continueShortVideoEdit(Context context, ShortVideoInfo draftShortVideoInfo) {
        TalraLioImpl.getInstance().continueShortVideoEdit(context, draftShortVideoInfo);
    }

    /**
     * 获取所有草稿实例。
     * @param context 上下文
     * @return 草稿集合
     */
    public static List<ShortVideoInfo> getDraftShortVideoInfos(Context context) {
        return TalraLioImpl.getInstance().getDraftShortVideoInfos(context);
    }

    /**
     * 保存视频指定时间的帧画面为图片
     *
     * @param mediaPath  输入视频路径
     * @param savePath   保存路径
     * @param timeSecond 指定的时间，单位秒
     * @param width      图片宽度
     * @param height     图片高度
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(String mediaPath, String savePath, float timeSecond, int width, int height) {
        // The overloads below fill a missing time with -1.0F and a missing size with 0, 0, and
        // return the engine's result as is.
        return VirtualVideo.getSnapShot(mediaPath, savePath, timeSecond, width, height);
    }

    /**
     * 保存视频指定时间的帧画面为图片
     *
     * @param mediaPath  输入视频路径
     * @param savePath   保存路径
     * @param timeSecond 指定的时间，单位秒
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(String mediaPath, String savePath, float timeSecond) {
        return VirtualVideo.getSnapShot(mediaPath, savePath, timeSecond, 0, 0);
    }

    /**
     * 保存视频帧画面为图片，时间为-1
     *
     * @param mediaPath 输入视频路径
     * @param savePath  保存路径
     * @param width     图片宽度
     * @param height    图片高度
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(String mediaPath, String savePath, int width, int height) {
        return VirtualVideo.getSnapShot(mediaPath, savePath, -1.0F, width, height);
    }

    /**
     * 保存视频帧画面为图片，时间为-1，宽高为0
     *
     * @param mediaPath 输入视频路径
     * @param savePath  保存路径
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(String mediaPath, String savePath) {
        return VirtualVideo.getSnapShot(mediaPath, savePath, -1.0F, 0, 0);
    }

    /**
     * 获取短视频中的视频对象指定时间的帧画面为图片
     * 使用对象中的第一个视频作为截图画面
     *
     * @param shortVideoObj 短视频信息
     * @param savePath      保存路径
     * @param timeSecond    指定的时间，单位秒
     * @param width         图片宽度
     * @param height        图片高度
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(ShortVideoInfo shortVideoObj, String savePath, float timeSecond, int width, int height) {
        // shortVideoObj is dereferenced without a check, so null throws NullPointerException. Only
        // the first clip is captured; other clips are ignored.
        String input = shortVideoObj.getFirstVideoClip();
        return VirtualVideo.getSnapShot(input, savePath, timeSecond, width, height);
    }

    /**
     * 获取短视频中第一个视频指定时间的帧画面为图片
     *
     * @param shortVideoObj 短视频信息
     * @param savePath      保存路径
     * @param timeSecond    指定的时间，单位秒
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(ShortVideoInfo shortVideoObj, String savePath, float timeSecond) {
        String input = shortVideoObj.getFirstVideoClip();
        return VirtualVideo.getSnapShot(input, savePath, timeSecond, 0, 0);
    }

    /**
     * 获取短视频中第一个视频的帧画面为图片，时间为-1
     *
     * @param shortVideoObj 短视频信息
     * @param savePath      保存路径
     * @param width         图片宽度
     * @param height        图片高度
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(ShortVideoInfo shortVideoObj, String savePath, int width, int height) {
        String input = shortVideoObj.getFirstVideoClip();
        return VirtualVideo.getSnapShot(input, savePath, -1.0F, width, height);
    }

    /**
     * 获取短视频中第一个视频的帧画面为图片，时间为-1，宽高为0
     *
     * @param shortVideoObj 短视频信息
     * @param savePath      保存路径
     * @return true 成功，false 失败。
     */
    public static boolean getSnapShot(ShortVideoInfo shortVideoObj, String savePath) {
        String input = shortVideoObj.getFirstVideoClip();
        return VirtualVideo.getSnapShot(input, savePath, -1.0F, 0, 0);
    }

    /**
     * 给编辑界面添加自己的水印
     * @param watermarkPath 水印文件路径
     * @param showRect 水印显示区域
     */
    public static void setWatermark(String watermarkPath, RectF showRect) {
        // Stored in the shared singleton, so it applies to every later editing screen.
        TalraLioImpl.getInstance().setWatermark(watermarkPath, showRect);
    }

}

/*
 * Opens the gallery picker from the current activity and handles the picker's result for an
 * ImageView. Both pickers return their result to that activity's onActivityResult under
 * PictureConfig.CHOOSE_REQUEST, and the activity then passes the Intent to onActivityResult here.
 * That method shows the first pick in a circle and uploads it through PhotoUtil.saveImage, whose
 * file id reaches the listener registered with PhotoUtil.setUrlListener.
 */
package com.bralelix.mellevel_teacher.utils;

import android.content.Intent;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.utils.GlideUtils;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoUtils {
    /**
     * Multi-select picker preloaded with selectList so earlier picks appear already selected; type
     * picks the media kind, and videos are limited to 7200 seconds.
     */
    public static  void SelectPhoto(List<LocalMedia> selectList,int type){
        PictureSelector.create(AppHook.get().currentActivity())
                .openGallery(type)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoMaxSecond(7200)//显示多少秒以内的视频
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }    public static  void SelectSinglePhoto(int type){
        // Single-select variant with no preselected media and no video length limit.
        PictureSelector.create(AppHook.get().currentActivity())
                .openGallery(type)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()

                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪

                .selectionMedia(null)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Returns the file of the first selected item, or null when the result holds none; only that
     * first item is shown and uploaded, even if more were picked.
     */
    public static File onActivityResult(ImageView headImage, Intent result) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(result);
        File file = null;
        if (selectList != null && selectList.size() > 0) {
            GlideUtils.displayImageWithCircle(headImage, selectList.get(0).getPath());
            file = new File(selectList.get(0).getPath());

            List<File> files = new ArrayList<>();
            files.add(file);
            PhotoUtil.saveImage(files);
        }
        return file;
    }
}

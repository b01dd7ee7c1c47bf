/*
 * Implements MediaChooseStrategy for the publish screen by inflating a MediaSelector from a
 * ViewStub and taking its selections through a data listener. init must run first, because it
 * wires the selector and creates the OSS uploader. onChooseResult passes activity results to the
 * selector, whose listener then replaces the stored list, duration, size and video model.
 * uploadResource uploads the picture path of each stored model and hands the resulting file
 * entities to the caller's callback. chooseMediaResource does nothing, since choosing happens
 * inside the selector view.
 */
package com.bralelix.mellevel_teacher.educationplan.videopublish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUpload;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActPublishNewBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.view.MediaSelector;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChooseMediaStrategyPattern implements MediaChooseStrategy {

    public static final int CHOOSERQUESTCODE = 188;

    private Activity currentActivity;
    private ActPublishNewBinding binding;
    private OssUpload ossUpload;
    private List<VideoFileModel> modelList;
    private int duration = 0;//录像时长
    private int uploadSize = 0;//录像上传大小
    private VideoFileModel videoFileModel;//视频上传
    private MediaSelector mediaSeletor;


    @Override
    public void init(Activity context, ViewDataBinding binding) {
        this.currentActivity = context;
        this.binding = (ActPublishNewBinding) binding;
        // Hides rlChooseVideo; selection goes through the inflated MediaSelector instead.
        this.binding.rlChooseVideo.setVisibility(View.GONE);
        ViewStub viewStub = (ViewStub) this.binding.getRoot().findViewById(R.id.viewStub);
        // A ViewStub inflates only once, so init works only once per binding.
        mediaSeletor = (MediaSelector) viewStub.inflate();
        // The selector gets the activity reported by AppHook, not the context passed in.
        mediaSeletor.setData(AppHook.get().currentActivity());
        ossUpload = new OssUploadManager(currentActivity);
        String type = currentActivity.getIntent().getStringExtra("mediaSelectMode");
        // Only the exact extra "video" selects video mode; any other value or a missing extra
        // gives image mode.
        if ("video".equals(type)){
            mediaSeletor.setChooseType(MediaSelector.CHOOSETYPE.Video);
        }else {
            mediaSeletor.setChooseType(MediaSelector.CHOOSETYPE.Image);
        }
        mediaSeletor.setDataListener(new MediaSelector.DataListener() {
            @Override
            public void data(List<VideoFileModel> modelList, int duration, int uploadSize, VideoFileModel videoFileModel) {
                // Each listener call overwrites all four fields, so an upload always uses the
                // latest selection.
                ChooseMediaStrategyPattern.this.modelList = modelList;
                ChooseMediaStrategyPattern.this.duration = duration;
                ChooseMediaStrategyPattern.this.uploadSize = uploadSize;
                ChooseMediaStrategyPattern.this.videoFileModel = videoFileModel;
            }
        });
    }

    @Override
    public void chooseMediaResource() {

    }

    @Override
    public void onChooseResult(Intent data) {
        // Request and result codes are passed as 0; the selector receives only the Intent.
        mediaSeletor.onActivityResult(0,0,data);
    }

    @Override
    public void uploadResource(final UploadingCallBack uploadingCallBack) {
        //上传媒体资源
        if (uploadingCallBack != null){
            // Removes the video model from the selected list itself, so its path is left out of
            // the upload and it stays removed afterwards.
            if (modelList.contains(videoFileModel)) {
                modelList.remove(videoFileModel);
            }
            Log.e("TAG","共"+getPathList().size()+"张");
            for (int i=0;i<getPathList().size();i++) {
                Log.e("TAG","获取相机图片第"+i+"张"+getPathList().get(i).toString());
            }
            // Rebuilds the path list, uploads every path under the given title, and passes the
            // returned entities to the caller's callback; the Kotlin Unit result is returned as
            // null.
            ossUpload.uploadAll(getPathList(), "媒体资源上传", false, new Function1<List<FileEntity>, Unit>() {
                @Override
                public Unit invoke(List<FileEntity> fileEntities) {
                    Log.e("TAG","oss返回"+fileEntities.size());
                    for (int i = 0; i < fileEntities.size(); i++) {
                        Log.e("TAG","oss返回第"+i+"张"+fileEntities.get(i).getUrl());
                    }
                    uploadingCallBack.resource(fileEntities);
                    return null;
                }
            });
        }else {
            // With no callback, nothing is uploaded and only a failure toast appears.
            ShowUtil.showToast("上传失败");
        }



    }

    @SuppressLint("CheckResult")
    private List<String> getPathList() {
        List<String> list = new ArrayList<>();
        // One path per model, in list order; an empty list gives an empty path list.
        for (VideoFileModel model : modelList) {
            list.add(model.picturePath);
        }
        return list;
    }
}

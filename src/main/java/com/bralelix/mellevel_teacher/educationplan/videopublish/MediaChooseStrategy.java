package com.bralelix.mellevel_teacher.educationplan.videopublish;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;

/**
 * Media picking steps: init once, forward activity results to onChooseResult, then uploadResource.
 */
public interface MediaChooseStrategy {

    /**
     * 上传回调
     * @param <T>
     */
    interface UploadingCallBack<T>{
        /**
         * Receives the upload result; ChooseMediaStrategyPattern passes a List of FileEntity.
         */
        void resource(T t);
    }

    /**
     * 初始化选择模块
     * @param activity
     */
    void init(Activity activity,ViewDataBinding binding);

    /**
     * 选择类型
     */
    void chooseMediaResource();

    /**
     * 处理选择结果
     * @param data
     */
    void onChooseResult(Intent data);

    /**
     * 上传
     * @param uploadingCallBack
     */
    void uploadResource(UploadingCallBack uploadingCallBack);



}

/*
 * Drives a sequential upload of the files in a model list and collects the server's results into
 * FileEntity objects for a listener. uploadData resets state, starts TransVideoCodeUtils polling
 * and uploads the first file; each success callback from the UIDisplayer builds an entity, sends
 * videos that are not H.264/AAC to the transcoder, and then uploads the next file. When the chain
 * ends, the list reaches FileListListener either directly or, if any video was sent for
 * transcoding, through the transcoder's completion. setFileListListener has to be called before
 * uploadData, since both report paths call the listener without a null check.
 */
package com.bralelix.mellevel_teacher.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrolia.library.yby.util.network.module.FileEntity;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUIDisplayer {
    private UploadManager uploadManager;
    private UIDisplayer mUIDisplayer;
    /**
     * Position in modelList of the file being uploaded; it is reset to 0 when a chain finishes or
     * fails.
     */
    private int uploadIndex = 0;
    /**
     * Total shown in the "n/total" progress label; it is taken from the caller, not from
     * modelList.
     */
    private int uploadSize = 0;
    /**
     * Copied onto every uploaded mp4 entity; the same value is used for all videos of one call.
     */
    private int duration = 0;
    private List<VideoFileModel> modelList;
    private LinearLayout progressview;
    private List<FileEntity> fileList;
    private CompressUtil compressUtil;
    private FileListListener fileListListener;
    /**
     * Replaced on each uploadData call and after a failure, so an old poll cannot report into a
     * new upload.
     */
    private TransVideoCodeUtils transVideoCodeUtils = new TransVideoCodeUtils();

    private int transCodeNum = 0;//转码的视频数
    private boolean isTransCode = false;//是否是转码的视频

    /**
     * 上传UID提示类
     *
     * @param uploadmanager  上传管理器
     * @param progress       进度显示布局
     * @param mprogressBar   进度bar
     * @param mloadMsg       上传进度
     * @param activity       当前activity页面
     */
    public UploadUIDisplayer(UploadManager uploadmanager, LinearLayout progress, ProgressBar mprogressBar,
                             TextView mloadMsg, final Activity activity) {
        uploadManager = uploadmanager;
        progressview = progress;
        fileList = new ArrayList<>();
        compressUtil = new CompressUtil(activity);
        mUIDisplayer = new UIDisplayer(null, mprogressBar, mloadMsg, activity);
        mUIDisplayer.setUpLoadInterface(new UIDisplayer.upLoadInterface() {
            @Override
            public void onSuccess(String result) {
                // A null result builds no entity but still advances to the next file.
                if (result != null) {
                    try {
                        FileEntity fileEntity = new FileEntity();
                        JSONObject json = new JSONObject(result);
                        json = json.getJSONObject("data");
                        if (json == null) {
                            return;
                        }
                        // The opt readers do not throw on absent keys; only a missing "data"
                        // object lands in the catch.
                        fileEntity.Name = json.optString("name");
                        fileEntity.Size = json.optInt("size");
                        fileEntity.Url = json.optString("url");
                        // Only names containing ".mp4" are treated as video (Type 2). The codec
                        // check reads the local file at the same index, so it must run before
                        // uploadIndex advances.
                        if (fileEntity.Name.contains(".mp4")) {
                            fileEntity.Type = 2;
                            fileEntity.Duration = duration;
                            boolean transCode = transVideoCodeUtils.isH264AndAAC(modelList.get(uploadIndex).picturePath);
                            // Such a video is left out of fileList here and returns later through
                            // the transcoder's completion; transCodeNum counts how many to wait
                            // for.
                            if (!transCode) {
                                transCodeNum += 1;
                                transVideoCodeUtils.transCodec(fileEntity);
                                isTransCode = true;
                            } else {
                                if (fileEntity != null) {
                                    fileList.add(fileEntity);
                                }
                            }
                        } else {
                            fileEntity.Type = 0;
                            if (fileEntity != null) {
                                fileList.add(fileEntity);
                            }
                        }
                    } catch (JSONException el) {
                        el.printStackTrace();
                    }
                }
                uploadIndex++;
                // The chain continues only while a next model exists and its type is not 0; the
                // first model with type 0 ends the upload.
                if (uploadIndex < modelList.size() && modelList.get(uploadIndex).type != 0) {//进行下一个上传
                    mUIDisplayer.setUploadIndex("" + (uploadIndex + 1), "" + uploadSize);
                    uploadManager.asyncPutImage(modelList.get(uploadIndex).picturePath, mUIDisplayer, progressview);
                } else {//结束上传
                    if (isTransCode) {
                        // Replacing the -2 set in uploadData with the real count lets the running
                        // poll finish once that many files are back; the completion then appends
                        // them to fileList and reports.
                        transVideoCodeUtils.inputNum = transCodeNum;
                        transVideoCodeUtils.setCompletion(new TransVideoCodeUtils.Completion() {
                            @Override
                            public void complete(List<FileEntity> fileEntities) {
                                fileList.addAll(fileEntities);
                                uploadIndex = 0;
                                progressview.setVisibility(View.GONE);
                                fileListListener.fileList(fileList);
                            }
                        });
                    } else {
                        // -1 makes the poll stop on its next tick, since no job was registered.
                        transVideoCodeUtils.inputNum = -1;
                        uploadIndex = 0;
                        progressview.setVisibility(View.GONE);
                        fileListListener.fileList(fileList);
                    }
                }
            }

            @Override
            public void onFailer(String errInfo) {
                // The chain stops here, and FileListListener is not called. A retry starts over,
                // so what this chain uploaded or sent for transcoding is dropped.
                ToastUtil.shortToast(activity, "哎呀，遇到点问题，稍后再试试");
                transVideoCodeUtils.unSubscribe();
                transVideoCodeUtils = new TransVideoCodeUtils();
                transCodeNum = 0;
                isTransCode = false;
                fileList.clear();
                uploadIndex = 0;
                progressview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开始进行上传动作
     */
    public void uploadData(int size, int duration, List<VideoFileModel> modelList, VideoFileModel editModel) {
        uploadSize = size;
        this.duration = duration;
        this.modelList = modelList;
        // Each call starts from an empty list and a fresh transcoder, so nothing of an earlier
        // upload is reported or waited for again.
        fileList = new ArrayList<>();
        transVideoCodeUtils = new TransVideoCodeUtils();
        transCodeNum = 0;
        isTransCode = false;
        if (editModel != null && modelList != null) {
            // Polling starts before any upload, and -2 keeps it from finishing; when this runs on
            // the main thread, the first tick is delivered only after the method returns, by which
            // point inputNum is already set.
            transVideoCodeUtils.queryMediaJob();
            transVideoCodeUtils.inputNum = -2;
            // When the list holds only editModel there is nothing new to upload, so the poll is
            // told to stop and the empty list is reported.
            if (modelList.size() == 1 && modelList.contains(editModel)) {
                transVideoCodeUtils.inputNum = -1;
                fileListListener.fileList(fileList);
            } else {
                if (modelList.contains(editModel)) {
                    // This removes editModel from the caller's own list object, so the caller sees
                    // the shorter list.
                    modelList.remove(editModel);
                }
                // Only the multi-file path sets the "uploadIndex + 1 of size" label before the
                // first upload.
                if (modelList.size() > 1) {
                    progressview.setVisibility(View.VISIBLE);
                    mUIDisplayer.setUploadIndex("" + (uploadIndex + 1), "" + size);
                    uploadManager.asyncPutImage(modelList.get(uploadIndex).picturePath, mUIDisplayer, progressview);
                } else {
                    progressview.setVisibility(View.VISIBLE);
                    uploadManager.asyncPutImage(modelList.get(uploadIndex).picturePath, mUIDisplayer, progressview);
                }
            }
        } else {
            // Without editModel or a list there is nothing to upload or poll, so the empty
            // fileList is reported.
            fileListListener.fileList(fileList);
        }
    }

    public void setFileListListener(FileListListener fileListListener) {
        this.fileListListener = fileListListener;
    }


    public interface FileListListener {
        void fileList(List<FileEntity> fileList);
    }
}

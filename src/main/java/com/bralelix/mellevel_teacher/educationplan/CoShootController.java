/*
 * Runs the co-shoot flow for one education task. downLoadVideo makes sure the source video is in a
 * local cache file, downloading it behind a progress dialog if it is missing, and then opens
 * MixRecordActivity with the second mode from ModeUtils. The controller registers itself with
 * SDKUtils, so videoPath receives the recorded clip, compresses it, records its duration and
 * uploads it through UploadManager. The UIDisplayer callback turns the upload result into a
 * FileEntity, adds it to fileList and calls publish. publish posts the list to CreateEduTaskWork
 * and sends an EventMsg "co_shoot" on success. fileList is created in videoPath, so videoPath must
 * run before an upload result arrives.
 */
package com.bralelix.mellevel_teacher.educationplan;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.rd.downfile.utils.DownLoadUtils;
import com.rd.downfile.utils.IDownListener;
import com.rd.http.MD5;
import com.rd.veuisdk.ui.ExtProgressDialog;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityTaskDetailBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixRecordActivity;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.utils.SDKUtils;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;
import com.bralelix.mellevel_teacher.yby.util.RDSkipUtil;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CoShootController implements SDKUtils.CoShootVideoListener {
    /**
     * Intent extra key passed to MixRecordActivity; it is always set to true.
     */
    final String PARAM_ENABLE_MUSIC = "enableMusic";

    /**
     * Set only while a download is running, and set back to null on cancel and in every download
     * callback, so later callbacks skip the dialog.
     */
    ExtProgressDialog mProgressDialog;
    // modes
    private ModeInfo currentMode = null;
    private Integer eduTaskId;
    private EduActivityTaskDetailBinding binding;
    private UploadManager uploadManager = new UploadManager();
    private UIDisplayer mUIDisplayer;
    private List<FileEntity> fileList;
    /**
     * Cache file path for the source video; Finished checks this file again.
     */
    private String localPath;
    private CompressUtil compressUtil = new CompressUtil(AppHook.get().currentActivity());
    /**
     * Written by the compress callback and copied into the FileEntity when an .mp4 upload
     * succeeds.
     */
    private int duration=0;
    /**
     * Set to null by cancel and by each terminal download callback, so a later cancel does
     * nothing.
     */
    DownLoadUtils downLoadUtils;

    public CoShootController(Integer eduTaskId, EduActivityTaskDetailBinding bindings) {
        // Registers through a static setter on SDKUtils, which is how recorded clips reach
        // videoPath.
        SDKUtils.setVideoListener(this);
        this.eduTaskId = eduTaskId;
        binding = bindings;
        // The upload displayer gets the progress bar and the refresh button from the task-detail
        // binding, so upload progress shows on that screen.
        mUIDisplayer = new UIDisplayer(null, binding.progressbar, binding.btRefreshtoken, AppHook.get().currentActivity());
        mUIDisplayer.setUpLoadInterface(new UIDisplayer.upLoadInterface() {
            @Override
            public void onSuccess(String url) {
                FileEntity file = null;
                if (url != null) {
                    try {
                        file = new FileEntity();
                        // If parsing throws, the upload counts as failed and nothing is added or
                        // published. A null url adds nothing, but publish still runs.
                        JSONObject object = new JSONObject(url);
                        JSONObject data = object.getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        file.Name = data.optString("name");
                        file.Size = data.optInt("size");
                        // Only a name containing ".mp4" sets type 2 and a duration; other files
                        // keep the defaults of FileEntity.
                        if (file.Name.contains(".mp4")) {
                            file.Type = 2;
                            file.Duration = duration;
                        }
                        file.Url = data.optString("url");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailer(e.getMessage());
                        return;
                    }
                }

                if (file != null) {
                    fileList.add(file);
                }
                // The progress view is hidden before publishing, so it is gone even if the publish
                // request fails.
                binding.progressview.setVisibility(View.GONE);

                publish();//发布 网络数据
            }

            @Override
            public void onFailer(String err) {
                // A failed upload only toasts and hides the progress; fileList is left unchanged
                // and publish is not called.
                ToastUtil.shortToast(AppHook.get().currentActivity(), "哎呀，遇到点问题，稍后再试试");
                binding.progressview.setVisibility(View.GONE);
            }
        });
    }

    public void downLoadVideo(String url) {
        // init must run before getListMode; index 1 selects the second mode in the list.
        ModeUtils.init();

        currentMode = ModeUtils.getListMode().get(1);
        //路径
        localPath = PathUtils.getM_extPath() + "/" + MD5.getMD5(url) + "." + RDSkipUtil.getExtension(url);

        // The cache name is the MD5 of the url plus its extension, so the same url always maps to
        // the same file, and an existing file skips the download.
        File zip = new File(localPath);
        boolean flag = zip.exists();// true 文件存在

        if (flag) {
            // The mode's layout, masks and background, the music switch and the local path all go
            // to the recorder. Finished sends the same extras.
            Intent video_intent = new Intent(AppHook.get().currentActivity(), MixRecordActivity.class);
            video_intent.putExtra("param_mode", currentMode.getList());
            video_intent.putExtra("param_alien_mask", currentMode.getAlienMasks());
            video_intent.putExtra(PARAM_ENABLE_MUSIC, true);
            video_intent.putExtra("param_asset_bg", currentMode.getAssetBg());
            video_intent.putExtra("videopath", localPath);
            AppHook.get().currentActivity().startActivity(video_intent);
        } else {

            //下载
            downLoadUtils = new DownLoadUtils(AppHook.get().currentActivity(), url.hashCode(), url, localPath);
            // The cancel listener stops the download and drops both references, so the download
            // callbacks that follow skip the dialog.
            mProgressDialog = SysAlertDialog.showProgressDialog(AppHook.get().currentActivity(), R.string.dialog_download_ing, false, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    //取消后关闭监听事件
                    if (downLoadUtils != null) {
                        downLoadUtils.setCancel();
                        downLoadUtils = null;
                    }
                    mProgressDialog = null;
                }
            });

            // Progress is on a 0 to 100 scale and starts at 1, so the bar shows movement before
            // the first report.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(1);
            downLoadUtils.DownFile(new IDownListener() {
                @Override
                public void onFailed(long id, int errorStatus) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog=null;
                    }
                    downLoadUtils = null;

                    // Error status -1 shows the network message; any other status shows the
                    // generic retry message.
                    if (errorStatus==-1)
                        ToastUtil.shortToast("请检查网络");
                    else
                        ToastUtil.shortToast("下载失败,请稍后重试");
                }

                @Override
                public void Canceled(long id) {
                    // A cancelled download cleans up like a failure and shows the same retry
                    // message.
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog=null;
                    }
                    downLoadUtils = null;

                    ToastUtil.shortToast("下载失败,请稍后重试");
                }

                @Override
                public void onProgress(long id, int progress) {
                    // The dialog may already have been cancelled and set to null while progress
                    // reports keep arriving.
                    if (mProgressDialog != null)
                        mProgressDialog.setProgress(progress);
                }

                @Override
                public void Finished(long id, String filePath) {
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog=null;
                    }
                    downLoadUtils = null;

                    // The file is checked again after the download. If it is missing, nothing
                    // opens and no message is shown.
                    File zip = new File(localPath);
                    boolean flag = zip.exists();// true 文件存在
                    if (flag) {
                        Intent video_intent = new Intent(AppHook.get().currentActivity(), MixRecordActivity.class);
                        video_intent.putExtra("param_mode", currentMode.getList());
                        video_intent.putExtra("param_alien_mask", currentMode.getAlienMasks());
                        video_intent.putExtra(PARAM_ENABLE_MUSIC, true);
                        video_intent.putExtra("param_asset_bg", currentMode.getAssetBg());
                        video_intent.putExtra("videopath", localPath);
                        AppHook.get().currentActivity().startActivity(video_intent);
                    }
                }
            });

        }
    }

    //sdk 拍摄回调的本地路径 开始压缩上传
    @Override
    public void videoPath(String path) {
        // A new list for each recording, so publish sends only the files uploaded for this clip.
        fileList = new ArrayList<>();
        compressUtil.compressVideo(path, new CompressUtil.CompressCallBack() {
            @Override
            public void compressPath(String mVideoRealPath) {
                //video
                duration = (int) ModeUtils.getDuration(mVideoRealPath);
                // Shown here and hidden again by both upload callbacks.
                binding.progressview.setVisibility(View.VISIBLE);
                // The result comes back through mUIDisplayer's upLoadInterface, in onSuccess or
                // onFailer.
                uploadManager.asyncPutImage(mVideoRealPath, mUIDisplayer, binding.progressview);//上传视频
            }
        });
    }

    public void publish() {
        // The stored child id must be a decimal integer string; otherwise Integer.valueOf throws
        // before any request is sent.
        int childIdn = Integer.valueOf(SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity()));
        // The file list is sent as a JSON array built with Gson, with an empty string for the
        // third argument.
        HttpRetrofitUtils.API().CreateEduTaskWork(eduTaskId, childIdn, "", new Gson().toJson(fileList))
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response r) {
                        // A null response shows no message.
                        if (r != null) {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), r.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> result) {
                        // errCode 0 counts as success and is announced through EventBus; any other
                        // code shows the server's errMsg.
                        if (result.errCode == 0) {
                            EventBus.getDefault().post(new EventMsg("co_shoot"));
                        } else {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), result.errMsg);
                        }
                    }
                });

    }
}

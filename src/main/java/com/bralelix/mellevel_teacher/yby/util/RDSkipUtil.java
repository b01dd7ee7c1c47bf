/*
 * Downloads remote media while showing a progress dialog, tracking the one active downloader and
 * dialog in static fields shared by both entry points. downLoadVideoForUser picks a local path by
 * the URL's ending, reports an existing file with a toast, or downloads it, then posts a
 * "video_share" EventBus message and asks the media scanner to index the file. downLoadVideo
 * caches the file under a name built from the URL's MD5 and extension, and opens
 * SelectModeActivity with the "videopath" extra, either at once when the file is already cached or
 * after the download finishes, and only while the current BaseActivity is running. Because the
 * fields are static, starting a second download replaces the references to the first.
 */
package com.bralelix.mellevel_teacher.yby.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garrolia.library.receiver.EventMsg;
import com.rd.downfile.utils.DownLoadUtils;
import com.rd.downfile.utils.IDownListener;
import com.rd.http.MD5;
import com.rd.veuisdk.BaseActivity;
import com.rd.veuisdk.ui.ExtProgressDialog;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.SelectModeActivity;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 融动SDK跳转的工具类
 */
public class RDSkipUtil {
    /**
     * Set when a download starts and set back to null when it finishes, fails or is cancelled;
     * shared by both download methods.
     */
    static DownLoadUtils downLoadUtils;
    /**
     * Cleared together with downLoadUtils, so a null dialog means no download is showing progress.
     */
    static ExtProgressDialog mProgressDialog = null;

    public static void downLoadVideoForUser(String url){

        String localpath;
        // The test is case-sensitive and looks at the whole URL, so "clip.MP4" or "clip.mp4?t=1"
        // both take the image-path branch.
        if(url.endsWith(".mp4")){
            localpath = PathUtils.getDstFilePath(null);
        }else {
            localpath = PathUtils.getImageFileNameForDCIM();
        }

        final File zip = new File(localpath);
        if (zip.exists()) {
            ToastUtil.shortToast("视频已下载至" + localpath);
        } else {
            // The URL's hash code is used as the download id, so equal URLs always get the same
            // id.
            downLoadUtils = new DownLoadUtils(AppHook.get().currentActivity(), url.hashCode(), url, localpath);

            // Cancelling the dialog cancels the running download and clears both static fields.
            mProgressDialog = SysAlertDialog.showProgressDialog(AppHook.get().currentActivity(), R.string.dialog_download_ing, false, false, new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface mDialogInterface) {
                    if (downLoadUtils != null) {
                        downLoadUtils.setCancel();
                        downLoadUtils = null;
                    }
                    mProgressDialog = null;
                }
            });

            // Progress is shown on a 0 to 100 scale; Finished sets it to 100 before closing.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(1);
            // A final copy of the path for use inside the anonymous listener.
            final String finalLocalpath = localpath;

            downLoadUtils.DownFile(new IDownListener() {

                @Override
                public void onProgress(long mNotificationId, int progress) {
                    // The dialog may already have been cancelled and set to null while the
                    // download keeps reporting progress.
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onFailed(long mNotificationId, int errorno) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    // An error number of -1 is reported as a network problem; any other number
                    // gets the generic failure message.
                    if (errorno == -1) {
                        ToastUtil.shortToast("请检查网络");
                    } else {
                        ToastUtil.shortToast("下载失败,请稍后重试");
                    }
                }

                @Override
                public void Finished(long mNotificationId, String path) {
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    // Checks the path computed before the download, not the path argument passed
                    // to this callback.
                    File zip = new File(finalLocalpath);
                    if (zip.exists()) {
                        ToastUtil.shortToast("视频已下载至"+finalLocalpath+"路径下");

                        // Subscribers receive the saved path tagged "video_share".
                        EventBus.getDefault().post(new EventMsg(finalLocalpath, "video_share"));

                        // A media scanner broadcast for the saved file so other apps such as the
                        // gallery can list it.
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(zip);
                        intent1.setData(uri);
                        BabyApplication.getInstance().sendBroadcast(intent1);
                    }
                }
                @Override
                public void Canceled(long mNotificationId) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    // A cancelled download gets the same toast as a failed one.
                    ToastUtil.shortToast("下载失败,请稍后重试");
                }
            });
        }
    }

    public static String getExtension(String url) {
        // The limit of 2 keeps only the text before the first '?' or '#', e.g. "a/b.mp4#t=3"
        // becomes "a/b.mp4".
        String path = url.split("[?#]", 2)[0];
        // With no '/' the index is -1, so the whole path is kept as the name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Only the last dot counts, e.g. "clip.tar.gz" gives "gz".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void downLoadVideo(String url){
        // The cache name is the URL's MD5 plus the text after the last dot of the final path
        // segment, e.g. ".../clip.mp4" gives "<md5>.mp4". Any query or fragment is ignored; with
        // no dot, the whole final segment becomes the extension.
        final String localpath = PathUtils.getM_extPath() + "/" + MD5.getMD5(url) + "." + getExtension(url);
        final File zip = new File(localpath);
        if (zip.exists()) {
            // The cast requires the current activity to be a BaseActivity; when it is not running
            // nothing opens, and the cached file is used directly on the next call.
            if (((BaseActivity)AppHook.get().currentActivity()).isRunning) {
                Intent intent = new Intent(AppHook.get().currentActivity(), SelectModeActivity.class);
                intent.putExtra("videopath", localpath);
                AppHook.get().currentActivity().startActivity(intent);
            }

        } else {
            // Same download flow as downLoadVideoForUser, but on success the file is handed to
            // SelectModeActivity instead of being shared and scanned.
            downLoadUtils = new DownLoadUtils(AppHook.get().currentActivity(), url.hashCode(), url, localpath);

            mProgressDialog = SysAlertDialog.showProgressDialog(AppHook.get().currentActivity(), R.string.dialog_download_ing, false, false, new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface mDialogInterface) {
                    if (downLoadUtils != null) {
                        downLoadUtils.setCancel();
                        downLoadUtils = null;
                    }
                    mProgressDialog = null;
                }
            });

            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(1);
            downLoadUtils.DownFile(new IDownListener() {

                @Override
                public void onProgress(long mNotificationId, int progress) {
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onFailed(long mNotificationId, int errorno) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    if (errorno == -1) {
                        ToastUtil.shortToast("请检查网络");
                    } else {
                        ToastUtil.shortToast("下载失败,请稍后重试");
                    }
                }

                @Override
                public void Finished(long mNotificationId, String path) {
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    // Uses the MD5-based cache path so the file name matches the one checked at
                    // the start of this method.
                    File zip = new File(localpath);
                    if (zip.exists()) {
                        // The running check is repeated because the foreground activity may have
                        // changed during the download.
                        if (((BaseActivity)AppHook.get().currentActivity()).isRunning) {
                            Intent intent = new Intent(AppHook.get().currentActivity(), SelectModeActivity.class);
                            intent.putExtra("videopath", localpath);
                            AppHook.get().currentActivity().startActivity(intent);
                        }
                    }
                }
                @Override
                public void Canceled(long mNotificationId) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        mProgressDialog = null;
                    }
                    downLoadUtils = null;
                    ToastUtil.shortToast("下载失败,请稍后重试");
                }
            });
        }
    }
}

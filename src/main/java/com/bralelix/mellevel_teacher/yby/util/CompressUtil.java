/*
 * Wraps the video SDK's compression step. The constructor creates a default ConfigData and then
 * pushes its encoder settings (hardware coding, bit rate, watermark, output size and a save folder
 * under external storage) into the SDK service. compressVideo stores the caller's callback and
 * starts compression from the current foreground activity. The shared iCompressVideoCallback then
 * shows a progress dialog with a cancel button, updates its bar, and closes it on error or
 * completion; only a completed run passes the output path to the stored callback.
 */
package com.bralelix.mellevel_teacher.yby.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.rd.veuisdk.SdkEntry;
import com.rd.veuisdk.SdkService;
import com.rd.veuisdk.callback.ICompressVideoCallback;
import com.rd.veuisdk.manager.CompressConfiguration;
import com.rd.veuisdk.manager.VideoMetadataRetriever;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.dialog.ConfigData;
import com.quanevik.appshelf.components.AppHook;

import java.util.Date;

/**
 * 压缩工具
 */
public class CompressUtil {

    private final String TAG = "CompressUtil";
    private Context context;
    private CompressCallBack compressCallBack;
    protected ConfigData configData;

    public CompressUtil(Context context){
        this.context = context;

        // Must run before initCompressConfig, which reads every encoder setting from configData
        // and would hit a null field otherwise.
        initAndGetConfigData();

        initCompressConfig();
    }

    /**
     * The callback is kept in a field that the shared listener reads on completion, so a second
     * call before the first finishes redirects the first result to the newer callback.
     */
    public void compressVideo(String path, CompressCallBack compressCallBack){
        this.compressCallBack = compressCallBack;

        // The SDK is started from the current foreground activity, while the progress dialog below
        // is built from the context given to the constructor.
        SdkEntry.onCompressVideo(AppHook.get().currentActivity(),path,iCompressVideoCallback);
    }

    /**
     * 视频压缩回调
     */
    protected ICompressVideoCallback iCompressVideoCallback = new ICompressVideoCallback() {
        // These fields live in the one listener instance and carry over from one compression to
        // the next.
        private Date startDate;
        private Date endDate;
        protected ProgressBar progressBar;
        private Button btnCancel;
        protected AlertDialog dialog;

        @Override
        public void onCompressStart() {
            startDate = new Date(System.currentTimeMillis());
            // Inflated with no parent because the view is handed to the dialog as its content.
            View v = LayoutInflater.from(context).inflate(R.layout.progress_view_compress, null);
            progressBar = (ProgressBar) v.findViewById(R.id.pbCompress);
            btnCancel = (Button) v.findViewById(R.id.btnCancelCompress);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SdkEntry.cancelCompressVideo();
                }
            });
            dialog = new AlertDialog.Builder(context).setView(v).show();
            // Touches outside the dialog do not close it, so the cancel button is the way to stop
            // the compression from this dialog.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onProgress(int progress, int max) {
            // The bar exists only after onCompressStart has inflated it; progress reported before
            // that is dropped.
            if (progressBar != null) {
                progressBar.setMax(max);
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onCompressError(String errorLog) {
            // Only logs and closes the dialog; compressPath is not called for a failed run.
            Log.e(TAG, errorLog);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        public void onCompressComplete(String s) {
            endDate = new Date(System.currentTimeMillis());
            // Elapsed milliseconds since startDate was set in onCompressStart.
            long calTime = (endDate.getTime() - startDate.getTime());
            VideoMetadataRetriever vmr = new VideoMetadataRetriever();
            vmr.setDataSource(s);
            // metadata key 5: duration of the compressed video
            float compressedVideoDuration = Float.valueOf(vmr.extractMetadata(5));
            // The dialog is set to null after dismissal so a later error or completion call skips
            // it.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

            // compressCallBack is the one stored by the latest compressVideo call; that call must
            // have supplied a non-null callback.
            compressCallBack.compressPath(s);
        }
    };

    /**
     * 初始化压缩配置
     */
    protected void initCompressConfig() {
        // When the SDK service is null the configuration is skipped and the SDK keeps whatever
        // settings it already has.
        SdkService sdkService = SdkEntry.getSdkService();
        if (sdkService != null) {
            sdkService.initCompressConfiguration(new CompressConfiguration.Builder()
                    .enableHWCode(configData.enableHWCode)
                    .setBitRate(configData.compressBitRate)
                    .enableWatermark(configData.enableCompressWatermark)
                    .setWatermarkPosition(configData.compressWatermarkShowRect)
                    .setVideoSize(configData.compressVideoWidth, configData.compressVideoHeight)
                    .setSavePath(Environment.getExternalStorageDirectory()+"/xpkVideos/").get());
        }
    }

    /**
     * 初始化数据
     */
    protected ConfigData initAndGetConfigData() {
        // Created lazily once; later calls return the same instance, so changes to its fields
        // persist until initCompressConfig is called again.
        if (configData == null) {
            configData = new ConfigData();
        }
        return configData;
    }

    /**
     * Receives the path of the compressed output file after a successful run.
     */
    public interface CompressCallBack{
        void compressPath(String path);
    }
}

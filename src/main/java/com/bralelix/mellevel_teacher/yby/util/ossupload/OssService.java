/*
 * Builds a random object key for a local file, puts the file into the bucket through the OSS SDK,
 * and turns the SDK's progress and completion callbacks into calls on a UIDisplayer and an
 * optional UploadManager.UploadCallBack. The callback address and body must both be set before an
 * upload for OSS to call the server back. The displayer gets the raw server answer, while the
 * callback gets a URL parsed from it. Each upload reads the displayer once, at its start, so a
 * later setUIDisplayer does not redirect uploads already running.
 */
package com.bralelix.mellevel_teacher.yby.util.ossupload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads local files to the configured OSS bucket under the server-given directory. OSS then calls
 * the app server (callback address and body from the OSS config), and the server's answer is what
 * the displayer and the callback receive.
 */
public class OssService {
    private final OSS oss;
    private final String bucket;
    private final String dir;
    private UIDisplayer displayer;
    private String callbackAddress;
    private String callbackBody;

    public OssService(OSS oss, String bucket, String dir, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        // A null dir becomes empty so the key building below can call isEmpty and endsWith safely;
        // an empty dir puts objects at the bucket root.
        this.dir = dir == null ? "" : dir;
        this.displayer = displayer;
    }

    public void setUIDisplayer(UIDisplayer displayer) {
        this.displayer = displayer;
    }

    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    public void setmCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }

    public void asyncPutImage(String localFile) {
        asyncPutImage(localFile, null);
    }

    /**
     * Uploads one file; progress and the end go to the displayer and to uploadCallBack (either may
     * be null). A missing file fails at once. A failed upload ends with complete(null).
     */
    public void asyncPutImage(String localFile, final UploadManager.UploadCallBack uploadCallBack) {
        final UIDisplayer ui = displayer;
        if (localFile == null || !new File(localFile).exists()) {
            if (ui != null) {
                ui.uploadFail("文件不存在");
            }
            if (uploadCallBack != null) {
                uploadCallBack.complete(null);
            }
            return;
        }
        String name = new File(localFile).getName();
        int dot = name.lastIndexOf('.');
        // Example: dir "img" and file "a.photo.jpg" give "img/" plus 32 hex digits from a dashless
        // UUID plus ".jpg"; dir "img/" adds no second slash, and a file name with no dot gets no
        // extension.
        String objectKey = dir + (dir.isEmpty() || dir.endsWith("/") ? "" : "/")
                + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);
        // The callback parameters are attached only when both values are set; otherwise no server
        // callback is requested for this upload.
        if (callbackAddress != null && callbackBody != null) {
            Map<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", callbackAddress);
            callbackParam.put("callbackBody", callbackBody);
            put.setCallbackParam(callbackParam);
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Computed in long arithmetic before the cast, e.g. 512 of 2048 bytes gives 25; an
                // unknown total of 0 reports 0 instead of dividing by zero.
                int progress = totalSize > 0 ? (int) (100 * currentSize / totalSize) : 0;
                if (ui != null) {
                    ui.updateProgress(progress);
                }
                if (uploadCallBack != null) {
                    uploadCallBack.progress(progress);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String body = result.getServerCallbackReturnBody();
                if (ui != null) {
                    ui.uploadComplete(body);
                }
                if (uploadCallBack != null) {
                    // The UploadCallBack runs on whatever thread the SDK reports from; unlike the
                    // displayer, nothing here moves it to the UI thread.
                    uploadCallBack.complete(serverUrl(body, request.getObjectKey()));
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the client exception's message, then the service exception's raw
                // message, then a fixed text when both are null.
                String info = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getRawMessage() : "上传失败";
                if (ui != null) {
                    ui.uploadFail(info);
                }
                if (uploadCallBack != null) {
                    uploadCallBack.complete(null);
                }
            }
        });
    }

    /**
     * The file URL from the server's answer ({"data":{"url":…}}), else the object key.
     */
    private static String serverUrl(String body, String objectKey) {
        try {
            // A null or non-JSON body, or one without data.url, throws and falls back to the
            // object key, so a successful upload still hands the callback a value.
            return new JSONObject(body).getJSONObject("data").getString("url");
        } catch (Exception e) {
            return objectKey;
        }
    }
}

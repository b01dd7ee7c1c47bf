/*
 * Holds a lazily built OssService singleton and uploads files through it, fetching the OSS
 * configuration from the server first when the service does not exist yet. getconfig requests the
 * config on an IO thread and handles the reply on the main thread. On success it builds the client
 * with initOSS and sets the callback address and body, and the path-taking variant then starts the
 * waiting upload. isGetting is set under synchronized(this) and cleared when the reply arrives, so
 * a second config request cannot start while one is in flight. A caller's UploadCallBack reaches a
 * deferred upload only through mPendingCallBack, which getconfig reads once.
 */
package com.bralelix.mellevel_teacher.yby.util.ossupload;

import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.garrolia.library.yby.util.network.module.OssConfigMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.util.network.BaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadManager {

    /**
     * Null until a config request succeeds; each upload path checks it and falls back to a config
     * request when it is missing.
     */
    public  OssService mService;
    private static UploadManager instance;
    /**
     * True while a config request is in flight; both getconfig variants return without doing
     * anything while it is set.
     */
    private boolean isGetting = false;
    /**
     * Set only around one getconfig call in asyncPutImage, so the callback can be copied into the
     * request's observer.
     */
    private UploadCallBack mPendingCallBack;

    /**
     * The first call only creates the instance, leaving mService null; later calls start a config
     * request while the service is still missing.
     */
    public static UploadManager getInstanceInit() {
        if (instance == null) {
            instance = new UploadManager();
        } else {
            if (instance.mService == null) {
                instance.getconfig();
            }
        }
        return instance;
    }

    public void asyncPutImage(String path, UIDisplayer displayer, View prView) {

        if (mService == null) {
            // mPendingCallBack is null on this path, so if the request starts and succeeds, path
            // is uploaded without a completion callback.
            instance.getconfig(path, displayer);
            // The progress view is hidden at once, because no progress will be reported for this
            // attempt.
            if (prView != null) {
                prView.setVisibility(View.GONE);
                ToastUtil.shortToast(BabyApplication.getInstance(), "上传服务初始化失败，正在重新初始化，请重试");
            }
        } else {
            mService.setUIDisplayer(displayer);
            mService.asyncPutImage(path);
        }

    }

    /**
     * If the service is missing, the deferred upload runs with uploadCallBack once the config
     * request succeeds; if the request fails, uploadCallBack gets complete(null).
     */
    public void asyncPutImage(String path, UIDisplayer displayer,UploadCallBack uploadCallBack) {

        if (mService == null) {
            // The field can be cleared right after the call because getconfig copies it into a
            // final local before subscribing. If a request is already in flight, nothing is copied
            // and this call starts no upload.
            instance.mPendingCallBack = uploadCallBack;
            instance.getconfig(path,displayer);
            instance.mPendingCallBack = null;
        } else {
            mService.setUIDisplayer(displayer);
            mService.asyncPutImage(path,uploadCallBack);
        }
    }

    /**
     * Returns null whenever the service is missing, after starting a config request, so callers
     * have to try again later.
     */
    public OssService mService(){
        //如果上传服务异常则我们在这里重新获取下
        if(mService==null){
            instance.getconfig();
            return null;
        }else{
            return mService;
        }
    }

    private void getconfig(String path, UIDisplayer displayer) {
        synchronized (this) {

            if (!isGetting) {
                isGetting = true;
                // Copied while still inside the lock, because asyncPutImage clears the field as
                // soon as getconfig returns.
                final UploadCallBack callBack = mPendingCallBack;

                HttpRetrofitUtils.API()
                        .getOssConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<OssConfigMoudle>(
                        ) {
                            @Override
                            protected void onSuccees(YResultMoudle<OssConfigMoudle> ossConfigModuleYResultMoudle)
                                    throws Exception {
                                // Cleared first, so a later call can request again even if
                                // building the service below throws.
                                isGetting = false;

                                OssConfigMoudle ossconfig = ossConfigModuleYResultMoudle.data;
                                // initOSS gets a null displayer; the caller's displayer is set on
                                // the service a few lines later.
                                mService = initOSS(ossconfig,ossConfigModuleYResultMoudle.data.dir,null);

                                mService.setCallbackAddress(ossconfig.callback.url);
                                mService.setmCallbackBody(ossconfig.callback.body);
                                mService.setUIDisplayer(displayer);
                                // With a callback the upload reports completion through it;
                                // otherwise the plain upload is used.
                                if (callBack != null) {
                                    mService.asyncPutImage(path, callBack);
                                } else {
                                    mService.asyncPutImage(path);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                isGetting = false;
                                // Passes null so the caller learns that the deferred upload will
                                // not happen.
                                if (callBack != null) {
                                    callBack.complete(null);
                                }
                            }

                            @Override
                            protected void onCodeError(YResultMoudle<OssConfigMoudle> t) throws Exception {
                                super.onCodeError(t);
                                ToastUtil.shortToast(t.errMsg);
                                isGetting = false;
                                if (callBack != null) {
                                    // A non-zero errCode counts as failure too, so the waiting
                                    // caller also gets complete(null).
                                    callBack.complete(null);
                                }
                            }
                        });

            }
        }

    }

    /**
     * Sends the same request as the path-taking variant, but on success it only builds and
     * configures the service: no displayer is set and no upload starts.
     */
    private void getconfig() {

        synchronized (this) {

            if (!isGetting) {
                isGetting = true;

                HttpRetrofitUtils.API()
                        .getOssConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<OssConfigMoudle>(

                        ) {
                            @Override
                            protected void onSuccees(YResultMoudle<OssConfigMoudle> ossConfigModuleYResultMoudle)
                                    throws Exception {
                                isGetting = false;

                                OssConfigMoudle ossconfig = ossConfigModuleYResultMoudle.data;
                                mService = initOSS(ossconfig,ossConfigModuleYResultMoudle.data.dir,null);

                                mService.setCallbackAddress(ossconfig.callback.url);
                                mService.setmCallbackBody(ossconfig.callback.body);
                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                isGetting = false;
                            }

                            @Override
                            protected void onCodeError(YResultMoudle<OssConfigMoudle> t) throws Exception {
                                super.onCodeError(t);
                                ToastUtil.shortToast(t.errMsg);
                                isGetting = false;
                            }
                        });

            }
        }

    }

    public interface UploadCallBack {
        /** The upload ended: serverUrl is where the file went, or null when the upload failed. */
        void complete(String serverUrl);
        void progress(int progress);
    }

    /**
     * Of the config, only endpoint and bucket are read here. Credentials come from a provider that
     * fetches them from the server's assumeRoleToken path.
     */
    public OssService initOSS(OssConfigMoudle token, String strdir, UIDisplayer displayer) {

        // 推荐使用OSSAuthCredentialsProvider。token过期可以及时更新
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(HttpCommonConst
                .HOST_URL_NEW_INTERFACE+"fsapi/assumeRoleToken");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(1000 * 15); // 连接超时，15秒
        conf.setSocketTimeout(1000 * 15); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Uses the application context, so the client does not hold on to any screen.
        OSS oss = new OSSClient(BabyApplication.getInstance(), token.endpoint, credentialProvider, conf);

        // Turns on SDK logging each time a client is built here.
        OSSLog.enableLog();

        return new OssService(oss, token.bucket, strdir, displayer);
    }

}

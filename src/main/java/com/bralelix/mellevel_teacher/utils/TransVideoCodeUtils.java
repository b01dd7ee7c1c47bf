/*
 * Uploads video URLs for server-side conversion to H.264 MP4 and polls once a second until every
 * submitted file has a usable URL, then hands the whole list to a Completion. transCodec sorts
 * each file by the server's answer: ready files (or failed requests) go to transCompleteFiles, and
 * running jobs go to transUnCompleteFiles with their jobId. queryMediaJob shares these lists and
 * compares their sizes with inputNum, which the caller sets, to decide when to stop and report.
 * isH264AndAAC is a separate local check that lets callers skip conversion for files already in
 * the target codecs.
 */
package com.bralelix.mellevel_teacher.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.google.gson.Gson;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.TransCode;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.quanevik.appshelf.components.AppHook;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TransVideoCodeUtils {
    /**
     * Stays true until a result is reported; it is cleared right before complete is called, so a
     * later tick cannot report a second time.
     */
    private boolean isFillAll = true;
    private Completion completion;
    private Subscription subscription;
    /**
     * Number of files the caller sent through transCodec and expects back; -2 keeps polling
     * without ever finishing, and -1 stops polling on a tick that finds no registered jobs.
     */
    public int inputNum = 0;
    private Gson gson = new Gson();
    /**
     * Ids of jobs the server answered as still running; every tick queries all of them in one
     * request, and entries are not removed here.
     */
    private List<String> jobIds = new ArrayList<>();
    private List<FileEntity> transUnCompleteFiles = new ArrayList<>();
    private List<FileEntity> transCompleteFiles = new ArrayList<>();

    /**
     * 将视频转成h264 mp4
     */
    public void transCodec(final FileEntity fileEntity) {
        // The request body is a JSON object with a single "url" key holding the file's current
        // URL.
        Map<String, Object> params = new HashMap<>();
        params.put("url", fileEntity.Url);
        String strEntity = gson.toJson(params);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        HttpRetrofitUtils
                .API()
                .CreateH264MediaJob(body)
                .compose(RxFactory.<Response<TransCode>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<TransCode>, TransCode>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // A failed request counts the file as finished with its original URL, so
                        // the size check in queryMediaJob can still reach inputNum.
                        ShowUtil.showToast(errorMsg);
                        transCompleteFiles.add(fileEntity);
                    }

                    @Override
                    public void onHttpSuccess(TransCode transCode) {
                        // State 0 means the job is still running, so the file waits under its
                        // jobId until a poll reports it; state 1 means the output is ready at
                        // once; any other state puts the file in neither list.
                        if (transCode.state == 0) {
                            jobIds.add(transCode.jobId);
                            fileEntity.jobId = transCode.jobId;
                            transUnCompleteFiles.add(fileEntity);
                        } else if (1 == transCode.state) {
                            fileEntity.Url = transCode.outUrl;
                            transCompleteFiles.add(fileEntity);
                        }
                    }
                });
    }

    /**
     * 每秒查询接口
     */
    public void queryMediaJob() {
        // Ticks start immediately and repeat every second; they are produced on the io scheduler
        // but handled on the main thread.
        subscription = interval().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        if (jobIds.size() > 0) {
                            HttpRetrofitUtils.API().QueryMediaJob(jobIds)
                                    .compose(RxFactory.<Response<ListMoudle<TransCode>>>callerSchedulers())
                                    .subscribe(new HttpCodeAction<Response<ListMoudle<TransCode>>, ListMoudle<TransCode>>(AppHook.get().currentActivity()) {
                                        @Override
                                        public void onHttpError(String errorMsg) {
                                            ShowUtil.showToast(errorMsg);
                                        }

                                        @Override
                                        public void onHttpSuccess(ListMoudle<TransCode> transCodeListMoudle) {
                                            // Drops to false if any returned job is not in state
                                            // 1, which keeps this tick from finishing even when
                                            // the counts match.
                                            boolean isOK = true;
                                            List<TransCode> items = transCodeListMoudle.items;
                                            if (items != null && items.size() > 0) {
                                                for (int i = 0; i < items.size(); i++) {
                                                    if (items.get(i).state == 1) {   //转码成功
                                                        // Matches files to jobs by jobId; a file whose job
                                                        // is done gets the transcoded outUrl in place of its
                                                        // uploaded URL.
                                                        for (int j = 0; j < transUnCompleteFiles.size(); j++) {
                                                            if (transUnCompleteFiles.get(j).jobId.equals(items.get(i).jobId)) {
                                                                transUnCompleteFiles.get(j).Url = items.get(i).outUrl;
                                                            }
                                                        }
                                                    } else {
                                                        isOK = false;
                                                    }
                                                }
                                            }
                                            // Example: inputNum 2, one request failed (complete
                                            // list 1) and one job is pending (pending list 1);
                                            // once the poll returns that job in state 1, 1 + 1 ==
                                            // 2 and the merged list is reported.
                                            if (inputNum == transCompleteFiles.size() + transUnCompleteFiles.size() && isFillAll && isOK) {
                                                // Polling stops here even without a completion, in
                                                // which case nothing is reported.
                                                unSubscribe();
                                                if (completion != null) {
                                                    isFillAll = false;
                                                    transCompleteFiles.addAll(transUnCompleteFiles);
                                                    completion.complete(transCompleteFiles);
                                                }
                                            }
                                        }
                                    });
                        } else if (-1 == inputNum) {
                            unSubscribe();
                        } else if (-2 != inputNum && inputNum == transCompleteFiles.size() && isFillAll) {
                            // With no running jobs, this finishes once every expected file came
                            // back directly from CreateH264MediaJob; -2 is excluded because it
                            // means the caller has not yet given the count.
                            unSubscribe();
                            if (completion != null) {
                                isFillAll = false;
                                completion.complete(transCompleteFiles);
                            }
                        }
                    }
                });
    }

    public void unSubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Emits 0, 1, 2 … once per second; the subscriber ignores the values.
     */
    private Observable interval() {
        return Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io());
    }

    public void setCompletion(Completion completion) {
        this.completion = completion;
    }

    public interface Completion {
        void complete(List<FileEntity> fileEntities);
    }

    /**
     * 判断是否h264 mp4
     */
    public boolean isH264AndAAC(String mVideoPath){
        // Stays false unless the loop checks every track, so an IOException from setDataSource
        // yields false.
        boolean isAAC = false;
        MediaExtractor mVideoExtractor = new MediaExtractor();
        try {
            mVideoExtractor.setDataSource(mVideoPath);
            // Video tracks must be H.264 (video/avc) and audio tracks AAC; other track types are
            // ignored, and a file with no tracks passes.
            for (int i = 0; i < mVideoExtractor.getTrackCount(); i++) {
                MediaFormat mMediaFormat = mVideoExtractor.getTrackFormat(i);
                String mime = mMediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && !mime.startsWith(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    // Returning from inside try still runs the finally block, so the extractor is
                    // released on every path.
                    return false;
                }else if(mime.startsWith("audio/") && !mime.startsWith(MediaFormat.MIMETYPE_AUDIO_AAC)){
                    return false;
                }
            }
            isAAC = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mVideoExtractor.release();
        }
        return isAAC;
    }
}

/*
 * Runs a record, score and submit cycle for a spoken-practice task. A tap on the record button
 * toggles an AudioRecordRecorder; when its AudioRecorderUIPlayer reports the saved file path,
 * audioEvaluation uploads the file with evaluateText and language and reads back a score. A score
 * of 60 or more sets evaluateOk, lights the playback and commit icons and prepares an
 * AudioMediaPlayer on the recording, while lower scores or errors grey them out. publish sends
 * fileList as JSON for eduTaskId and childIdn and, on success, resets the shared audioPath, player
 * and evaluateOk state before notifying the AIComimitFinishListener, which must be set beforehand.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garrolia.library.audiorecord.AudioMediaPlayer;
import com.garrolia.library.audiorecord.AudioRecordFilePath;
import com.garrolia.library.audiorecord.AudioRecordRecorder;
import com.garrolia.library.audiorecord.AudioRecorderUIPlayer;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.AudioEvaluateResultEntity;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityAlternatelyDetailBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.functions.Action1;

public class AlternatelyViewModel {
    /**
     * True between a start tap and the following stop tap; each tap in audioRecordClick flips it
     * and takes the opposite branch.
     */
    private boolean isRecording = false;
    AudioRecordRecorder audioRecorder;
    AudioRecorderUIPlayer uiPlayer;
    /**
     * Length of the latest recording in whole seconds, updated by the audioDuration callback.
     */
    private int duration = 0;
    private String audioPath;
    private EduActivityAlternatelyDetailBinding binding;
    public Integer eduTaskId;
    public Integer childIdn;
    /**
     * Reference text sent as the text form part of the evaluation request.
     */
    public String evaluateText = "";
    public String language = "";
    private AudioMediaPlayer audioMediaPlayer;
    /**
     * Set only by a passing score, and cleared by a new recording, a failing score, an empty path
     * or a successful publish; backAudioPlayer and audioCommit do nothing while it is false.
     */
    private boolean evaluateOk = false;
    /**
     * Serialized to JSON as the work payload in publish and emptied after a successful publish.
     */
    private List<FileEntity> fileList;
    private AIComimitFinishListener finishListener;


    public AlternatelyViewModel(EduActivityAlternatelyDetailBinding binding) {
        this.binding = binding;
        this.fileList = new ArrayList<>();
    }

    /**
     * Both branches run inside the RxViewEvent callback bound to ivAudioRecord. Starting builds a
     * fresh recorder and UI player on the current activity and resets the evaluation state, so a
     * previous pass can no longer be played or committed. Stopping calls recordStop and drops the
     * recorder. Evaluation is started from the audioPath callback, not from the stop branch.
     */
    public void audioRecordClick(View arg) {
        RxViewEvent.rxEvent(binding.ivAudioRecord, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!isRecording) {
                    isRecording = true;
                    //开始录音
                    uiPlayer = new AudioRecorderUIPlayer(AppHook.get().currentActivity());
                    // A new recorder is built for every recording, writing to the raw and WAV
                    // paths taken from the current activity, so a previous recorder is never
                    // reused.
                    audioRecorder = new AudioRecordRecorder(AudioRecordFilePath.getRawFilePath(AppHook.get().currentActivity()), AudioRecordFilePath.getWavFilePath(AppHook.get().currentActivity()));
                    // Attaching the UI player links the recorder to the path, volume and duration
                    // callbacks that setAudio registers below.
                    audioRecorder.setUIDisplayer(uiPlayer);
                    audioRecorder.initRecorder();
                    audioRecorder.recordStart();
                    binding.ivAudioRecord.setImageResource(R.mipmap.iv_select_audio_record);
                    setResourceIfEvaluateNO();
                    evaluateOk = false;
                    binding.textView6.setText("点击停止录音");
                    uiPlayer.setAudio(new AudioRecorderUIPlayer.AudioRecorderInterface() {
                        @Override
                        public void audioPath(String audioPath) {
                            AlternatelyViewModel.this.audioPath = audioPath;
                            audioEvaluation();
                        }

                        @Override
                        public void audioVolumeRate(double rat) {
                            // The same volume rate drives both the left and right level
                            // animations.
                            binding.leftAudioAnim.setHeight(rat);
                            binding.rightAudioAnim.setHeight(rat);
                        }

                        @Override
                        public void audioDuration(long uiduration) {
                            // Converts milliseconds to whole seconds by integer division, e.g.
                            // 4700 ms gives 4.
                            duration = new Long(uiduration / 1000).intValue();
                        }
                    });
                } else {
                    isRecording = false;
                    // The null check covers a stop tap when no recorder exists; clearing the field
                    // lets the next start tap build a new one.
                    if (audioRecorder != null) {
                        audioRecorder.recordStop();
                        audioRecorder = null;
                    }
                    binding.ivAudioRecord.setImageResource(R.mipmap.iv_audio_record);
                    binding.textView6.setText("点击开始录音");
                }
            }
        });
    }

    /**
     * Builds a multipart request with four parts: a fixed "0" field, the language, the audio file
     * under the form name "audio", and the reference text. It then maps the reply onto the icons
     * and the result label.
     */
    private void audioEvaluation() {
        // The progress dialog is shown before the path check, so the empty-path branch has to
        // dismiss it again before returning.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        MediaType textType = MediaType.parse("multipart/form-data");
        RequestBody apiEnc = RequestBody.create(textType, "0");
        RequestBody text = RequestBody.create(textType, evaluateText);
        RequestBody convert = RequestBody.create(textType, language);
        // An empty or null path means no recorded file is available; the user is asked to retry
        // and the commit and playback icons stay greyed out.
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtil.shortToast("录音失败，请重试");
            setResourceIfEvaluateNO();
            evaluateOk = false;
            ProgressDialogUtils.dismissDialog();
            return;
        }
        File file = new File(audioPath);
        // The file is sent as the body of the audio part, and file.getName() supplies its upload
        // file name.
        RequestBody audioRequestBody = RequestBody.create(textType, file);
        MultipartBody.Part audio = MultipartBody.Part.createFormData("audio", file.getName(), audioRequestBody);
        HttpRetrofitUtils.API().evaluateAudio(apiEnc, convert, audio, text).compose(RxFactory
                .<YResultMoudle<AudioEvaluateResultEntity>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<AudioEvaluateResultEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<AudioEvaluateResultEntity> t) {
                        ProgressDialogUtils.dismissDialog();
                        // errCode 0 means the server scored the recording. Any other code shows
                        // errMsg and greys the icons without showing the result label.
                        if (t.errCode == 0) {
                            // The pass mark is 60: a score of 72 enables playback and commit,
                            // while 59 leaves them disabled. Both cases show the score as a toast
                            // and flash the result label.
                            if (t.data.score >= 60) {
                                evaluateOk = true;
                                setResourceIfEvaluateOk();
                                //设置播放器的参数
                                if (audioMediaPlayer != null) {
                                    audioMediaPlayer.release();
                                }
                                audioMediaPlayer = new AudioMediaPlayer();
                                audioMediaPlayer.setDataSource(audioPath);
                            } else {
                                evaluateOk = false;
                                setResourceIfEvaluateNO();
                            }
                            ToastUtil.shortToast(t.data.score + "分");
                            controllerEvaluateState();
                        } else {
                            ToastUtil.shortToast(t.errMsg);
                            setResourceIfEvaluateNO();
                        }
                    }
                });
    }

    /**
     * Sends eduTaskId, childIdn, an empty string and fileList as JSON. On errCode 0 it releases
     * the player, clears evaluateOk, the file list and the recorded file, then calls
     * finishListener; other codes only show errMsg.
     */
    public void publish() {
        HttpRetrofitUtils.API().CreateEduTaskWork(eduTaskId, childIdn, "", new Gson().toJson(fileList))
                .compose(RxFactory.<YResultMoudle<ListMoudle<IdResultEntity>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> t) {
                        ProgressDialogUtils.dismissDialog();
                        if (t.errCode == 0) {
                            audioMediaPlayer.release();
                            audioMediaPlayer = null;
                            setResourceIfEvaluateNO();
                            evaluateOk = false;
                            fileList.clear();
                            // The recorded file is deleted and audioPath emptied, so an evaluation
                            // run without a new recording takes the empty-path branch.
                            AudioRecordFilePath.deleteFile(audioPath);
                            audioPath = "";
                            finishListener.onSuccess();
                        } else {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), t.errMsg);
                        }
                    }
                });
    }

    /**
     * Plays the evaluated recording only after a passing score, and ignores taps while it is
     * already playing so playback is not restarted.
     */
    public void backAudioPlayer(View v) {
        if (evaluateOk) {
            if (!audioMediaPlayer.isPlaying()) {
                //开始播放
                audioMediaPlayer.startPlay();
            }
        }
    }

    /**
     * With a passing recording it shows the progress dialog; otherwise the tap is ignored.
     */
    public void audioCommit(View v) {
        if (evaluateOk) {
            ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        }
    }

    /**
     * Sets the playback and commit icons to their active images; setResourceIfEvaluateNO sets the
     * same two views to their greyed-out images, so both icons always change together.
     */
    private void setResourceIfEvaluateOk() {
        binding.ivBackPlayer.setImageResource(R.mipmap.iv_back_player);
        binding.ivAudioCommit.setImageResource(R.mipmap.iv_audio_commit);
    }

    private void setResourceIfEvaluateNO() {
        binding.ivBackPlayer.setImageResource(R.mipmap.iv_unselect_back_player);
        binding.ivAudioCommit.setImageResource(R.mipmap.iv_unselect_audio_commit);
    }

    /**
     * Shows the pass or retry label with a matching left icon, then fades it from full opacity to
     * transparent over 3000 ms and hides it when the fade ends.
     */
    private void controllerEvaluateState() {
        Resources resources = AppHook.get().currentActivity().getResources();
        Drawable drawable;
        if (evaluateOk) {
            drawable = resources.getDrawable(R.drawable.iv_evaluate_ok);
            binding.audioEvaluateResult.setText("  Wonderful");
        } else {
            drawable = resources.getDrawable(R.drawable.iv_evaluate_no);
            binding.audioEvaluateResult.setText("  再试一次");
        }
        // setCompoundDrawables draws the drawable inside its own bounds, so they are first set to
        // its minimum size; with no bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.audioEvaluateResult.setCompoundDrawables(drawable, null, null, null);
        binding.audioEvaluateResult.setVisibility(View.VISIBLE);
        //textview渐变为透明 在GONE掉
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.audioEvaluateResult, "alpha", 1f, 0f).setDuration(3000);
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.audioEvaluateResult.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must be set before a successful publish, which calls onSuccess on it directly.
     */
    public void setFinishListener(AIComimitFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface AIComimitFinishListener {
        void onSuccess();
    }
}

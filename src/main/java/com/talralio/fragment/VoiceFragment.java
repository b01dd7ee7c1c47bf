/*
 * Volume mix screen with one seekbar for the music track and one for the original audio. When the
 * view is created it copies both mix factors from the shared ShortVideoInfoImpl, and each bar
 * change goes straight to TalraLioImpl. Sure persists the current factors with syncToDB and
 * returns to the main menu; back restores the copied values instead. The host activity must
 * implement IFragmentRelease.
 */
package com.talralio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.R;
import com.talralio.listener.IFragmentRelease;
import com.talralio.model.ShortVideoInfoImpl;

public class VoiceFragment extends BaseFragment {

    IFragmentRelease mReleaseHandler;
    private Unbinder mUnbinder;

    @BindView(R.id.iv_voice_sure)
    ImageView mIvVoiceSure;
    @BindView(R.id.sb_voice_original)
    SeekBar mSbVoiceOriginal;
    @BindView(R.id.sb_voice_music)
    SeekBar mSbVoiceMusic;



    /**
     * Factors as they were when the view was created; onBackPressed restores them.
     */
    private int mMusicMixFactor;
    private int mOriginalMixFactor;
    ShortVideoInfoImpl mShotVideoInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mShotVideoInfo = TalraLioImpl.getInstance().getShortVideoInfo();

        mMusicMixFactor = mShotVideoInfo.getMusicMixFactor();
        mOriginalMixFactor = mShotVideoInfo.getOriginalMixFactor();
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement IFragmentRelease.
        mReleaseHandler = (IFragmentRelease) context;
    }


    private void initView() {
        mSbVoiceMusic.setOnSeekBarChangeListener(onVoiceChangedListener);
        // A bar is enabled only when its audio exists: music per existsMusic(true), original audio
        // per the video info.
        mSbVoiceMusic.setEnabled(TalraLioImpl.getInstance().existsMusic(true));
        mSbVoiceOriginal.setOnSeekBarChangeListener(onVoiceChangedListener);
        mSbVoiceOriginal.setEnabled(mShotVideoInfo.getOriginalAudioEnabled());
        Handler handler = new Handler();
        // Progress is set in a posted runnable that runs after onCreateView returns. Enabled bars
        // show the stored factor; disabled ones show 0 with a secondary progress of 100. The
        // listener ignores fromUser, so each setProgress that changes a bar also passes its value
        // to TalraLioImpl.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mSbVoiceMusic.isEnabled()) {
                    mSbVoiceMusic.setProgress(mMusicMixFactor);
                    mSbVoiceMusic.setSecondaryProgress(0);
                } else {
                    mSbVoiceMusic.setProgress(0);
                    mSbVoiceMusic.setSecondaryProgress(100);
                }
                if (mSbVoiceOriginal.isEnabled()) {
                    mSbVoiceOriginal.setProgress(mOriginalMixFactor);
                    mSbVoiceOriginal.setSecondaryProgress(0);
                } else {
                    mSbVoiceOriginal.setProgress(0);
                    mSbVoiceOriginal.setSecondaryProgress(100);
                }
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener onVoiceChangedListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // One listener serves both bars and tells them apart by view id; programmatic changes
            // are forwarded too.
            int id = seekBar.getId();
            if (id == R.id.sb_voice_music) {
                TalraLioImpl.getInstance().setMusicMixFactor(progress);
            } else if (id == R.id.sb_voice_original) {
                TalraLioImpl.getInstance().setOriginalMixFactor(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @OnClick(R.id.iv_voice_sure)
    public void onSure() {
        // The listener has already applied the factors, so this only persists them before leaving.
        TalraLioImpl.getInstance().syncToDB();
        mReleaseHandler.backToMainMenu();
    }

    @OnClick(R.id.iv_voice_back)
    public void onBack() {
        onBackPressed();
    }

    @OnTouch(R.id.ll_voice_bottom_menu)
    public boolean onTouch() {
        return true;
    }

    @Override
    public int onBackPressed() {
        // Pushes the copied values back, undoing live changes, then moves the bars to them;
        // through the listener this re-sends the same values.
        TalraLioImpl.getInstance().setMusicMixFactor(mMusicMixFactor);
        TalraLioImpl.getInstance().setOriginalMixFactor(mOriginalMixFactor);

        mReleaseHandler.backToMainMenu();
        mSbVoiceMusic.setProgress(mMusicMixFactor);
        mSbVoiceOriginal.setProgress(mOriginalMixFactor);
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound fields and removes the listeners the binding set; the seekbar fields
        // are null afterwards.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}

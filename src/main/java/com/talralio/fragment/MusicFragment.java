/*
 * Lets the user pick a trim window of the current music track by scrolling a crop strip, then
 * stores that window on the shared music info. onCreateView reads the saved trim and picks how
 * much time one screen of strip covers. onStart posts MSG_PREPARED so the handler lays out the
 * strip and scrolls it to the saved start. Each user scroll end reads the new window back from the
 * crop view. Without an IFragmentRelease host the fragment plays the window with a looping
 * MusicPlayer and a 150 ms progress loop; with one it only reports the window in seconds, and
 * confirming writes it to the music info and notifies the recorder host.
 */
package com.talralio.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.listener.IFragmentRecorder;
import com.talralio.listener.IFragmentRelease;
import com.talralio.model.MusicInfoImpl;
import com.talralio.ui.CropView;
import com.talralio.ui.CropViewBg;
import com.talralio.ui.CropViewText;
import com.talralio.ui.ExtHorizontalScrollView;
import com.talralio.ui.GlTouchView;
import com.talralio.ui.InterceptRelative;
import com.talralio.ui.onRangSeekbarListener;
import com.rd.lib.ui.RotateImageView;
import com.rd.lib.utils.CoreUtils;
import com.rd.vecore.MusicPlayer;
import com.bralelix.mellevel_teacher.R;

public class MusicFragment extends BaseFragment {

    /**
     * Delay in ms between progress updates while playing.
     */
    private static final int DELAYUI_PROGRESS = 150;
    /**
     * Last constructed instance; every constructor call overwrites it, so getInstance returns the
     * most recent fragment, whether or not it is attached.
     */
    private static MusicFragment mInstance;
    /**
     * Window start and end and source duration in ms, plus ITEMDURATION, the time one item width
     * of strip represents; these defaults hold when no music info is present.
     */
    private int minMusic = 0, maxMusic = 1000, mMusicSrcDuration = 1000, ITEMDURATION = 1000;
    private MusicPlayer mMusicPlayer;
    private IFragmentRecorder iRecorder;
    private IFragmentRelease iRelease;
    /**
     * Selects the ITEMDURATION rule in onCreateView, so setFromRelease must be called before the
     * view is created to affect it.
     */
    private boolean isFromRelease = false;
    private ExtHorizontalScrollView.ScrollViewListener mScrollViewListener = null;
    Unbinder unbinder;

    private final int MSG_PREPARED = 0x235;
    private final int MSG_RESTORE = MSG_PREPARED + 10;
    @BindView(com.rd.veuisdk.R.string.one_key_make)
    InterceptRelative intercepMusic;
    @BindView(com.rd.veuisdk.R.string.orientation_title)
    CropView mCropMusic;
    @BindView(com.rd.veuisdk.R.string.orientation_auto)
    CropViewBg mCropMusicBg;
    @BindView(com.rd.veuisdk.R.string.orientation_portrait)
    LinearLayout mMusicLayout;
    @BindView(R.string.p_select_dir)
    CropViewText mMCropMusicText;
    @BindView(R.string.partedit)
    RotateImageView btnMusicSure;
    @BindView(com.rd.veuisdk.R.string.orientation_landscape)
    ExtHorizontalScrollView mHorScrollView;

    /**
     * The constructor registers the new fragment itself, so constructing one is enough to fill
     * mInstance.
     */
    public static MusicFragment getInstance() {
        if (mInstance == null)
            new MusicFragment();
        return mInstance;
    }

    public static void setInstance(MusicFragment instance) {
        mInstance = instance;
    }

    public MusicFragment() {
        super();
        mInstance = this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IFragmentRecorder or this cast throws; IFragmentRelease
        // is optional and decides whether the fragment plays audio itself.
        iRecorder = (IFragmentRecorder) getActivity();
        if (getActivity() instanceof IFragmentRelease) {
            iRelease = (IFragmentRelease) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.talralio.R.layout.recorder_music_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        createListener();
        MusicInfoImpl musicInfo = TalraLioImpl.getInstance().getMusicInfo();
        if (musicInfo != null) {
            mMusicSrcDuration = musicInfo.getDurationMs();
            minMusic = s2ms(musicInfo.getTrimStart());
            maxMusic = s2ms(musicInfo.getTrimEnd());
            if (isFromRelease) {
                // From release, the window length is forced to the short video's duration starting
                // at the saved start, e.g. a start of 5000 and a video of 8000 ms give an end of
                // 13000.
                maxMusic = minMusic + s2ms(TalraLioImpl.getInstance().getShortVideoDuration());
                // Here one item width covers the smallest of source length, max video length and
                // window: source 60000, max 15000 and window 8000 give 8000.
                ITEMDURATION = Math.min(mMusicSrcDuration, Math.min(s2ms(TalraLioImpl.setting.maxVideoDuration), maxMusic - minMusic));
            } else {
                // Otherwise the larger of max video length and window is used, capped by the
                // source: max 15000, window 20000 and source 60000 give 20000, while a 12000
                // source gives 12000.
                ITEMDURATION = Math.min(mMusicSrcDuration, Math.max(s2ms(TalraLioImpl.setting.maxVideoDuration), maxMusic - minMusic));
            }
        }
        mCropMusic.setOnRangSeekbarListener(new onRangSeekbarListener() {
            @Override
            public void onRangBarStart(long l, long l1, long l2) {
            }

            @Override
            public void onRangbarChanging(long l, long l1, long l2) {
                // While a bar is dragged, the text overlay follows the first value reported.
                mMCropMusicText.setMin(((int) l));
            }

            @Override
            public void onRangBarChanged(long l, long l1, long l2) {

            }
        });
        mCropMusic.setDuration(mMusicSrcDuration, ITEMDURATION);
        // The listener must already exist here, which is why createListener runs earlier in this
        // method.
        mHorScrollView.addScrollListener(mScrollViewListener);
        return view;
    }

    /**
     * Passing false also drops the host reference set in onAttach, so the fragment then plays the
     * audio itself.
     */
    public void setFromRelease(boolean fromRelease) {
        isFromRelease = fromRelease;
        if (!isFromRelease)
            iRelease = null;
    }

    private void createListener() {
        mScrollViewListener = new ExtHorizontalScrollView.ScrollViewListener() {

            @Override
            public void onScrollBegin(View scrollView, int x, int y, boolean bAppScroll) {
                // Only user scrolls, where bAppScroll is false, swap which view draws the
                // background.
                if (!bAppScroll) {
                    mMCropMusicText.enableDrawBg(true);
                    mCropMusic.enableDrawBg(false);
                }
            }

            @Override
            public void onScrollProgress(View scrollView, int x, int y, boolean bAppScroll) {
            }

            @Override
            public void onScrollEnd(View scrollView, int x, int y, boolean bAppScroll) {
                if (!bAppScroll && mCropMusic != null) {
                    mCropMusic.enableDrawBg(true);
                    mMCropMusicText.enableDrawBg(false);
                    // The crop view turns the scroll offset into a new window, which is read back
                    // in ms right after.
                    mCropMusic.setScrollX(x, mScreenWidth);
                    minMusic = mCropMusic.getMin();
                    maxMusic = mCropMusic.getMax();
                    if (iRelease == null) {
                        // The player's time range is set only when it is prepared, so a new window
                        // needs a fresh player; the old one is stopped and released first.
                        if (mMusicPlayer != null) {
                            mMusicPlayer.stop();
                            mMusicPlayer.release();
                            mMusicPlayer = null;
                        }
                        prepareAudio(TalraLioImpl.getInstance().getMusicInfo().getMusicPath());
                    }
                    startEditor();
                }
            }
        };
    }

    private void prepareAudio(String musicPath) {
        mMusicPlayer = new MusicPlayer(mContext);
        mMusicPlayer.setDataSource(musicPath);
        // The range is given in seconds, e.g. 5000 to 13000 ms becomes 5.0 to 13.0.
        mMusicPlayer.setTimeRange(minMusic / 1000.0f, maxMusic / 1000.0f);
        mMusicPlayer.setAutoRepeat(true);
        mMusicPlayer.setOnCompletionListener(new MusicPlayer.OnCompletionListener() {

            @Override
            public void onCompletion() {
                // On completion only the progress loop stops; the player itself is left as is.
                mHanlder.removeCallbacks(progressRunnable);
            }
        });
        mMusicPlayer.setOnErrorListener(new MusicPlayer.OnErrorListener() {

            @Override
            public boolean onError(int arg0, int arg1) {
                // A playback error tells the recorder host to cancel the crop; the listener
                // returns false.
                iRecorder.onCropMusicCancel();
                return false;
            }
        });
        mMusicPlayer.setOnInfoListener(new MusicPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(int arg0, int arg1, Object arg2) {
                return false;
            }
        });
        mMusicPlayer.prepare();
    }

    public void setVideoProgress(int position) {
        if (mCropMusic != null) {
            // position is an offset in ms from the window start, so 2000 with a start of 5000
            // marks 7000.
            mCropMusic.setProgress(minMusic + position);
        }
    }

    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            if (mMusicPlayer != null) {
                // The player position is scaled by 1000 and added to the window start: a start of
                // 5000 and 2.5 give 7500.
                int currentPosition = (int) (minMusic + mMusicPlayer.getCurrentPostion() * 1000.0f);
                mCropMusic.setProgress(currentPosition);
                // Removing before reposting keeps a single chain of callbacks even if run is
                // invoked while another run is queued.
                mHanlder.removeCallbacks(this);
                mHanlder.postDelayed(this, DELAYUI_PROGRESS);
            }
        }
    };

    private void pasueEditor() {
        if (mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
        mHanlder.removeCallbacks(progressRunnable);
    }

    private void stopEditor() {
        mMusicPlayer.stop();
        mHanlder.removeCallbacks(progressRunnable);
    }

    /**
     * With no release host mMusicPlayer must exist here; both callers prepare it first in that
     * case.
     */
    private void startEditor() {
        if (iRelease != null) {
            iRelease.onCropRangeChanged(ms2s(minMusic), ms2s(maxMusic));
        } else {
            if (!mMusicPlayer.isPlaying())
                mMusicPlayer.start();
            mHanlder.removeCallbacks(progressRunnable);
            mHanlder.post(progressRunnable);
        }
    }

    private int mScreenWidth = 0;

    @Override
    public void onStart() {
        super.onStart();
        GlTouchView.enableMoveFilter(false);
        // The strip layout is done in the handler on MSG_PREPARED, not inline here.
        mHanlder.obtainMessage(MSG_PREPARED, (maxMusic - minMusic) * 1000).sendToTarget();
        if (iRelease == null) {
            prepareAudio(TalraLioImpl.getInstance().getMusicInfo().getMusicPath());
            startEditor();
        }
    }

    @Override
    public void onDestroyView() {
        mCropMusic.setOnRangSeekbarListener(null);
        mHorScrollView.removeScrollListener(mScrollViewListener);
        mScrollViewListener = null;
        super.onDestroyView();
        intercepMusic.setICancel(null);
        mHanlder.removeCallbacks(progressRunnable);
        mHanlder.removeMessages(MSG_PREPARED);
        mHanlder.removeMessages(MSG_RESTORE);
        mCropMusic.recycle();
        mMCropMusicText.recycle();
        mCropMusicBg.recycle();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released on stop and prepared again in onStart, so it exists only between
        // those two calls.
        if (mMusicPlayer != null) {
            stopEditor();
            mMusicPlayer.release();
            mMusicPlayer = null;
        }

    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PREPARED) {
                mCropMusic.setInterval(minMusic, maxMusic);
                mCropMusic.setProgress(minMusic);
                mScreenWidth = CoreUtils.getMetrics().widthPixels;
                int marginLeft = mCropMusic.getMarginLeft();
                // Worked layout: screen 1080 and margin 40 give itemWidth 1000; a 60000 track with
                // ITEMDURATION 15000 gives musicWidth 4000; a 10000 window gives 666.7 selected
                // and 333.3 unused, so the strip is about 4413 wide and scrolls.
                int itemWidth = (mScreenWidth - (marginLeft * 2));
                float musicWidth = itemWidth * ((mCropMusic.getDuration() + 0f) / ITEMDURATION);
                float mCurrentItemWidth = itemWidth * (mCropMusic.getMax() - mCropMusic.getMin() + 0f) / ITEMDURATION;
                float mNoneWidth = itemWidth - mCurrentItemWidth;
                float allmargin = (marginLeft + (mNoneWidth + marginLeft));
                float tWidth = allmargin + musicWidth;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (tWidth), getResources().getDimensionPixelSize(com.talralio.R.dimen.music_content_height));
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                // The right margin adds the unused width, matching allmargin, so the strip width
                // equals both margins plus musicWidth.
                mCropMusic.setMargin(marginLeft, (int) (marginLeft + mNoneWidth));
                mCropMusic.setLayoutParams(lp);
                // The selection frame in screen pixels runs from marginLeft to marginLeft plus the
                // selection width, 40 to 706 in the example; the text and background views get
                // this frame and the space to its right.
                Rect rect = new Rect(marginLeft, 0, (int) (marginLeft + mCurrentItemWidth), lp.height);

                mMCropMusicText.setItemDuration(rect, mScreenWidth - rect.right, marginLeft);
                mMCropMusicText.setMin(minMusic);
                mCropMusicBg.setItemDuration(rect, mScreenWidth - rect.right, marginLeft);
                mCropMusicBg.setMin(minMusic);

                // MSG_RESTORE is queued after the layout change so the scroll uses the new size;
                // removing first leaves only one pending.
                mHanlder.removeMessages(MSG_RESTORE);
                mHanlder.sendEmptyMessage(MSG_RESTORE);
            } else if (msg.what == MSG_RESTORE) {
                // Scrolls the strip to the left bar's position for the saved window.
                mHorScrollView.appScrollTo(mCropMusic.getLeftMinBar(), true);
            }
        }
    };

    @Override
    public int onBackPressed() {
        // While isShowing is set, back is consumed and -1 is returned instead of the base
        // handling.
        if (isShowing)
            return -1;
        return super.onBackPressed();
    }

    @OnClick(2131362042)
    public void onMusicSureClicked() {
        // The final window is read from the crop view at confirm time and stored in seconds on the
        // shared music info before the host is told.
        minMusic = mCropMusic.getMin();
        maxMusic = mCropMusic.getMax();
        MusicInfoImpl musicInfo = TalraLioImpl.getInstance().getMusicInfo();
        musicInfo.setTrimRange(ms2s(minMusic), ms2s(maxMusic));
        iRecorder.onCropMusicAffirm();
    }
}

/*
 * Edits the current short video's effect list in place, the list returned by TalraLioImpl, while
 * the host activity, reached as IFragmentRelease, plays the video. A filter effect is recorded
 * while its button is held: it runs from the play position at the press to the player position at
 * the release, and the most recent one can be revoked. setTimeEffect keeps at most one time effect
 * and reloads the player, while filter changes only call updateEffects. onBack restores the copy
 * taken in onCreateView, and onSure keeps the changes and syncs them to the database.
 */
package com.talralio.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rd.vecore.models.EffectType;
import com.rd.vecore.models.Scene;
import com.talralio.R;
import com.talralio.TalraLioImpl;
import com.talralio.listener.IFragmentRelease;
import com.talralio.model.EffectInfo;
import com.talralio.ui.CircleAnimationView;
import com.talralio.ui.EffectRadioButton;
import com.talralio.ui.VideoThumbNailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效编辑页：滤镜特效（抖动、灵魂出窍、心跳、聚光灯）按住按钮期间随播放添加，可撤销；
 * 时间特效（无、慢动作、反复、倒放）每个视频只能有一个。返回时还原进入前的特效，确定时保存。
 */
public class EffectFragment extends BaseFragment {
    /** 倒放视频生成完成 */
    public interface OnReverseListener {
        void onReverseSuccessed();
    }

    /** 时间特效的默认长度（秒） */
    private static final float TIME_EFFECT_DURATION = 1f;

    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.view_thumbnail)
    VideoThumbNailView mViewThumbnail;
    @BindView(R.id.ivEffectRevoke)
    ImageView mIvRevoke;
    @BindView(R.id.iv_effect_back)
    ImageView mIvBack;
    @BindView(R.id.iv_effect_sure)
    ImageView mIvSure;
    @BindView(R.id.ll_effect_lib)
    LinearLayout mLlEffectLib;
    @BindView(R.id.ll_time_effect)
    LinearLayout mLlTimeEffect;
    @BindView(R.id.ll_filter_effect)
    LinearLayout mLlFilterEffect;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.btn_effect_time)
    EffectRadioButton mBtnEffectTime;
    @BindView(R.id.btn_effect_filter)
    EffectRadioButton mBtnEffectFilter;
    @BindView(R.id.btn_effect_tremble)
    CircleAnimationView mBtnTremble;
    @BindView(R.id.btn_effect_awakened)
    CircleAnimationView mBtnAwakened;
    @BindView(R.id.btn_effect_heartbeat)
    CircleAnimationView mBtnHeartbeat;
    @BindView(R.id.btn_effect_spotlight)
    CircleAnimationView mBtnSpotlight;
    @BindView(R.id.ll_effect_tremble)
    LinearLayout mLlTremble;
    @BindView(R.id.ll_effect_awakened)
    LinearLayout mLlAwakened;
    @BindView(R.id.ll_effect_heartbeat)
    LinearLayout mLlHeartbeat;
    @BindView(R.id.ll_effect_spotlight)
    LinearLayout mLlSpotlight;
    @BindView(R.id.rb_effect_null)
    CircleAnimationView mRbNull;
    @BindView(R.id.rb_effect_slow)
    CircleAnimationView mRbSlow;
    @BindView(R.id.rb_effect_repeat)
    CircleAnimationView mRbRepeat;
    @BindView(R.id.rb_effect_reverse)
    CircleAnimationView mRbReverse;
    @BindView(R.id.ll_effect_null)
    LinearLayout mLlNull;
    @BindView(R.id.ll_effect_slow)
    LinearLayout mLlSlow;
    @BindView(R.id.ll_effect_repeat)
    LinearLayout mLlRepeat;
    @BindView(R.id.ll_effect_reverse)
    LinearLayout mLlReverse;

    /**
     * The host activity; onAttach casts the context, so a host that does not implement
     * IFragmentRelease fails there with ClassCastException.
     */
    private IFragmentRelease mReleaseHandler;
    private Unbinder mUnbinder;
    /** 进入特效页时的特效，返回时还原 */
    private final List<EffectInfo> mSavedEffects = new ArrayList<>();
    /**
     * Video length and play position in seconds, pushed in by initThumbnail and setPosition. Both
     * are 0 until then, which blocks filter recording because mPosition < mDuration fails.
     */
    private float mDuration;
    private float mPosition;
    /** 正在按住添加的滤镜特效 */
    private EffectType mAddingType;
    /**
     * Play position at which the held filter began.
     */
    private float mAddingStart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mReleaseHandler = (IFragmentRelease) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mSavedEffects.clear();
        // A copy of the list's references, taken each time the view is created; the EffectInfo
        // objects themselves are shared with the live list.
        mSavedEffects.addAll(effects());
        initFilterButton(mBtnTremble, EffectType.TREMBLE);
        initFilterButton(mBtnAwakened, EffectType.AWAKENE);
        initFilterButton(mBtnHeartbeat, EffectType.HEARTBEAT);
        initFilterButton(mBtnSpotlight, EffectType.SPOTLIGHT);
        initTimeButton(mLlNull, null);
        initTimeButton(mLlSlow, EffectType.SLOW);
        initTimeButton(mLlRepeat, EffectType.REPEAT);
        initTimeButton(mLlReverse, EffectType.REVERSE);
        // The filter tab is shown first; refreshViews then syncs the time bar and the time-effect
        // buttons.
        showFilterEffect();
        refreshViews();
        return view;
    }

    private List<EffectInfo> effects() {
        return TalraLioImpl.getInstance().getShortVideoInfo().getEffectInfos();
    }

    private static boolean isTimeEffect(EffectType type) {
        // Relies on enum order: every constant from SLOW through REVERSE counts as a time effect,
        // and null and all others count as filters.
        return type != null && type.ordinal() >= EffectType.SLOW.ordinal() && type.ordinal() <= EffectType.REVERSE.ordinal();
    }

    /** 时长与时间条（播放器已加载好视频后调用） */
    public void initThumbnail(float duration, Scene scene) {
        mDuration = duration;
        // Before onCreateView or after unbind the thumbnail field is null, so only mDuration is
        // stored.
        if (mViewThumbnail != null) {
            mViewThumbnail.setDuration(duration);
            refreshViews();
        }
    }

    /** 播放位置（秒） */
    public void setPosition(float position) {
        mPosition = position;
        if (mViewThumbnail != null) {
            mViewThumbnail.setPosition(position);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFilterButton(final CircleAnimationView button, final EffectType type) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Ignored while another filter is held or when playback is at or past the
                        // end. The press starts playback, so the effect grows as the video plays.
                        if (mAddingType == null && mPosition < mDuration) {
                            mAddingType = type;
                            mAddingStart = mPosition;
                            button.setAnimating(true);
                            mReleaseHandler.start();
                        }
                        // Every action returns true, so the button keeps receiving the rest of the
                        // gesture.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Only the button that started recording ends it; releasing another button
                        // changes nothing.
                        if (mAddingType == type) {
                            button.setAnimating(false);
                            mReleaseHandler.pause();
                            // The end comes from the player, capped at the duration. For example,
                            // a press at 2.0 s and a release when the player is at 3.4 s gives an
                            // effect from 2.0 to 3.4. If there is no forward progress (end ≤
                            // start), nothing is added.
                            float end = Math.min(mDuration, mReleaseHandler.getCurrentPosition());
                            if (end > mAddingStart) {
                                effects().add(new EffectInfo(type, mAddingStart, end));
                                // Filter changes go to the running player without a reload.
                                TalraLioImpl.getInstance().updateEffects(mReleaseHandler.getPlayer());
                            }
                            mAddingType = null;
                            refreshViews();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    private void initTimeButton(View button, final EffectType type) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeEffect(type);
            }
        });
    }

    /** 换成另一个时间特效（null：无），然后重新加载播放器 */
    private void setTimeEffect(EffectType type) {
        List<EffectInfo> list = effects();
        // Walks backwards, so removing an item does not shift entries that have not been checked
        // yet.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (isTimeEffect(list.get(i).getEffectType())) {
                list.remove(i);
            }
        }
        if (type == EffectType.REVERSE) {
            // Reverse always spans the whole video, from 0 to mDuration.
            list.add(new EffectInfo(type, 0, mDuration));
        } else if (type != null) {
            // The one-second window starts at the play position but is pulled back to fit. For
            // example, a 10 s video at 9.5 s gives 9.0 to 10.0. A 0.6 s video gives 0 to 0.6.
            float start = Math.max(0, Math.min(mPosition, mDuration - TIME_EFFECT_DURATION));
            list.add(new EffectInfo(type, start, Math.min(mDuration, start + TIME_EFFECT_DURATION)));
        }
        refreshViews();
        // A time-effect change goes through reload, not through updateEffects as filter changes
        // do.
        mReleaseHandler.reload();
    }

    private EffectType currentTimeEffect() {
        // Returns the first time effect found; setTimeEffect leaves at most one in the list.
        for (EffectInfo info : effects()) {
            if (isTimeEffect(info.getEffectType())) {
                return info.getEffectType();
            }
        }
        return null;
    }

    private void refreshViews() {
        if (mViewThumbnail == null) {
            return;
        }
        // Only filters are drawn on the time bar.
        List<EffectInfo> filters = new ArrayList<>();
        for (EffectInfo info : effects()) {
            if (!isTimeEffect(info.getEffectType())) {
                filters.add(info);
            }
        }
        mViewThumbnail.setEffects(filters);
        // Revoke is visible only on the filter tab, and only when there is a filter to remove.
        mIvRevoke.setVisibility(filters.isEmpty() || mLlFilterEffect.getVisibility() != View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        EffectType time = currentTimeEffect();
        mRbNull.setChecked(time == null);
        mRbSlow.setChecked(time == EffectType.SLOW);
        mRbRepeat.setChecked(time == EffectType.REPEAT);
        mRbReverse.setChecked(time == EffectType.REVERSE);
    }

    /** 撤销最后一个滤镜特效 */
    public void revokeEffect() {
        List<EffectInfo> list = effects();
        // Searches from the end, so the most recently added filter goes first; time effects are
        // skipped.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!isTimeEffect(list.get(i).getEffectType())) {
                list.remove(i);
                // The player is updated only when a filter was actually removed.
                TalraLioImpl.getInstance().updateEffects(mReleaseHandler.getPlayer());
                break;
            }
        }
        refreshViews();
    }

    public void showTimeEffect() {
        mBtnEffectTime.setChecked(true);
        mBtnEffectFilter.setChecked(false);
        mLlTimeEffect.setVisibility(View.VISIBLE);
        mLlFilterEffect.setVisibility(View.GONE);
        mLlEffectLib.setVisibility(View.GONE);
        refreshViews();
    }

    public void showFilterEffect() {
        mBtnEffectTime.setChecked(false);
        mBtnEffectFilter.setChecked(true);
        mLlTimeEffect.setVisibility(View.GONE);
        mLlFilterEffect.setVisibility(View.VISIBLE);
        mLlEffectLib.setVisibility(View.GONE);
        refreshViews();
    }

    public void showEffectLib() {
        // Each call flips the library panel between shown and hidden.
        mLlEffectLib.setVisibility(mLlEffectLib.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** 点击预览区：播放/暂停 */
    public void onFullScreenClick() {
        if (mReleaseHandler.isPlaying()) {
            mReleaseHandler.pause();
        } else {
            mReleaseHandler.start();
        }
    }

    /** 放弃本次的修改 */
    public void onBack() {
        // Compared before the list is overwritten: a different time effect needs a full reload,
        // otherwise updateEffects is enough.
        boolean timeChanged = currentTimeEffect() != timeEffectOf(mSavedEffects);
        List<EffectInfo> list = effects();
        // Restored in place, so the short video keeps the same list object.
        list.clear();
        list.addAll(mSavedEffects);
        if (timeChanged) {
            mReleaseHandler.reload();
        } else {
            TalraLioImpl.getInstance().updateEffects(mReleaseHandler.getPlayer());
        }
        mReleaseHandler.backToMainMenu();
    }

    private static EffectType timeEffectOf(List<EffectInfo> list) {
        for (EffectInfo info : list) {
            if (isTimeEffect(info.getEffectType())) {
                return info.getEffectType();
            }
        }
        return null;
    }

    /** 保存特效 */
    public void onSure() {
        mSavedEffects.clear();
        // The saved state becomes the new baseline for a later onBack.
        mSavedEffects.addAll(effects());
        TalraLioImpl.getInstance().syncToDB();
        mReleaseHandler.backToMainMenu();
    }

    @Override
    public int onBackPressed() {
        onBack();
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Forgets a filter still held when the view goes away, so that press never becomes an
        // effect.
        mAddingType = null;
        if (mUnbinder != null) {
            // unbind sets the bound view fields to null, which is what the null checks on
            // mViewThumbnail test.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}

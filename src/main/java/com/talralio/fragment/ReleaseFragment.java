/*
 * Runs the screen where a recorded video is published or saved as a draft. The fragment takes its
 * music, filter and save-to-gallery state from the TalraLioImpl and CameraEffectHandler
 * singletons. It forwards every button press to the hosting activity, which it reaches through
 * IFragmentRelease. initView needs the views to be bound first. It embeds the publish child
 * fragment, shows the music cover spinning in a circle, builds the filter button icon, and reacts
 * to the soft keyboard by hiding the title and menu. A new music choice comes back through
 * onActivityResult, which stores it in the shared video info and has the host reset and reload the
 * player.
 */
package com.talralio.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talralio.ReleaseActivity;
import com.talralio.TalraLioImpl;
import com.talralio.R;
import com.talralio.api.PublishVideoBaseFragment;
import com.talralio.api.model.MusicInfo;
import com.talralio.listener.IFragmentRelease;
import com.talralio.model.MusicInfoImpl;
import com.talralio.utils.GraphicsHelper;
import com.talralio.utils.KeyboardChangeListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.utils.BitmapUtils;
import com.rd.lib.utils.CoreUtils;

public class ReleaseFragment extends BaseFragment {
    @BindView(R.id.rl_reverse_title_view)
    RelativeLayout mRlTitleView;
    @BindView(R.id.iv_release_back)
    ImageView mIvReleaseBack;
    @BindView(R.id.tv_music_name)
    TextView mTvMusicName;
    @BindView(R.id.tv_topic_complete)
    TextView mTvTopicComplete;
    @BindView(R.id.iv_music_node)
    LottieAnimationView mIvMusicNode;
    @BindView(R.id.ll_right_menu)
    LinearLayout mLlRightMenu;
    @BindView(R.id.iv_cd_cover)
    SimpleDraweeView mIvCdCover;
    @BindView(R.id.btn_release_trim_music)
    ExtButton mBtnReleaseTrimMusic;
    @BindView(R.id.btn_release_voice)
    ExtButton mBtnReleaseVoice;
    @BindView(R.id.btn_release_effect)
    ExtButton mBtnReleaseEffect;
    @BindView(R.id.btn_release_filter)
    ExtButton mBtnReleaseFilter;
    @BindView(R.id.btn_release)
    ExtButton mBtnRelease;
    @BindView(R.id.btn_save_draft)
    ExtButton mBtnSaveDraft;
    @BindView(R.id.cb_save_to_gallery)
    CheckBox mBtnSaveToGallery;
    @BindView(R.id.ll_publish_view)
    LinearLayout mLlPublishView;

    /**
     * Loaded once and reused, so a recreated view gets the same rotation animation instead of a
     * new one being loaded.
     */
    private Animation mCdRotate;
    /**
     * Reused for each filter icon draw, with anti-aliasing so the circle's edge is smooth.
     */
    private Paint mPaintFilter = new Paint();
    /**
     * The composite filter icon currently on the button. It is recycled when checkFilter replaces
     * it and again in onDestroyView.
     */
    private Bitmap mLastBmp;
    /**
     * Edge length in pixels of the filter thumbnail. With a corner radius of half its width, the
     * thumbnail becomes a circle of diameter 80.
     */
    private final int FILTER_SRCBMP_SIZE = 80;
    /**
     * Set in onAttach and used by every click handler and by the keyboard listener.
     */
    private IFragmentRelease mReleaseHandler;

    public ReleaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_release, container, false);
        // Binding has to come before initView, because initView reads the bound views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the hosting context does not implement
        // IFragmentRelease.
        mReleaseHandler = (IFragmentRelease) context;
    }

    private void initView() {
        KeyboardChangeListener mKeyboardChangeListener = new KeyboardChangeListener(getActivity());
        mKeyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {

            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // While the keyboard is open, the host locks clicks and covers the player, and
                // this screen swaps its chrome for the completion text.
                if (isShow) {
                    mReleaseHandler.lockClick(true);
                    mReleaseHandler.coverPlayer(true);
                    // Screen height minus keyboard height is the keyboard's top edge, so this is
                    // how far the publish view's bottom sits below it. For example, a keyboard of
                    // 800, a screen of 1920, y of 1000 and height of 300 give 800 - 1920 + 1300 =
                    // 180, so the top padding becomes 204.
                    int tempHeight = (int) (keyboardHeight - CoreUtils.getMetrics().heightPixels + mLlPublishView.getY() + mLlPublishView.getHeight());
                    mTvTopicComplete.setPadding(0, tempHeight + 24, 0, 0);

                    // INVISIBLE rather than GONE keeps the layout from reflowing while the
                    // keyboard is shown.
                    mRlTitleView.setVisibility(View.INVISIBLE);
                    mLlRightMenu.setVisibility(View.INVISIBLE);
                    mTvTopicComplete.setVisibility(View.VISIBLE);
                    mLlPublishView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.publish_padding));
                } else {
                    // Undoes the keyboard state in the reverse order: the player is uncovered and
                    // clicks are unlocked, then the chrome and padding are restored.
                    mReleaseHandler.coverPlayer(false);
                    mReleaseHandler.lockClick(false);
                    mRlTitleView.setVisibility(View.VISIBLE);
                    mLlRightMenu.setVisibility(View.VISIBLE);
                    mTvTopicComplete.setVisibility(View.INVISIBLE);
                    mLlPublishView.setPadding(0, 0, 0, 0);
                }
            }
        });
        // The publish child fragment comes from the singleton. When it is null, the container
        // keeps its inflated contents.
        PublishVideoBaseFragment publishVideoKeyboardFragment = TalraLioImpl.getInstance().getPublishFragment();
        if (publishVideoKeyboardFragment != null) {
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ll_publish_view, publishVideoKeyboardFragment);
            fragmentTransaction.commit();
        }
        //show the current music cover
        if (TalraLioImpl.getInstance().getMusicInfo() != null) {
            setCdCover(TalraLioImpl.getInstance().getMusicInfo());
        } else {
            // With no music chosen, the trim button is enabled only if existsMusic(true) reports
            // music.
            mBtnReleaseTrimMusic.setEnabled(TalraLioImpl.getInstance().existsMusic(true));
        }
        // The listener is already attached by binding, so setChecked calls onSaveToDraftChanged
        // only when the state changes, and then it writes back the same value.
        mBtnSaveToGallery.setChecked(TalraLioImpl.getInstance().getShortVideoInfo().getSaveToGallery());
        // The filter button is shown only for imported videos.
        mBtnReleaseFilter.setVisibility(TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo() ? View.VISIBLE : View.INVISIBLE);
        checkFilter();

        // Folder the Lottie note animation loads its images from.
        mIvMusicNode.setImageAssetsFolder("images");
        if (mCdRotate == null) {
            mCdRotate = AnimationUtils.loadAnimation(getContext(), R.anim.music_cover_rotate);
        }
        mIvCdCover.setAnimation(mCdRotate);
        mIvCdCover.startAnimation(mCdRotate);
    }


    @OnClick(R.id.iv_release_back)
    public void onBack() {
        mReleaseHandler.onBack();
    }

    @OnClick(R.id.btn_release_effect)
    public void onEffectClick() {
        mReleaseHandler.onEffect();
    }

    @OnClick(R.id.tv_topic_complete)
    public void onTopicComplete() {
    }

    @OnClick(R.id.btn_release_filter)
    public void onFilterClick() {
        mReleaseHandler.onFilter();
    }

    @OnClick(R.id.btn_release)
    public void onReleaseClick() {
        mReleaseHandler.onPublish();
    }

    @OnClick(R.id.btn_save_draft)
    public void onSaveDraftClick() {
        mReleaseHandler.onSave();
    }

    @OnClick(R.id.btn_release_voice)
    public void onVoiceClick() {
        mReleaseHandler.onVoice();
    }

    @OnClick(R.id.btn_release_trim_music)
    public void onTrimMusicClick() {
        mReleaseHandler.onTrim();
    }

    /**
     * Opens the music picker through the singleton with the request code that onActivityResult
     * checks.
     */
    @OnClick(R.id.iv_cd_cover)
    public void onMusicChange() {
        TalraLioImpl.getInstance().onChangeMusic(getActivity(), ReleaseActivity.MUSIC_RESQUEST_CODE);
    }

    /**
     * Writes straight into the shared video info. It runs on user toggles and on the initial
     * setChecked when the value differs.
     */
    @OnCheckedChanged(R.id.cb_save_to_gallery)
    public void onSaveToDraftChanged(boolean checked) {
        TalraLioImpl.getInstance().getShortVideoInfo().setSaveToGallery(checked);
    }

    public void pauseVideo() {
        if (mIvMusicNode != null) {
        }
    }

    /**
     * Shows the note animation only when the views are bound and music has been chosen.
     */
    public void playVideo() {
        if (mIvMusicNode != null
                && TalraLioImpl.getInstance().getMusicInfo() != null) {
            mIvMusicNode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A checked index of 0 means no filter and gets the default text and icon. Any other index
     * gets a composite icon built from the current filter's image.
     */
    private void checkFilter() {
        if (CameraEffectHandler.getInstance().getCheckedIndex() != 0) {
            Drawable dw = getResources().getDrawable(R.drawable.btn_camera_filter_n);
            mBtnReleaseFilter.setText(CameraEffectHandler.getInstance()
                    .getCurrentFilterCaption());

            Bitmap sbmp = BitmapFactory.decodeResource(getResources(),
                    CameraEffectHandler.getInstance().getCurrentFilterDrawableId());

            // Decoding only the bounds reads the default icon's pixel size without allocating its
            // pixels. That size becomes the canvas, so the custom icon matches the default one.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.btn_camera_filter_n, opts);

            Bitmap scaledBmp = BitmapUtils.getScaleBitmap(sbmp, FILTER_SRCBMP_SIZE, FILTER_SRCBMP_SIZE);
            // A radius of half the scaled width turns the 80 by 80 thumbnail into a circle.
            Bitmap roundbmp = GraphicsHelper.createRoundedCornerBitmap(scaledBmp, scaledBmp.getWidth() / 2);

            Bitmap rbmp = Bitmap.createBitmap(opts.outWidth, opts.outHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(rbmp);
            c.drawColor(Color.TRANSPARENT);

            int cw = scaledBmp.getWidth();
            int ch = scaledBmp.getHeight();

            // x serves as both the left and the top offset. For example, a 120 pixel wide default
            // icon and an 80 pixel thumbnail give x = 20, so the thumbnail is drawn into
            // (20,20)-(100,100).
            int x = (opts.outWidth - cw) / 2;
            mPaintFilter.setAntiAlias(true);

            c.drawBitmap(roundbmp, new Rect(0, 0, cw, ch), new Rect(x, x, x
                    + cw, x + ch), mPaintFilter);
            c.save();
            // The rounded copy is no longer needed once its pixels are drawn into rbmp.
            if (roundbmp != null)
                roundbmp.recycle();

            BitmapDrawable d = new BitmapDrawable(rbmp);
            // Scales the target density by the ratio of the default icon's intrinsic width to this
            // drawable's current one. For example, 60 and 120 give 60 * 160 / 120 = 80.
            d.setTargetDensity(dw.getIntrinsicWidth() * DisplayMetrics.DENSITY_DEFAULT / d.getIntrinsicWidth());
            d.setGravity(Gravity.CENTER);
            mBtnReleaseFilter.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
            // The previous composite is freed before rbmp takes its place as the tracked bitmap.
            if (mLastBmp != null)
                mLastBmp.recycle();
            mLastBmp = rbmp;
            // The decoded filter image is freed once it has been scaled.
            sbmp.recycle();
        } else {
            mBtnReleaseFilter.setText(R.string.filter);
            mBtnReleaseFilter.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.btn_camera_filter, 0, 0);
        }
    }

    private void setCdCover(MusicInfo musicInfo) {
        RoundingParams roundingParams = RoundingParams.asCircle();
        mIvCdCover.getHierarchy().setRoundingParams(roundingParams);
        String trackName = musicInfo.getTitle();
        String trackAuthor = musicInfo.getAuthor();
        Uri uri = null;
        String musicIconPath = musicInfo.getMusicIconUrl();
        if (musicIconPath != null) {
            if (musicIconPath.startsWith("/")) {
                uri = Uri.parse("file://" + musicIconPath);
            } else
                uri = Uri.parse(musicIconPath);
        }
        mIvCdCover.setImageURI(uri);
        mTvMusicName.setText(trackName + "  " + trackAuthor);
    }

    /**
     * Handles only a successful result for the music request code. Every result is still passed to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ReleaseActivity.MUSIC_RESQUEST_CODE && resultCode == Activity.RESULT_OK) {
            MusicInfo musicInfo = data.getParcelableExtra("music_info");
            if (musicInfo != null) {
                mIvMusicNode.setVisibility(View.VISIBLE);
                MusicInfoImpl musicInfoImpl = new MusicInfoImpl(musicInfo);
                // The trim range spans from 0 to the full duration reported by the host.
                musicInfoImpl.setTrimRange(0, mReleaseHandler.getDuration());
                TalraLioImpl.getInstance().getShortVideoInfo().setMusicInfo(musicInfoImpl);
                // The player is reset before reload, so the host rebuilds playback with the newly
                // stored music.
                mReleaseHandler.getPlayer().reset();
                mReleaseHandler.reload();
                setCdCover(musicInfo);
                // Re-checked after storing, so the trim button reflects the new music.
                mBtnReleaseTrimMusic.setEnabled(TalraLioImpl.getInstance().existsMusic(true));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Set to null after recycling, so a later checkFilter does not recycle the same bitmap a
        // second time.
        if (mLastBmp != null) {
            mLastBmp.recycle();
            mLastBmp = null;
        }
        super.onDestroyView();
    }
}

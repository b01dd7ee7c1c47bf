/*
 * Shows a single feed item full screen with its like and comment counts, comment dialog,
 * more-actions dialog and, for a type 2 first file, a looping video. The item comes from the
 * "data" argument in onCreate, and initComponents builds the player and controller before calling
 * initData, which binds views and listeners from itemsBean. EventBus events can replace itemsBean
 * and rerun initData, or trigger a WeChat share of the current item. onDestroyView releases the
 * player, clears the static CommentDialog reference and unregisters from EventBus, undoing what
 * initComponents set up.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.MoreDialogFragment;
import com.bralelix.mellevel_teacher.component.home.viewModle.RecommendVM;
import com.bralelix.mellevel_teacher.databinding.ItemHomeRecommend2Binding;
import com.bralelix.mellevel_teacher.wxapi.WXShareHelper;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlayerDetailFragment extends BaseFragment {
    /**
     * One player view, created in initComponents and moved into the layout's container by
     * startPlay each time initData plays a video.
     */
    private IjkVideoView mIjkVideoView;
    private VideoViewManager mVideoViewManager;
    private TikTokController mTikTokController;
    private ItemHomeRecommend2Binding binding;
    /**
     * Created in onCreate with the isPatriarch flag; the more button then shows or dismisses it
     * and passes in the current item's details.
     */
    private MoreDialogFragment moreDialogFragment;
    private RecommendVM recommendVM;
    /**
     * The item the screen shows; set from the arguments in onCreate and replaced whenever an
     * ItemsBean arrives on the event bus.
     */
    private NewSqureInfo.ItemsBean itemsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreDialogFragment = new MoreDialogFragment();
        // getArguments() must not be null and "data" must hold a serialized ItemsBean, or later
        // calls on itemsBean fail; a missing "isPatriarch" reads as false.
        itemsBean = (NewSqureInfo.ItemsBean) getArguments().getSerializable("data");
        boolean isPartment = getArguments().getBoolean("isPatriarch");
        // A new bundle carries only the isPatriarch flag on to the more dialog, and it is attached
        // before the dialog is ever shown.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPatriarch", isPartment);
        moreDialogFragment.setArguments(bundle);
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_home_recommend2, container, false);
        // Kept so onDestroyView can release the player through the manager as well as through
        // mIjkVideoView.
        mVideoViewManager = VideoViewManager.instance();
        return dataBinding;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Styles the status bar of the current activity from AppHook, not of getActivity(), and
        // then hides the support action bar.
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.touming).fitsSystemWindows(true).statusBarDarkFont(false).init();
        getContext().getSupportActionBar().hide();
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
        // The binding must be cast here before initData, which reads its views.
        binding = (ItemHomeRecommend2Binding) getReferenceDataBinding();
        // Registered here and unregistered in onDestroyView, so each view creation pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        recommendVM = new RecommendVM();
        mIjkVideoView = new IjkVideoView(getActivity());
        // Looping makes a played video restart when it ends.
        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(getActivity());
        mIjkVideoView.setVideoController(mTikTokController);
        mTikTokController.hideProgress();
        // Runs last because it needs binding, recommendVM, mIjkVideoView and mTikTokController to
        // be set.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player through the manager and the view, then drops the static comment
        // dialog so the next one is built fresh for a new activity.
        mVideoViewManager.releaseVideoPlayer();
        mIjkVideoView.release();
        CommentDialog.commentDialog=null;
        EventBus.getDefault().unregister(this);
        mTikTokController.setPlayState(3);
    }

    private void startPlay(String url) {
        // An Android view may have only one parent, so the player is taken out of any FrameLayout
        // it is in before it is added to this layout's container.
        FrameLayout frameLayout = binding.getRoot().findViewById(R.id.container);
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }
        // The cover image uses the first file's URL; initData calls this only after checking that
        // the file list is not empty.
        GlideUtils.displayImage1(mTikTokController.getThumb(), itemsBean.getFiles().get(0).getUrl());
        frameLayout.addView(mIjkVideoView);
        // The URL is set before start() so playback begins from the new source.
        mIjkVideoView.setUrl(url);
        mIjkVideoView.setScreenScale(0);
        mIjkVideoView.start();
    }

    @Subscribe
    public void onMainEvent(Object object) {
        // Any ItemsBean posted on the bus replaces the shown item with no id check, and initData
        // then rebinds every view and listener and plays again if the first file is type 2.
        if (object instanceof NewSqureInfo.ItemsBean) {
            itemsBean = (NewSqureInfo.ItemsBean) object;
            initData();
        } else if (object instanceof WXShareHelper.ShareType) {
            WXShareHelper.ShareType shareType = (WXShareHelper.ShareType) object;
            // Loads a D256x-sized image of the first file with preload() and builds the share only
            // once the bitmap arrives.
            Glide.with(AppHook.get().currentActivity()).asBitmap().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false leaves Glide's normal failure handling in place; a failed
                    // load shares nothing.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    WXShareHelper helper = new WXShareHelper();
                    byte[] bytes = helper.bitmapToByteArray(resource);
                    // For an item with id 42 the shared link is HOST_URL_NEW_INTERFACE +
                    // "/inwechat/share.html?id=42", titled with the summary, a dash and the school
                    // name from preferences.
                    helper.webPageShareToWx(shareType, HttpCommonConst.HOST_URL_NEW_INTERFACE + "/inwechat/share.html?id=" +itemsBean.getId(),
                            itemsBean.getSummary() + "-" + SharedPreferencesUtil.getSchoolName(AppHook.get().currentActivity()), "【@你】 宝贝精彩在你身边", bytes);
                    return false;
                }
            }).load(GlideUtils.getDimensionUrl(itemsBean.getFiles().get(0).getUrl(), itemsBean.getFiles().get(0).getType(), GlideUtils.Dimension.D256x)).preload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing goes through the controller so its state matches the paused video.
        mTikTokController.doPause();
    }
    public void initData() {
        // Both counts are formatted by recommendVM.getLickCount before display.
        binding.dianzanCount.setText(recommendVM.getLickCount(itemsBean.getLikeCount()));
        binding.commentCount.setText(recommendVM.getLickCount(itemsBean.getCommentCount()));
        binding.btPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the lowest bit of flags is tested: flags 3 gives 3 & 1 = 1, so a toast is
                // shown and no dialog opens, while flags 2 gives 0 and goes on.
                if ((itemsBean.getFlags() & 0x0001) == 1) {
                    ShowUtil.showToast("本视频无法评论");
                    return;
                }
                // Comments for the item id are requested first; the dialog is shown and wired up
                // only if the current activity is not finishing.
                CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getDataInfo("" + itemsBean.getId());
                if (!AppHook.get().currentActivity().isFinishing()) {
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).show();
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getClose().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommentDialog.getCommentDialog(AppHook.get().currentActivity()).isShowing()) {
                                CommentDialog.getCommentDialog(AppHook.get().currentActivity()).dismiss();
                            }
                        }
                    });
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getFasong().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is checked again at send time because itemsBean may have
                            // been replaced by an event after the dialog opened.
                            if ((itemsBean.getFlags() & 0x0001) == 1) {
                                ShowUtil.showToast("本视频无法评论");
                                return;
                            }
                            // Blank input shows a toast and sends nothing.
                            if (TextUtils.isEmpty(CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getContent().getText().toString())) {
                                ShowUtil.showToast("写点什么吧");
                                return;
                            }
                            // sendComment needs the content id and the count it raises on success.
                            SectionContent sectionContent = new SectionContent();
                            sectionContent.id = itemsBean.getId();
                            sectionContent.commentCount = itemsBean.getCommentCount();
                            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).sendComment(sectionContent, CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getContent().getText().toString(), null);
                        }
                    });
                }
            }

        });
        // The heart starts red or gray from isSelfLiked; recommendVM.setInfo gets the button on
        // click so it can update the same view.
        if (itemsBean.isSelfLiked()) {
            binding.btDianzan.setImageResource(R.mipmap.ic_heart_red);
        } else {
            binding.btDianzan.setImageResource(R.mipmap.ic_heart_gray);
        }
        binding.btDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendVM.setInfo(itemsBean, binding.btDianzan);
            }
        });
        // Video plays only when there is at least one file, the first is type 2, and the fragment
        // is attached.
        if (itemsBean.getFiles().size() > 0) {
            if (itemsBean.getFiles().get(0).getType() == 2) {
                if (isAdded()) {
                    startPlay(itemsBean.getFiles().get(0).getUrl());
                }
            }
        }
        binding.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The send button in this layout is hidden; comments are sent only from the comment
        // dialog.
        binding.btFasong.setVisibility(View.INVISIBLE);
        binding.name.setText("@" + itemsBean.getUser().getNickname());
        binding.content.setText(itemsBean.getSummary());
        binding.back.setVisibility(View.VISIBLE);
        GlideUtils.circleImage(itemsBean.getUser().getAvatarUrl(), binding.head);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes whatever activity AppHook reports as current, not necessarily
                // getActivity().
                AppHook.get().currentActivity().finish();
            }
        });
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the dialog fragment has a dialog and getShowsDialog() is true it is
                // dismissed; otherwise it is shown under the child fragment manager with the tag
                // "moreDialogFragment".
                if (moreDialogFragment != null && moreDialogFragment.getDialog() != null) {
                    if (moreDialogFragment.getShowsDialog()) {
                        moreDialogFragment.dismiss();
                    } else {
                        moreDialogFragment.show(getChildFragmentManager(), "moreDialogFragment");
                    }
                } else {
                    moreDialogFragment.show(getChildFragmentManager(), "moreDialogFragment");
                }
                // The video URL, user id, content id and flags are passed after show(), on both
                // the show and the dismiss path, so the dialog always holds the current
                // itemsBean's values.
                if (itemsBean.getFiles().size() > 0) {
                    moreDialogFragment.setVideoUrl(itemsBean.getFiles().get(0).getUrl());
                }
                moreDialogFragment.setUserID(itemsBean.getUser().getId());
                moreDialogFragment.setContentId(itemsBean.getId());
                moreDialogFragment.setFlag(itemsBean.getFlags());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows one submission awaiting review and lets the reviewer approve or reject it; the submission
 * arrives as a serialized NewSqureInfo.ItemsBean under "data". The first file's type picks the
 * media: 2 plays that file's URL in a looping IjkVideoView inside the container frame, and 0 shows
 * every file URL in an auto-playing banner. Both buttons send the item's id through
 * VideoExamineVM.AuditContent. An EventBus "AuditContent" message carrying a list then hides the
 * buttons, and onDestroy releases the player.
 */
package com.bralelix.mellevel_teacher.component.videomanager;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videomanager.vm.VideoExamineVM;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineDetailsBinding;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class VideoExamineDetailActivity extends BaseRxActivity {
    private ActivityVideoExamineDetailsBinding binding;
    private NewSqureInfo.ItemsBean itemsBean;
    /**
     * Filled only for image posts, in file order, and then handed to the banner.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();
    private VideoExamineVM videoExamineVM;
    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_video_examine_details);
        itemsBean= (NewSqureInfo.ItemsBean) getIntent().getExtras().getSerializable("data");
        videoExamineVM=new VideoExamineVM();
        // Registered before the buttons can be tapped so the AuditContent broadcast reaches
        // onMainEvent; it is unregistered first thing in onDestroy.
        EventBus.getDefault().register(this);
        initComponentData();
        frameLayout = binding.getRoot().findViewById(R.id.container);
        banner=binding.getRoot().findViewById(R.id.banner);
        // Only the first file's type is checked, and at least one file is required. Type 2 takes
        // the video path, type 0 the banner path, and any other value leaves both views at their
        // layout-default visibility.
        int type = itemsBean.getFiles().get(0).getType();
        if (type == 2) {
            frameLayout.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            startPlay(itemsBean.getFiles().get(0).getUrl());
        } else if (type == 0) {
            frameLayout.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            List<NewSqureInfo.ItemsBean.FilesBean> files = itemsBean.getFiles();
            for (int i = 0; i < files.size(); i++) {
                imageUrl.add(files.get(i).getUrl());
            }
            setBanner();
        }

    }

    private VideoViewManager mVideoViewManager;
    private IjkVideoView mIjkVideoView;
    private TikTokController mTikTokController;

    private FrameLayout frameLayout;
    private Banner banner;


    /**
     * Configures the banner over imageUrl with Glide-loaded pages, the default transition and
     * automatic rotation every 3000 ms, then starts it; imageUrl must already be filled.
     */
    private void setBanner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageUrl);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);

        binding.banner.start();
    }
    /**
     * The banner calls this once per page; path is one URL string from imageUrl and goes straight
     * to Glide.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
    @Override
    public void initComponents() {
        super.initComponents();

        // Builds a looping IjkVideoView driven by a TikTokController. startPlay and onPause both
        // depend on these objects existing before they run.
        mVideoViewManager = VideoViewManager.instance();
        //创建IjkVideoView实例
        mIjkVideoView = new IjkVideoView(this);


        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()//循环播放
                .build();
        mIjkVideoView.setPlayerConfig(config);

        //创建TikTokController实例
        mTikTokController = new TikTokController(this);
        //设置控制器
        mIjkVideoView.setVideoController(mTikTokController);


    }
    public void initComponentData() {
        // Final so both button callbacks can share it; it holds only this item's id.
        final List<Integer> list = new ArrayList<>();
        list.add(itemsBean.getId());
        RxViewEvent.rxEvent(binding.bac, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        binding.name.setText(itemsBean.getSummary());
        if (itemsBean.getFiles().size() > 0) {

            GlideUtils.displayImage1(binding.pic, itemsBean.getFiles().get(0).getUrl());
        }
        binding.parentName.setText(itemsBean.getUser().getNickname());
        GlideUtils.circleImage(itemsBean.getUser().getAvatarUrl(), binding.head);
        RxViewEvent.rxEvent(binding.no, new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // The reject button sends "2" and 2, while the approve button below sends
                        // "1" and 1 for the same id list.
                        videoExamineVM.AuditContent("2", list, 2);

                    }
                });
        RxViewEvent.rxEvent(binding.player, new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

            }
        });
        RxViewEvent.rxEvent(binding.ok, new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        videoExamineVM.AuditContent("1", list, 1);

                    }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        mTikTokController.doPause();
    }

    /**
     * The shared view is detached from any previous FrameLayout parent first, because an Android
     * View can have only one parent and addView would throw otherwise.
     */
    private void startPlay(String url) {
        //先移除VideoView，避免被其他VideoView贡献了
        ViewParent parent = mIjkVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mIjkVideoView);
        }


        if (itemsBean.getFiles().size() > 0) {

            // Loads the video URL into the controller's thumbnail image so a preview shows while
            // playback starts.
            GlideUtils.displayImage1(mTikTokController.getThumb(), url);
        }


        //将VideoView添加到播放器容器中
        frameLayout.addView(mIjkVideoView);

        mIjkVideoView.setUrl(url);

        mIjkVideoView.setScreenScale(0);
        //开始播放
        mIjkVideoView.start();
    }
    @Subscribe
    public void onMainEvent(EventMsg mMessage) {
        // Any AuditContent event with a non-null list hides both buttons, whichever item it
        // concerned; INVISIBLE keeps their layout space.
        if (mMessage.getMsg().equals("AuditContent")){
            if (mMessage.getList()!=null) {
                binding.no.setVisibility(View.INVISIBLE);
                binding.ok.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event arrives during teardown, then releases
        // both the manager's player and this view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mVideoViewManager != null) {
            mVideoViewManager.releaseVideoPlayer();
        }
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }
}

/*
 * Shows a pull-to-refresh, one-item-per-page vertical feed in which a single shared video player
 * follows the selected page. A ViewPagerLayoutManager reports paging: the first page is prepared
 * on init, each new selection moves the player into that row's container and starts it for type 2
 * files, and a released current page releases the player. Pages load through onLoadingPage, which
 * builds the request, and getDataInfo, which runs it and hands items to the base class. EventBus
 * events update a row's counts or toggle the more dialog; registration starts in
 * initComponentsData and ends in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.home.MoreDialogFragment;
import com.bralelix.mellevel_teacher.component.home.adapter.RecommendAdapter;
import com.bralelix.mellevel_teacher.component.home.bean.MoreDialogshowBean;
import com.bralelix.mellevel_teacher.component.home.model.RecommendModel;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.OnViewPagerListener;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.ViewPagerLayoutManager;
import com.bralelix.mellevel_teacher.yby.widget.controller.TikTokController;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class RecommendFragment extends BasePullRefreshRecyclerFragment<RecommendAdapter, NewSqureInfo.ItemsBean> {
    private static final String TAG = "RecommendFragment";
    private RecyclerView mRecyclerView;
    /**
     * Starts at 0, so selecting page 0 again does not restart it; onInitComplete prepares page 0
     * instead.
     */
    private int mCurrentPosition;
    private TikTokController mTikTokController;
    private IjkVideoView mIjkVideoView;
    private RecommendAdapter recommendAdapter;
    private MoreDialogFragment moreDialogFragment;
    /**
     * Stays -1 in this class and is sent to the service as the string "-1".
     */
    private int id = -1;
    /**
     * Sent with each page request; -1 until the first successful response stores getTotalItems().
     */
    private int totalItem = -1;
    /**
     * Set in onLoadingPage and used by getDataInfo, so getDataInfo must not run before a page has
     * been requested.
     */
    private Observable<ApiResponseNoDataWraper<NewSqureInfo>> httpInterface = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreDialogFragment = new MoreDialogFragment();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setStatusBarTransparent();
        mIjkVideoView = new IjkVideoView(getActivity());
        PlayerConfig config = new PlayerConfig.Builder()
                .setLooping()
                .build();
        mIjkVideoView.setPlayerConfig(config);
        mTikTokController = new TikTokController(getActivity());
        mIjkVideoView.setVideoController(mTikTokController);
        mRecyclerView = getRecyclerView();
        recommendAdapter = new RecommendAdapter();
        recommendAdapter.registerViewType(new RecommendModel());
        // Vertical paging, one row per screen, which makes findViewByPosition in startPlay find
        // the selected row.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        setAdapter(recommendAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the page that holds the player releases it; releasing a
                // neighbouring page leaves playback running.
                if (mCurrentPosition == position) {
                    mIjkVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // startPlay only attaches and sets the URL, so playback is started here, and only
                // when the first file is type 2.
                if (mCurrentPosition != position) {
                    startPlay(position);
                    mCurrentPosition = position;
                    if (recommendAdapter.getItem(position).getFiles().size() > 0
                            && recommendAdapter.getItem(position).getFiles().get(0).getType() == 2) {
                        mIjkVideoView.start();
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // This hint can arrive before initComponentsData has created mIjkVideoView; the
            // resulting exception is swallowed, as is any other.
            if (isVisibleToUser == false) {
                mIjkVideoView.pause();
            } else {
                // Becoming visible reloads the feed through onRefresh and resumes the player.
                onRefresh();
                mIjkVideoView.start();

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoadingPage(int pageIndex, int pageSize, boolean refresh) {
        // Every request asks for 20 items whatever pageSize is, together with the stored id and
        // totalItem.
        httpInterface = BabyApplication.service().GetSectionContents(id + "", pageIndex, 20, totalItem);
        getDataInfo(refresh);
    }

    /**
     * Needs position to be below getItemCount. Takes the container from the view at position.
     * The URL changes only for type 2 files, and start is not called here.
     */
    private void startPlay(int position) {
        // An empty adapter, or a row not laid out yet so findViewByPosition returns null, leaves
        // the player where it is.
        if (recommendAdapter.getItemCount() > 0) {
            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);
            if (itemView == null) {
                return;
            }
            FrameLayout frameLayout = itemView.findViewById(R.id.container);
            // A non-video first file still sets the cover image but keeps the previous URL.
            if (recommendAdapter.getItem(position).getFiles().size() > 0) {
                if (recommendAdapter.getItem(position).getFiles().get(0).getType() == 2) {
                    mIjkVideoView.setUrl(recommendAdapter.getItem(position).getFiles().get(0).getUrl());
                }
                GlideUtils.displayImage1(mTikTokController.getThumb(), recommendAdapter.getItem(position).getFiles().get(0).getUrl());
            }

            // The player is removed from its old row's container before being added here, since a
            // view can have only one parent.
            ViewParent parent = mIjkVideoView.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(mIjkVideoView);
            }
            frameLayout.addView(mIjkVideoView);
            mIjkVideoView.setScreenScale(0);
        }
    }

    @Subscribe
    public void onMainEvent(Object object) {
        if (object instanceof NewSqureInfo.ItemsBean) {
            NewSqureInfo.ItemsBean itemsBean = (NewSqureInfo.ItemsBean) object;
            // Counts and like state are copied onto the list row with the same id, that row is
            // redrawn, and startPlay puts the player back into its container; the loop stops at
            // the first match, and an id with no match changes nothing.
            if (itemsBean != null && recommendAdapter != null) {
                if (recommendAdapter.getItemCount() > 0) {
                    for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
                        if (recommendAdapter.getListData().get(i).getId() == itemsBean.getId()) {
                            recommendAdapter.getListData().get(i).setCommentCount(itemsBean.getCommentCount());
                            recommendAdapter.getListData().get(i).setLikeCount(itemsBean.getLikeCount());
                            recommendAdapter.getListData().get(i).setSelfLiked(itemsBean.isSelfLiked());
                            recommendAdapter.notifyItemChanged(i);
                            startPlay(i);
                            return;
                        }
                    }
                }
            }
        } else if (object instanceof MoreDialogshowBean) {
            try {
                // The same show-or-dismiss toggle as the detail screen's more button; exceptions
                // from showing or dismissing are printed and otherwise ignored.
                if (moreDialogFragment != null && moreDialogFragment.getDialog() != null) {
                    if (moreDialogFragment.getShowsDialog()) {
                        moreDialogFragment.dismiss();
                    } else {
                        moreDialogFragment.show(getChildFragmentManager(), "moreDialogFragment");
                    }
                } else {
                    moreDialogFragment.show(getChildFragmentManager(), "moreDialogFragment");
                }
                // Only the video URL is passed to the dialog here.
                moreDialogFragment.setVideoUrl(((MoreDialogshowBean) object).videoUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroyView() {
        // The player is released before the base class tears down the view, and the bus is
        // unregistered last.
        mIjkVideoView.release();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //获取首页资料的接口
    public void getDataInfo(final boolean refresh) {
        // Results are delivered through RxFactory.callerSchedulers(); every branch below except a
        // successful response with null data ends the load through onLoadingCompleted or
        // showOnEmpty.
        httpInterface.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NewSqureInfo>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                        // An HTTP error completes the load with an empty list so the refresh or
                        // load-more state ends.
                        onLoadingCompleted(new ArrayList<>(), refresh);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NewSqureInfo> deviceIdModle) {
                        // A ret other than "0" is treated like an error and completes with an
                        // empty list.
                        if (deviceIdModle.getRet().equals("0")) {
                            //如果有数据渲染表里数据
                            if (deviceIdModle.getData() != null) {
                                totalItem=deviceIdModle.getData().getTotalItems();
                                // An empty first page shows the empty view instead of completing;
                                // an empty later page is passed on as a normal, empty completion.
                                if (getCurrentPage() == 1 && deviceIdModle.getData().getItems().size() == 0) {
                                    showOnEmpty(true);
                                } else {
                                    onLoadingCompleted(deviceIdModle.getData().getItems(), refresh);
                                }
                            }

                        } else {
                            onLoadingCompleted(new ArrayList<>(), refresh);

                        }
                    }
                });
    }

}

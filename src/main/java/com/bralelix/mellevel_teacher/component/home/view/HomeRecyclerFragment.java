/*
 * Shows one section's square items as a pull-to-refresh, two-column grid that is filled page by
 * page from the server. The section id comes from the fragment arguments. onLoadingPage builds the
 * request for a page, and getDataInfo runs it and passes the items to the base class through
 * onLoadingCompleted. An EventBus subscriber either patches one item's counts in place or reloads
 * the list, and video players in rows that leave the screen are stopped.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.HttpAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.adapter.RecommendAdapter;
import com.bralelix.mellevel_teacher.component.home.model.HomeRecyModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class HomeRecyclerFragment extends BasePullRefreshRecyclerFragment<RecommendAdapter, NewSqureInfo.ItemsBean> {

    private int id;
    RecommendAdapter recommendAdapter;
    /**
     * Set by onLoadingPage just before getDataInfo subscribes to it; getDataInfo relies on that
     * order.
     */
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> httpInterface = null;
    RecyclerView recyclerView;
    private Bundle bundle;
    /**
     * Total item count from the last successful response, sent with the next page request. It is
     * -1 until a response has arrived.
     */
    private int totalItems = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments that carry an int under the key "id".
        id = getArguments().getInt("id");

        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {

            // Refreshes on every visibility change, whether the page is shown or hidden. Any
            // exception from the refresh is printed and then dropped.
            onRefresh();
            Log.e("tag", "isVisibleToUser" + isVisibleToUser);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        recyclerView = getRecyclerView();
        // Adds 100 pixels of top padding above the first row.
        recyclerView.setPadding(0, 100, 0, 0);
        initView();
    }

    @Subscribe
    public void onMainEvent(NewSqureInfo.ItemsBean item) {

        // Events are ignored until the adapter holds items. An id of -2 asks for a full reload.
        // Any other id updates the first row with that id, copying its comment count, like count
        // and liked flag, and redraws only that row. An id with no matching row changes nothing.
        if (item != null && recommendAdapter != null && recommendAdapter.getItemCount() > 0) {
            if (item.getId() != -2) {
                for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
                    if (recommendAdapter.getListData().get(i).getId() == item.getId()) {
                        recommendAdapter.getListData().get(i).setCommentCount(item.getCommentCount());
                        recommendAdapter.getListData().get(i).setLikeCount(item.getLikeCount());
                        recommendAdapter.getListData().get(i).setSelfLiked(item.isSelfLiked());
                        recommendAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            } else {
                onRefresh();
            }
        }

    }

    private void initView() {

        recommendAdapter = new RecommendAdapter();
        recommendAdapter.registerViewType(new HomeRecyModel());

        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {

                bundle = new Bundle();
                // The clicked item is passed as the serializable "data" extra to
                // PersonalHookActivity, which hosts PlayerDetailFragment.
                bundle.putSerializable("data", recommendAdapter.getItem(position));
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PlayerDetailFragment.class.getName(), "", bundle);
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // Rows without a video_player view are skipped. A player in full screen keeps
                // playing even after its row scrolls away.
                IjkVideoView ijkVideoView = (IjkVideoView) view.findViewById(R.id.video_player);
                if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                    ijkVideoView.stopPlayback();
                }
            }
        });
    }

    public void getDataInfo(boolean isRefresh) {
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<NewSqureInfo>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<NewSqureInfo>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                if (response != null)
                    Log.e("response", response.toString() + "/");
                // On an HTTP error an empty page is reported, so the base class still ends its
                // loading state.
                onLoadingCompleted(new ArrayList<NewSqureInfo.ItemsBean>(), isRefresh);
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<NewSqureInfo> deviceIdModle) {
                // A ret of "0" means success, and totalItems is then updated. An empty first page
                // shows the empty view instead of a list, while other pages, empty or not, go to
                // onLoadingCompleted. Any other ret is reported as an empty page.
                if (deviceIdModle.getRet().equals("0")) {
                    if (deviceIdModle.getData() != null) {

                        totalItems = deviceIdModle.getData().getTotalItems();
                        if (getCurrentPage() == 1 && deviceIdModle.getData().getItems().size() == 0) {
                            showOnEmpty(true);
                        } else {
                            onLoadingCompleted(deviceIdModle.getData().getItems(), isRefresh);
                        }

                    }
                } else {
                    onLoadingCompleted(new ArrayList<NewSqureInfo.ItemsBean>(), isRefresh);
                }
            }

        });
    }

    @Override
    public void onLoadingPage(final int pageIndex, int pageCount, final boolean isRefresh) {

        // The page size is fixed at 10. For example, page 2 of section 7 sends "7", 2, 10 and the
        // last known total.
        httpInterface = BabyApplication.service().GetSectionContents(id + "", pageIndex, 10, totalItems);
        getDataInfo(isRefresh);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

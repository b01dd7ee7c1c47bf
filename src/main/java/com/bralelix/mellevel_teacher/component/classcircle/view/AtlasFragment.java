/*
 * Shows the signed-in user's content items in a three-column grid, loading them page by page from
 * GetUserContentsV2 and handing each page to the pull-to-refresh base class. Each request
 * continues from the pageNo and cacheId that the previous response returned, and both are reset
 * whenever a load starts from the top. Tapping an item opens ShortVideoSnapActivity with the whole
 * list loaded so far. Event bus messages change the grid in place: they update one item's comment
 * and like data, reload the list, or remove a deleted item.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.MediaDeleteEventMsg;
import com.bralelix.mellevel_teacher.component.home.adapter.AtlasListAdapter;
import com.bralelix.mellevel_teacher.component.home.model.NewAtlasRecyModel;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class AtlasFragment extends BasePullRefreshRecyclerFragment<AtlasListAdapter, SectionContent> {
    private AtlasListAdapter atlasAdapter;
    private RecyclerView recyclerView;

    /**
     * Compared with the id carried by refresh events and passed to the snap activity on item
     * click. A refresh message reloads this grid only when its id is "all" or equals this value.
     */
    private int sectionId;
    private int uid;
    /**
     * Server-side page cursor. It starts at 1, is replaced by the nextPageNo of each successful
     * response, and is reset to 1 together with cacheId whenever a reload starts from the top.
     */
    private int pageNo = 1;
    /**
     * Token sent back with each page request. It is null on the first request and after every
     * reset, then taken from each response's cacheId.
     */
    private String cacheId = null;

    /**
     * Time of the last accepted item tap in milliseconds, used to ignore taps that come within 600
     * ms of it.
     */
    private long lastClickTime = 0L;
    private boolean isDataInited = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored id leaves uid at 0. Any other id must be a decimal integer, or
        // Integer.valueOf throws NumberFormatException here.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getNId())) {
            uid = Integer.valueOf(SharedPreferencesUtil.getNId());
        }

        EventBus.getDefault().register(this);
    }


    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        recyclerView = getRecyclerView();
        initView();
    }

    private void initView() {
        atlasAdapter = new AtlasListAdapter();
        atlasAdapter.registerViewType(new NewAtlasRecyModel());
        recyclerView.setBackgroundColor(getResources().getColor(R.color.f5f5f5));
        recyclerView.setPadding(20, 0, 20, 0);
        // With three columns the items fill each row from left to right. The padding set above is
        // in raw pixels, not dp.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        setAdapter(atlasAdapter);

        atlasAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Example: a tap accepted at 1000 ms blocks a second tap at 1400 ms (400 < 600)
                // but lets one through at 1600 ms. The whole current list and the tapped position
                // are passed on, so the next screen opens at that item.
                if (System.currentTimeMillis() - lastClickTime >= 600L) {
                    lastClickTime = System.currentTimeMillis();
                    ShortVideoSnapActivity.launchActivity(AppHook.get().currentActivity(), atlasAdapter.getListData(), position, sectionId, 1);
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        // When a row is detached as it scrolls away, any video player in it is
                        // stopped so playback does not go on off screen. A full-screen player is
                        // left running because it is no longer shown inside the row.
                        IjkVideoView ijkVideoView = (IjkVideoView) view.findViewById(R.id.video_player);
                        if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                            ijkVideoView.stopPlayback();
                        }
                    }
                });
    }

    @Subscribe
    public void onMainEvent(Object object) {
        /**
         * 处理评论模块数据变动
         */
        if (object instanceof SectionContent) {
            SectionContent itemsBean = (SectionContent) object;
            if (itemsBean != null && atlasAdapter != null && atlasAdapter.getItemCount() > 0) {
                SectionContent sectionContent;
                // Only the first item whose id matches gets the new comment count, like count and
                // like flag, and only that row is redrawn. Ids are compared by their string form,
                // so they match on printed value.
                for (int i = 0; i < atlasAdapter.getListData().size(); i++) {
                    sectionContent = atlasAdapter.getListData().get(i);
                    if (String.valueOf(sectionContent.id).equals(String.valueOf(itemsBean.id))) {
                        atlasAdapter.getListData().get(i).commentCount = itemsBean.commentCount;
                        atlasAdapter.getListData().get(i).likeCount = itemsBean.likeCount;
                        atlasAdapter.getListData().get(i).selfLiked = itemsBean.selfLiked;
                        atlasAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
            return;
        }

        /**
         * 处理eventMsg事件
         */
        if (object instanceof EventMsg) {
            EventMsg eventMsg = (EventMsg) object;
            if (eventMsg.getMsg().equals("REFRESH_NEW_KIND_LIST") || "REFRESH_SCHOOL".equals(eventMsg.getMsg())) {
                if (getActivity() != null) {
                    // A reload for every section ("all") or for this section's id restarts paging
                    // at page 1 with no cache token before calling onRefresh. A refresh with any
                    // other id is ignored.
                    if ("all".equals(eventMsg.getMsg_id())) {
                        pageNo = 1;
                        cacheId = null;
                        onRefresh();
                    } else if (sectionId == Integer.valueOf(eventMsg.getMsg_id())) {
                        pageNo = 1;
                        cacheId = null;
                        onRefresh();
                    }
                }
                return;
            } else if (eventMsg.getMsg().equals("edit_work")) {
                // This branch calls onRefresh without resetting pageNo or cacheId itself.
                Log.e("TAG", "编辑刷新");
                onRefresh();
                return;
            }
            return;
        }

        /**
         * 处理删除事件
         */
        if (object instanceof MediaDeleteEventMsg) {
            MediaDeleteEventMsg deleteEventMsg = (MediaDeleteEventMsg) object;
            // Only deletions of type 1 touch this grid; other types fall through to the return
            // below.
            if (1 == deleteEventMsg.deleteType) {
                if (deleteEventMsg != null && atlasAdapter != null && atlasAdapter.getItemCount() > 0) {
                    int position = -1;
                    int size = atlasAdapter.getListData().size();
                    for (int i = 0; i < size; i++) {
                        if (atlasAdapter.getListData().get(i).id.intValue() == deleteEventMsg.contentId) {
                            position = i;
                            break;
                        }
                    }
                    // the deleted content is not in this list
                    if (position < 0) {
                        return;
                    }
                    atlasAdapter.getListData().remove(position);
                    atlasAdapter.notifyItemRemoved(position);
                    // The rows after the removed one each move up by one. Example: with 5 items
                    // and index 1 removed, the range starts at 1 and covers 3 rows, the ones now
                    // at positions 1 to 3, so their bound positions are refreshed.
                    atlasAdapter.notifyItemRangeChanged(position, size - position - 1);
                }
            }
            return;
        }
    }

    @Override
    public void onLoadingPage(int currentPage, int pageSize, final boolean forceUpdate) {
        // Pages are requested 18 at a time, so a list holding fewer than 10 items past the first
        // page is treated as complete. The load then finishes with an empty list and no request is
        // made.
        if (currentPage > 1 && atlasAdapter.getItemCount() < 10) {
            getStateController().showContent(true);
            onLoadingCompleted(new ArrayList<>(), forceUpdate);
            return;
        }

        // Without a stored id no request is sent, and the base class is not told that loading
        // finished.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getNId())) {
            getDataInfo(forceUpdate);
        }
    }

    public void getDataInfo(final boolean forceUpdate) {
        // A forced load restarts from the first page and drops the cache token. Otherwise the
        // request continues from the pageNo and cacheId left by the last response.
        if (forceUpdate) {
            pageNo = 1;
            cacheId = null;
        }
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        // Always asks for 18 items starting at pageNo for uid. The currentPage and pageSize passed
        // in by the base class are not used to build the request.
        HttpRetrofitUtils.API().GetUserContentsV2(uid, 0, pageNo, 18, cacheId)
                .compose(RxFactory.<Response<PagingListModule<SectionContent>>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<PagingListModule<SectionContent>>, PagingListModule<SectionContent>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String msg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(msg);
                        // On failure the load completes with no items, so the base class still
                        // leaves its loading state.
                        onLoadingCompleted(new ArrayList<>(), forceUpdate);
                    }

                    @Override
                    public void onHttpSuccess(PagingListModule<SectionContent> model) {
                        ProgressDialogUtils.dismissDialog();
                        List<SectionContent> sectionModles = model.items;

                        // The cursor and token are stored before the empty check, so the next page
                        // request continues from where the server left off.
                        pageNo = model.nextPageNo;
                        cacheId = model.cacheId;
                        // An empty first page switches to the empty view. An empty later page is
                        // passed on like any other page.
                        if (getCurrentPage() == 1 && sectionModles.size() == 0) {
                            showOnEmpty(true);
                        } else {
                            onLoadingCompleted(sectionModles, forceUpdate);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}

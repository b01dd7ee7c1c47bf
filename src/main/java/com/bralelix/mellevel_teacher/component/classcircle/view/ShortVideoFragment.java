/*
 * Shows a user's content items in a three-column grid, loaded page by page from GetUserContentsV2,
 * and keeps that list in step with events posted on EventBus. The pull-refresh base class asks for
 * pages through onLoadingPage, which calls getDataInfo. The response is handed back with
 * onLoadingCompleted, or showOnEmpty when the first page is empty. pageNo and cacheId carry the
 * paging position between requests: each response advances them, and a full reload or a refresh
 * event resets them. Events can patch counts on one item, remove a deleted item, or trigger a
 * reload. The fragment registers for events in onCreate and unregisters in onDestroyView.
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
import com.bralelix.mellevel_teacher.component.home.model.NewShortVideoRecyModel;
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

public class ShortVideoFragment extends BasePullRefreshRecyclerFragment<AtlasListAdapter, SectionContent> {
    private RecyclerView recyclerView;
    private AtlasListAdapter atlasAdapter;
    /**
     * Page number for the next request. It is overwritten by module.nextPageNo after each success
     * and reset to 1 on a full reload.
     */
    private int pageNo = 1;
    /**
     * Paging token returned by the server. It is null for a first-page request and is then
     * replaced by each response's cacheId.
     */
    private String cacheId = null;
    private int userId, sectionId;
    /**
     * Time of the last accepted item click, used to ignore rapid repeat taps.
     */
    private long lastClickTime = 0;
    private boolean isDataInited = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored id leaves userId at 0, and onLoadingPage then makes no request.
        // Integer.valueOf throws NumberFormatException when the stored id is not numeric.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getNId())) {
            userId = Integer.valueOf(SharedPreferencesUtil.getNId());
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
        atlasAdapter.registerViewType(new NewShortVideoRecyModel());
        // setPadding takes pixels, so the 20px side inset looks narrower on dense screens.
        recyclerView.setPadding(20, 0, 20, 0);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.main_text_white));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        setAdapter(atlasAdapter);
        atlasAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Only accepted clicks update lastClickTime. With taps at 0, 500 and 700 ms, the
                // first opens the player, 500 is ignored, and 700 opens it again because 700 - 0
                // >= 600.
                if (System.currentTimeMillis() - lastClickTime < 600) {//快速点击
                } else {
                    lastClickTime = System.currentTimeMillis();
                    // The whole current list and the tapped position are passed, so the opened
                    // screen starts at that item.
                    ShortVideoSnapActivity.launchActivity(AppHook.get().currentActivity(), atlasAdapter.getListData(), position, sectionId,1);
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View childView) {

            }
            @Override
            public void onChildViewDetachedFromWindow(View childView) {
                // When a cell scrolls out of the grid its player is stopped, unless it is in full
                // screen, so off-screen items do not keep playing.
                IjkVideoView ijkVideoView = (IjkVideoView) childView.findViewById(R.id.video_player);
                if (ijkVideoView != null) {
                    if (!ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }
            }
        });
    }
    @Subscribe
    public void onMainEvent(Object msg) {
        // A SectionContent event carries updated counters for one item. Ids are compared as
        // strings, and only the first match is patched and rebound.
        if (msg instanceof SectionContent) {
            SectionContent itemsBean = (SectionContent) msg;
            if (itemsBean == null || atlasAdapter == null || atlasAdapter.getItemCount() <= 0) {
                return;
            }
            for (int index = 0; index < atlasAdapter.getListData().size(); index++) {
                if (String.valueOf(atlasAdapter.getListData().get(index).id).equals(String.valueOf(itemsBean.id))) {
                    atlasAdapter.getListData().get(index).commentCount = itemsBean.commentCount;
                    atlasAdapter.getListData().get(index).likeCount = itemsBean.likeCount;
                    atlasAdapter.getListData().get(index).selfLiked = itemsBean.selfLiked;
                    atlasAdapter.notifyItemChanged(index);
                    break;
                }
            }
        } else if (msg instanceof EventMsg) {
            EventMsg msgs = (EventMsg) msg;
            // A refresh event with msg_id "all" always reloads from page 1. Any other msg_id is
            // parsed as an int and reloads only when it equals sectionId. The getActivity check
            // skips the reload while the fragment is detached.
            if (msgs.getMsg().equals("REFRESH_NEW_KIND_LIST") || "REFRESH_SCHOOL".equals(msgs.getMsg())) {
                if (getActivity() == null) {
                    return;
                }
                if ("all".equals(msgs.getMsg_id())) {
                    pageNo = 1;
                    cacheId = null;
                    onRefresh();
                } else {
                    if (sectionId == Integer.valueOf(msgs.getMsg_id())) {
                        pageNo = 1;
                        cacheId = null;
                        onRefresh();
                    }
                }
            } else if (msgs.getMsg().equals("edit_work")) {
                Log.e("TAG","编辑刷新");
                onRefresh();
            }
        }else if( msg instanceof MediaDeleteEventMsg){
            MediaDeleteEventMsg deleteEventMsg= (MediaDeleteEventMsg) msg;
            // Only deletes whose deleteType is 1 are applied to this list. Other types fall
            // through and nothing changes.
            if(1==deleteEventMsg.deleteType){
                if (deleteEventMsg == null || atlasAdapter == null || atlasAdapter.getItemCount() <= 0) {
                    return;
                }
                // size is read before the removal. notifyItemRangeChanged(index, size - index - 1)
                // rebinds from the removed slot to the new end. For example, size 10 and index 3
                // rebind 6 positions starting at 3.
                int size = atlasAdapter.getListData().size();
                int index=-1;
                for (int i = 0; i < size; i++) {
                    // The item's boxed id is unboxed and compared with the deleted contentId.
                    if(atlasAdapter.getListData().get(i).id.intValue()==deleteEventMsg.contentId){
                        index=i;
                        break;
                    }
                }
                // 列表中没有被删除的内容
                if (index < 0) {
                    return;
                }
                // The item is removed from the backing list before the notifications, so the
                // adapter's count already matches when notifyItemRemoved runs.
                atlasAdapter.getListData().remove(index);
                atlasAdapter.notifyItemRemoved(index);//通知移除的某项
                atlasAdapter.notifyItemRangeChanged(index, size - index - 1);
            }
        }
    }
    @Override
    public void onLoadingPage(int page, int size, boolean isAlways) {
        // A request for page 2 or later while the grid holds fewer than 10 items is treated as no
        // more data. For example, a first page of 7 items completes the next load with an empty
        // list and no request is sent.
        if(page>1 && atlasAdapter.getItemCount()<10){
             getStateController().showContent(true);
             onLoadingCompleted(new ArrayList<>(), isAlways);
        }else{
            // Without a stored id no request is made, and the loading state is not completed here.
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getNId())) {
                getDataInfo(isAlways);
            }
        }
    }
    public void getDataInfo(boolean isAlways) {
        // A full reload restarts paging, so the server is asked for page 1 with no cache token.
        if (isAlways) {
            pageNo = 1;
            cacheId = null;
        }
        // The progress dialog shown here is dismissed in both the error and success callbacks.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API()
                .GetUserContentsV2(userId, 2, pageNo, 18, cacheId)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<PagingListModule<SectionContent>>, PagingListModule<SectionContent>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String error) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(error);
                        // On error an empty list is passed to onLoadingCompleted, so the base
                        // class still leaves its loading state.
                        onLoadingCompleted(new ArrayList<SectionContent>(), isAlways);
                    }
                    @Override
                    public void onHttpSuccess(PagingListModule<SectionContent> module) {
                        ProgressDialogUtils.dismissDialog();
                        List<SectionContent> contents = module.items;
                        // The next page number and cache token from this response are what the
                        // following getDataInfo call sends.
                        pageNo = module.nextPageNo;
                        cacheId = module.cacheId;
                        // An empty first page shows the empty state. An empty later page is passed
                        // on to onLoadingCompleted like any other result.
                        if (getCurrentPage() == 1 && contents.size() == 0) {
                            showOnEmpty(true);
                        } else {
                            onLoadingCompleted(contents, isAlways);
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

/*
 * Shows one section's contents as a two-column paged grid with pull-to-refresh. Each page comes
 * from GetSectionContentsV2, using the school and class ids stored in shared preferences and the
 * filter values last received from a ScreenBean. Paging state is pageNo plus a server-issued
 * cacheId. Most paths that restart the list reset both before calling onRefresh, and each
 * successful load replaces them with the server's next values. EventBus messages handled in
 * onMainEvent patch, remove or reload rows in the adapter built by initView, and registration ends
 * in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.app.Activity;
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
import com.bralelix.commonlibrary.view.drawerlayout.ScreenBean;
import com.bralelix.mellevel_teacher.component.dialog.home.MediaDeleteEventMsg;
import com.bralelix.mellevel_teacher.component.dialog.home.MediaTopEventMsg;
import com.bralelix.mellevel_teacher.component.home.adapter.SectionContentListAdapter;
import com.bralelix.mellevel_teacher.component.home.model.NewKindRecyModel;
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

public class NewKindFragment extends BasePullRefreshRecyclerFragment<SectionContentListAdapter, SectionContent> {
    /**
     * Page number sent in the next request; 1 means the first page, and after each successful load
     * it holds the server's nextPageNo.
     */
    private int pageNo = 1;
    /**
     * Server cursor returned with each page and sent back with the next request; null whenever the
     * list restarts from page 1.
     */
    private String cacheId = null;
    /**
     * Section read from the "id" argument; it selects the request, the row model and the delete
     * and filter handling, and 0 disables loading.
     */
    private int sectionId;
    /**
     * Time of the last accepted item click, used for the 600 ms debounce in initView.
     */
    private long lastClickTime = 0L;
    private int schoolId = 0;
    private int classId = 0;
    SectionContentListAdapter recommendAdapter;
    RecyclerView recyclerView;
    private String startTime = "";
    private String endTime = "";
    private String user = "";
    private String tag = "";
    /**
     * Archive filter sent with the request: null means no filter, otherwise it holds the value
     * mapped from ScreenBean.getArchive().
     */
    private Boolean refArchive = null;
    String schoolPermission;
    /**
     * Set after the first visible-time refresh so that later visibility changes don't reload
     * through the second branch of setUserVisibleHint.
     */
    private boolean isDataInited = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set; a missing "id" reads as 0, which leaves getDataInfo doing
        // nothing.
        sectionId =getArguments().getInt("id");
        EventBus.getDefault().register(this);
        Activity activity = AppHook.get().currentActivity();
        schoolPermission = SharedPreferencesUtil.getSchoolPermission(activity);
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(activity);
        if (!TextUtils.isEmpty(schoolIdn)) {
            // schoolId stays 0 when no school id is stored.
            schoolId = Integer.valueOf(schoolIdn);
        }
        String clsIdn = SharedPreferencesUtil.getClassIdn(activity);
        if (TextUtils.isEmpty(clsIdn)) {
            classId = 0;
        } else {
            classId = Integer.valueOf(clsIdn);
            // For permission "1" or "0" the class filter is dropped, so with a stored class "12"
            // and permission "0" requests still carry class 0.
            if ("1".equals(schoolPermission)||"0".equals(schoolPermission)) {
                classId = 0;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the state controller is in state 1 or 2, the view is switched back to content and
        // the list restarts from page 1 with no cursor.
        if (isVisibleToUser && getStateController() != null && (getStateController().getCurrentState() == 2 || getStateController().getCurrentState() == 1)) {
            getStateController().showContent(true);
            pageNo = 1;
            cacheId = null;
            onRefresh();
        }

        // The first time the fragment becomes visible it loads once; isDataInited blocks this
        // branch afterwards.
        if (isVisibleToUser && !isDataInited) {
            onRefresh();
            isDataInited = true;
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        recyclerView = getRecyclerView();
        // On first creation onCreate has already registered, so the check avoids a second
        // register; after onDestroyView has unregistered, a new view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView needs the recyclerView taken on the line above.
        initView();
    }
    /**
     * Receives every posted object type and dispatches by instanceof; with the default thread mode
     * it runs on the posting thread, and unknown types are ignored.
     */
    @Subscribe
    public void onMainEvent(Object obj) {
        if (obj instanceof SectionContent) {
            SectionContent itemsBean = (SectionContent) obj;
            // A null event, an adapter not yet created or an empty adapter leaves nothing to
            // update.
            if (itemsBean == null || recommendAdapter == null || recommendAdapter.getItemCount() <= 0) {
                return;
            }
            for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
                SectionContent bean =recommendAdapter.getListData().get(i);
                // Ids are compared through their string forms; the first matching row takes the
                // comment count, like count and like flag, and only that row is redrawn.
                if ((bean.id + "").equals(itemsBean.id + "") ) {
                    bean.commentCount = itemsBean.commentCount;
                    bean.likeCount = itemsBean.likeCount;
                    bean.selfLiked = itemsBean.selfLiked;
                    recommendAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }else if (obj instanceof EventMsg) {
            // School and class ids are re-read on each EventMsg with the same class rule as
            // onCreate, so the next request uses the currently stored ids.
            Activity mActivity = AppHook.get().currentActivity();
            String s = SharedPreferencesUtil.getSchoolIdn(mActivity);
            if (!TextUtils.isEmpty(s)) {
                schoolId = Integer.valueOf(s);
            }
            String clsIdn = SharedPreferencesUtil.getClassIdn(mActivity);
            if (TextUtils.isEmpty(clsIdn)) {
                classId = 0;
            } else {
                classId = Integer.valueOf(clsIdn);
                if ("1".equals(schoolPermission)||"0".equals(schoolPermission)) {
                    classId = 0;
                }
            }
            final EventMsg item = (EventMsg) obj;
            if (item.getMsg().equals("REFRESH_NEW_KIND_LIST")) {
                if(getActivity()==null) return;
                // "all" restarts the list in every instance that receives it; any other msg id is
                // parsed as a section number and only the matching tab restarts.
                if("all".equals(item.getMsg_id())){
                    pageNo = 1;
                    cacheId = null;
                    onRefresh();
                }else if(sectionId == Integer.valueOf(item.getMsg_id())){
                    // 除 “全部”有更新，其他只有当本tab发生改变时才刷新
                    pageNo = 1;
                    cacheId = null;
                    onRefresh();
                }
            }
        }else if (obj instanceof MediaDeleteEventMsg) {
            MediaDeleteEventMsg eventMsg = (MediaDeleteEventMsg) obj;
            // Only deleteType 0 is handled, and only for sections 1, 2 and 3; a delete from any
            // other section is ignored.
            if(eventMsg.deleteType!=0){
                return;
            }
            if(1 == eventMsg.sectionId){
                afterDeleteRefresh(eventMsg);
            }else if(3 == eventMsg.sectionId){
                afterDeleteRefresh(eventMsg);
            }else if(2 == eventMsg.sectionId){
                afterDeleteRefresh(eventMsg);
            }
        }else if (obj instanceof MediaTopEventMsg) {
            MediaTopEventMsg eventMsg = (MediaTopEventMsg) obj;
            afterTopRefresh(eventMsg);
        } else if (obj instanceof ScreenBean) {
            ScreenBean data = (ScreenBean) obj;
            // New filter values replace the old ones, and the list restarts from page 1 with no
            // cursor.
            pageNo = 1;
            startTime = data.getStartTime();
            endTime = data.getEndTime();
            user = data.getPublisher();
            tag = data.getTag();
            // Archive value 0 clears the filter, 1 sends false and 2 sends true; any other value
            // keeps the previous refArchive. Section 1 never sends an archive filter.
            if (sectionId != 1) {
                int archive = data.getArchive();
                if (archive == 0) {
                    refArchive = null;
                } else if (1 == archive) {
                    refArchive = false;
                } else if (2 == archive) {
                    refArchive = true;
                }
            } else {
                refArchive = null;
            }
            cacheId = null;
            onRefresh();
        }
    }

    /**
     * 置顶后刷新
     */
    private void afterTopRefresh(MediaTopEventMsg eventMsg) {
        // Pinning reloads the whole list from page 1 instead of moving the row locally; an empty
        // adapter skips the reload.
        if (eventMsg == null || recommendAdapter == null || recommendAdapter.getItemCount() <= 0) {
            return;
        }
        pageNo = 1;
        cacheId = null;
        onRefresh();
    }
    private void afterDeleteRefresh(MediaDeleteEventMsg eventMsg) {
        if (eventMsg == null || recommendAdapter == null || recommendAdapter.getItemCount() <= 0) {
            return;
        }
        // Removes only the first row whose id equals contentId, with listsize read before the
        // removal. With 10 rows and a match at index 3, row 3 is removed and rows from index 3 on
        // are rebound over a count of 10 - 3 - 1 = 6, the rows that moved up.
        int listsize = recommendAdapter.getListData().size();
        for (int i = 0; i < listsize; i++) {
            SectionContent sectionContent =recommendAdapter.getListData().get(i);
            if (sectionContent.id ==eventMsg.contentId) {
                int index=i;
                Log.e("TAG","index===="+index);
                recommendAdapter.getListData().remove(index);
                recommendAdapter.notifyItemRemoved(index);
                recommendAdapter.notifyItemRangeChanged(index,listsize-index-1);
                break;
            }
        }
    }
    private void initView() {
         // A fresh adapter whose row layout comes from NewKindRecyModel for this section.
         recommendAdapter =new SectionContentListAdapter();
        recommendAdapter.registerViewType(new NewKindRecyModel(sectionId));
        recyclerView.setBackgroundColor(getResources().getColor(com.bralelix.mellevel_teacher.R.color.f5f5f5));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        ItemDividerItemDecoration dInfo = new ItemDividerItemDecoration();
        recyclerView.addItemDecoration(dInfo);
        setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Clicks within 600 ms of the last accepted one are dropped: a click at 1000 ms is
                // taken, one at 1400 ms ignored and one at 1700 ms taken.
                if (System.currentTimeMillis() - lastClickTime >= 600) {
                    lastClickTime = System.currentTimeMillis();
                    // The whole loaded list and the tapped position are handed to the player
                    // screen together with sectionId.
                    ShortVideoSnapActivity.launchActivity(AppHook.get().currentActivity(), recommendAdapter.getListData(), position,sectionId,0);
                }
            }

        });
        // item滑出去后停止播放（全屏时除外）
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a video_player view give null and are left alone.
                IjkVideoView ijkVideoView = view.findViewById(com.bralelix.mellevel_teacher.R.id.video_player);
                if(ijkVideoView!=null) {
                    if (!ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }
            }
        });

    }

    public void getDataInfo(final boolean pullToRefresh) {
        if( pullToRefresh ) { // 下拉刷新，请求第一页数据
            pageNo = 1;
            cacheId = null;
        }

            // With sectionId 0 nothing is requested and no dialog is shown.
            if(sectionId!=0) {
                ProgressDialogUtils.showDialog(AppHook.getApp());
                // Requests 20 items per page with the current cursor and filters; the progress
                // dialog shown above is dismissed in both callbacks.
                HttpRetrofitUtils.API().GetSectionContentsV2(sectionId, schoolId, classId, pageNo, 20, cacheId, startTime, endTime, user,
                        tag, refArchive).compose(RxFactory.<Response<PagingListModule<SectionContent>>>callerSchedulers())
                        .subscribe(new HttpCodeAction<Response<PagingListModule<SectionContent>>, PagingListModule<SectionContent>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(String errorMsg) {
                                ProgressDialogUtils.dismissDialog();
                                ShowUtil.showToast(errorMsg);
                                // A failed load is reported to onLoadingCompleted as an empty
                                // page.
                                onLoadingCompleted(new ArrayList<SectionContent>(), pullToRefresh);
                            }

                            @Override
                            public void onHttpSuccess(PagingListModule<SectionContent> data) {
                                ProgressDialogUtils.dismissDialog();
                                List<SectionContent> listResult = data.items;
                                // getCurrentPage() is the base class's page, not the pageNo field;
                                // on page 1 the adapter data is replaced by the result.
                                if (getCurrentPage() == 1) {
                                    // An empty first page clears the rows and shows the empty view
                                    // unless the state controller is in state 1. It returns before
                                    // onLoadingCompleted and leaves pageNo and cacheId unchanged.
                                    if (listResult.size() == 0) {
                                        recommendAdapter.changeDataSet(false, new ArrayList<SectionContent>());
                                        if (1 != getStateController().getCurrentState()) {
                                            showOnEmpty(true);
                                        }
                                        return;
                                    }
                                    recommendAdapter.changeDataSet(false, listResult);
                                }
                                // The server decides the next page number and cursor, which are
                                // stored for the following request.
                                pageNo = data.nextPageNo;
                                cacheId = data.cacheId;
                                onLoadingCompleted(listResult, pullToRefresh);
                            }
                        });
            }
    }

    @Override
    public void onLoadingPage(int pageNo, int pageCount, boolean fromRefresh) {
        // The pageNo parameter shadows the field. Beyond page 1, fewer than 10 loaded rows stops
        // further requests: with 7 rows and page 2, content is shown and an empty page is
        // reported.
        if (( pageNo > 1 ) && recommendAdapter.getItemCount() < 10) {
            getStateController().showContent(true);
            onLoadingCompleted(new ArrayList<SectionContent>(), fromRefresh);
            return;
        }
        // Nothing loads until a school id is stored.
        if(!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()))){
            getDataInfo(fromRefresh);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreate or initComponentsData.
        EventBus.getDefault().unregister(this);
    }
}

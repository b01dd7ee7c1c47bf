/*
 * Shows one user's posts as a three-column grid that loads page by page from the server and keeps
 * a post and like tally up to date. onCreate picks the user id, and initComponentsData builds the
 * adapter and registers with EventBus. Each successful onLoadingPage posts a "REFRESH_POST_COUNT"
 * EventMsg holding [total posts, summed likes]. ItemsBean events arriving on EventBus patch a
 * listed post's counters in place and then reload. Tapping a post opens a video player screen or
 * an image browser, depending on the type of its first file.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.classcircle.adapter.MyPostItemAdapter;
import com.bralelix.mellevel_teacher.component.home.view.PlayerDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyPostRecyFragment extends BasePullRefreshRecyclerFragment<MyPostItemAdapter, NewSqureInfo.ItemsBean> {
    /**
     * The same instance is handed to setAdapter. The click listener and onMainEvent read the typed
     * item list through it.
     */
    private MyPostItemAdapter adapter;
    private PlayerDetailFragment playerDetailFragment;
    private Bundle bundle;
    private String uid;
    /**
     * Holds the total item count from the last successful reply and is sent with every page
     * request. It stays -1 until the first reply arrives.
     */
    private int totalInt = -1;
    Observable<ApiResponseNoDataWraper<NewSqureInfo>> httpInterface = null;
    /**
     * Holds the image URLs of the tapped post. getPicPathList rebuilds it on every image tap.
     */
    private ArrayList<String> mPathList;

    public int getTotalInt() {
        return totalInt;
    }

    public void setTotalInt(int totalInt) {
        this.totalInt = totalInt;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page count is 21 while this fragment is alive; onDestroyView sets it back to 20.
        setPageCount(21);
        try {
            // The "uid" argument selects whose posts load. Without that key, the logged-in id from
            // SharedPreferencesUtil is used. If getArguments() is null, the exception it causes
            // takes the same fallback.
            uid = getArguments().getString("uid", SharedPreferencesUtil.getNId());
        } catch (Exception e) {
            uid = SharedPreferencesUtil.getNId();
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

        adapter = new MyPostItemAdapter();
        getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        getRecyclerView().setBackgroundColor(getResources().getColor(com.bralelix.mellevel_teacher.R.color.white));
        getRecyclerView().setPadding(10, 0, 10, 0);
        this.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                NewSqureInfo.ItemsBean item = MyPostRecyFragment.this.adapter.getItem(position);
                // When the first file has type 2, the player screen opens with the whole item
                // under "data". Any other type opens the image browser at index 0.
                if ((2 == item.getFiles().get(0).getType())) {
                    bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    playerDetailFragment = new PlayerDetailFragment();
                    playerDetailFragment.setArguments(bundle);
                    PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), playerDetailFragment.getClass().getName(), "", bundle);
                } else {
                    // Fills mPathList, which the next line passes to the browser.
                    getPicPathList(item.getFiles());
                    ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, 0);
                }
            }
        });

        // Pairs with the unregister call in onDestroyView, so onMainEvent only fires while the
        // view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps only files of type 0. Other types map to "" and the subscriber drops them.
     * Observable.from with no scheduler runs synchronously, so mPathList is complete when the
     * method returns. For files of types 0, 2, 0, the list holds the two type-0 URLs in order.
     */
    private ArrayList<String> getPicPathList(List<NewSqureInfo.ItemsBean.FilesBean> entities) {
        mPathList = new ArrayList<>();
        Observable.from(entities).map(new Func1<NewSqureInfo.ItemsBean.FilesBean, String>() {
            @Override
            public String call(NewSqureInfo.ItemsBean.FilesBean fileModel) {
                return fileModel.getType() == 0 ? fileModel.getUrl() : "";
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!"".equals(s))
                    mPathList.add(s);
            }
        });
        return mPathList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        setPageCount(20);
    }

    /**
     * An id of -2 only reloads. Any other id finds the listed post with that id, copies in its
     * comment count, like count and liked flag, and redraws that cell. A null event, an empty or
     * absent adapter, or an id matching no listed post changes nothing.
     */
    @Subscribe
    public void onMainEvent(final NewSqureInfo.ItemsBean itemsBean) {
        if (itemsBean != null) {
            if (null != adapter && adapter.getItemCount() > 0) {
                if (itemsBean.getId() != -2) {
                    for (int i = 0; i < adapter.getListData().size(); i++) {
                        if (adapter.getListData().get(i).getId() == itemsBean.getId()) {
                            adapter.getListData().get(i).setCommentCount(itemsBean.getCommentCount());
                            adapter.getListData().get(i).setLikeCount(itemsBean.getLikeCount());
                            adapter.getListData().get(i).setSelfLiked(itemsBean.isSelfLiked());
                            adapter.notifyItemChanged(i);
                            // The local patch shows at once, and onRefresh then reloads the list
                            // from the server.
                            onRefresh();
                            return;
                        }
                    }
                } else {
                    onRefresh();
                    return;
                }
            }
        }
    }

    @Override
    public void onLoadingPage(final int pageIndex, int pageCount, final boolean refresh) {
        // Requests page pageIndex of this uid's posts with pageCount items, passing totalInt from
        // the previous reply.
        BabyApplication.service().GetUserContents(uid, pageIndex, pageCount, totalInt)
                .compose(RxFactory.<ApiResponseNoDataWraper<NewSqureInfo>>callerSchedulers()).subscribe(
                new HttpAction<ApiResponseNoDataWraper<NewSqureInfo>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NewSqureInfo> schoolModle) {
                        // Only ret "0" counts as success. Any other value shows the error state
                        // and leaves totalInt and the list untouched.
                        if (schoolModle.getRet().equals("0")) {
                            totalInt = schoolModle.getData().getTotalItems();
                            // An empty first page means the user has no posts. The empty view is
                            // shown, [0, 0] is posted as the counts, and onLoadingCompleted is
                            // skipped. An empty later page goes to the else branch and still posts
                            // the tally.
                            if (pageIndex == 1 && schoolModle.getData().getItems().size() == 0) {
                                MyPostRecyFragment.this.showOnEmpty(true);
                                List<Integer> postCount = new ArrayList<Integer>();
                                postCount.add(0);
                                postCount.add(0);
                                EventBus.getDefault().post(new EventMsg("REFRESH_POST_COUNT", postCount));
                            } else {
                                int awesome = 0;
                                // The like sum covers the items already listed plus this page's
                                // items. The posted list holds total posts first, then likes. For
                                // example, 40 posts in total and a first page with likes 3, 0 and
                                // 5 posts [40, 8].
                                if (pageIndex > 1) {
                                    for (NewSqureInfo.ItemsBean loadedBean : adapter.getListData()) {
                                        awesome += loadedBean.getLikeCount();
                                    }
                                }
                                List<NewSqureInfo.ItemsBean> listCount = schoolModle.getData().getItems();
                                for (NewSqureInfo.ItemsBean itemsBean : listCount) {
                                    awesome += itemsBean.getLikeCount();
                                }
                                List<Integer> postCount = new ArrayList<Integer>();
                                postCount.add(totalInt);
                                postCount.add(awesome);
                                EventBus.getDefault().post(new EventMsg("REFRESH_POST_COUNT", postCount));
                                // Passes the page on with the refresh flag. This happens after the
                                // tally was summed from the list as it stood before this page was
                                // added.
                                MyPostRecyFragment.this.onLoadingCompleted(schoolModle.getData().getItems(), refresh);
                            }
                        } else {
                            MyPostRecyFragment.this.getStateController().showError(true);
                        }
                    }
                });
    }
}

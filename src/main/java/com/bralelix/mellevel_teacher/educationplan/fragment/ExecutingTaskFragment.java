/*
 * Shows a class's in-progress education tasks one page at a time in a pull-to-refresh list, and
 * opens a task's detail screen when a row is tapped. The class id comes from SharedPreferences.
 * When it is empty or 0, initData first fetches the class list, saves the first class as the
 * current one and then loads its tasks. Paging state lives in pageNo and cacheId: each successful
 * response advances them, and pull-to-refresh and the three EventBus reload keys reset them to 1
 * and null before reloading.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentEducationRecyclerviewBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAlternatelyDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.TaskListRecyclerAdapter;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.ClassListHelper;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ExecutingTaskFragment extends BaseFragment {
    FragmentEducationRecyclerviewBinding binding;
    /**
     * pageNo is the page the next request asks for. It starts at 1 and is then replaced by the
     * server's nextPageNo, never incremented locally; pageSize stays 20 for every request.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * Cursor sent back to the server with each page request. It is null after a reset until the
     * first response arrives, and initData uses that to spot a first-page load.
     */
    private String cacheId = null;
    /**
     * Created in onCreate and handed to the adapter in initComponents. After that it is only
     * cleared and appended to, never reassigned, so the adapter keeps the same list object.
     */
    private List<EduTaskModel> modelList;
    private TaskListRecyclerAdapter adapter;

    public ExecutingTaskFragment() {

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
        binding.recycler.setLinearLayout();
        // The trailing 0 is the mode given to TaskListRecyclerAdapter; FinishTaskFragment passes 1
        // to the same adapter.
        adapter = new TaskListRecyclerAdapter(AppHook.get().currentActivity(), modelList, 0);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setFooterViewText("loading...");
        binding.recycler.setFooterViewTextColor(R.color.a323232);
        binding.recycler.setFooterViewBackgroundColor(R.color.white);
        binding.recycler.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        binding.recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                String s = SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity());
                // Only an empty id stops the refresh here. A stored "0" still clears the list and
                // reaches initData, which then fetches the class list.
                if (TextUtils.isEmpty(s)) {
                    binding.recycler.setPullLoadMoreCompleted();
                } else {
                    pageNo = 1;
                    cacheId = null;
                    modelList.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
            }

            @Override
            public void onLoadMore() {
                // Reuses the current pageNo and cacheId, so it requests the page after the last
                // one received.
                initData();
            }
        });
        adapter.setItemClickListener(new TaskListRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EduTaskModel model, int position) {
                getDetail(model.id);
            }
        });
        initData();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
    }

    private void initData() {
        String s = SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity());
        // Empty or 0 means no class is chosen yet; any other stored value must parse as an
        // integer.
        if (TextUtils.isEmpty(s) || Integer.valueOf(s) == 0) {
            ClassListHelper.getClassList(new ClassListHelper.ClassListListener() {
                @Override
                public void getClassList(List<BeanClass> modelList) {
                    // The first class returned becomes the current class. It is loaded at once,
                    // and its id and name are saved so later calls take the else branch.
                    BeanClass beanClass = modelList.get(0);
                    getData(Integer.valueOf(beanClass.id));
                    SharedPreferencesUtil.setClassIdn(AppHook.get().currentActivity(), beanClass.id);
                    SharedPreferencesUtil.setClassName(AppHook.get().currentActivity(), beanClass.name);
                    // Posted here and on first-page loads below, not on load-more.
                    // FinishTaskFragment reloads from page 1 whenever it receives "refresh_title".
                    EventBus.getDefault().post("refresh_title");
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.shortToast(msg);
                    binding.recycler.setPullLoadMoreCompleted();
                }
            });
        } else {
            int classId = Integer.valueOf(s);
            // If the server returns a null cacheId, later load-more calls also take this branch
            // and post the title refresh again.
            if (null == cacheId) {
                EventBus.getDefault().post("refresh_title");
            }
            getData(classId);
        }
    }

    private void getData(int classId) {
        HttpRetrofitUtils.API().getClassEduTasksByIng(classId, pageNo, pageSize, cacheId, 0)
                .compose(RxFactory.<YResultMoudle<PagingListModule<EduTaskModel>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<PagingListModule<EduTaskModel>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response<YResultMoudle<PagingListModule<EduTaskModel>>> response) {
                        // response may be null, in which case nothing is shown. The indicator is
                        // stopped either way so the list does not stay in a loading state.
                        if (null != response) {
                            Logger.d(response.message());
                            ToastUtil.shortToast(response.message());
                        }
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<PagingListModule<EduTaskModel>> responce) {
                        if (responce.errCode == 0) {
                            // Paging advances only on errCode 0. For example, a first call with
                            // pageNo 1 stores whatever nextPageNo the server returns (say 2) and
                            // its cacheId for the next load-more.
                            pageNo = responce.data.nextPageNo;
                            cacheId = responce.data.cacheId;
                            analyzeData(responce.data.items);
                        } else {
                            // A non-zero errCode leaves pageNo and cacheId unchanged, so the next
                            // load-more asks for the same page again.
                            ToastUtil.shortToast(responce.errMsg);
                            binding.recycler.setPullLoadMoreCompleted();
                        }
                    }
                });
    }

    /**
     * Ends the refresh and load-more indicators in every branch, and appends the page only when it
     * has items; a null or empty page leaves the list as it is.
     */
    private void analyzeData(List<EduTaskModel> items) {
        binding.recycler.setRefreshing(false);
        if (null == items) {
            binding.recycler.setPullLoadMoreCompleted();
        } else {
            if (0 != items.size()) {
                binding.recycler.setPullLoadMoreCompleted();
                modelList.addAll(items);
                adapter.notifyDataSetChanged();
            } else {
                binding.recycler.setPullLoadMoreCompleted();
            }
        }
    }

    /**
     * Accepts any posted object and compares its toString with three reload keys. Each key resets
     * paging and the list and reloads from page 1. The adapter is null-checked because
     * registration happens in onCreate, before initComponents creates it.
     */
    @Subscribe
    public void onMainEvent(Object str) {
        if ("refresh_task_list".equals(str.toString()) || "refresh_class_list".equals(str.toString()) || "joint_education".equals(str.toString())) {
            Logger.d(str);
            pageNo = 1;
            cacheId = null;
            modelList.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        modelList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the full task by id and picks the screen by its type: type 2 opens
     * EduAlternatelyDetailActivity and any other type opens EduTaskDetailActivity. Failures only
     * show a toast.
     */
    private void getDetail(Integer id) {
        HttpRetrofitUtils.API().getEduTaskDetail(id).compose(RxFactory.<YResultMoudle<EduTaskModel>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<EduTaskModel>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response<YResultMoudle<EduTaskModel>> response) {
                        if (null != response) {
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<EduTaskModel> responce) {
                        if (responce.errCode == 0) {
                            EduTaskModel task = responce.data;
                            if (2 == task.type) {
                                EduAlternatelyDetailActivity.launch(AppHook.get().currentActivity(), task);
                            } else {
                                EduTaskDetailActivity.luanch(AppHook.get().currentActivity(), task);
                            }
                        } else {
                            ToastUtil.shortToast(responce.errMsg);
                        }
                    }
                });
    }

}

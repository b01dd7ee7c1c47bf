/*
 * Lists a class's ended education tasks page by page in a pull-to-refresh list, and opens a task's
 * detail screen when a row is tapped. The class id is read from SharedPreferences. Unlike
 * ExecutingTaskFragment, this class never looks up a class itself: with an empty id or "0" it only
 * stops the loading indicator. pageNo and cacheId carry the paging position between requests, and
 * both pull-to-refresh and the refresh_title event reset them to 1 and null.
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
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class FinishTaskFragment extends BaseFragment {
    FragmentEducationRecyclerviewBinding binding;
    private int pageNo = 1, pageSize = 20;
    private String cacheId = null;
    private List<EduTaskModel> modelList;
    private TaskListRecyclerAdapter adapter;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_education_recyclerview, container, false);
        return binding.getRoot();
    }

  @Override
  protected void initComponents(View view, Bundle savedInstanceState) {
    super.initComponents(view, savedInstanceState);
    binding.recycler.setLinearLayout();
    adapter = new TaskListRecyclerAdapter(AppHook.get().currentActivity(), modelList, 1);
    binding.recycler.setAdapter(adapter);
    binding.recycler.setFooterViewText("loading...");
    binding.recycler.setFooterViewTextColor(R.color.a323232);
    binding.recycler.setFooterViewBackgroundColor(R.color.white);
    binding.recycler.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
    binding.recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
      @Override
      public void onRefresh() {
        String s = SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity());
        // Same check as initData, so a refresh with no selected class leaves the current list
        // untouched instead of clearing it.
        if (TextUtils.isEmpty(s) || "0".equals(s)) {
          binding.recycler.setPullLoadMoreCompleted();
          return;
        }
        pageNo = 1;
        cacheId = null;
        modelList.clear();
        adapter.notifyDataSetChanged();
        initData();
      }

      @Override
      public void onLoadMore() {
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
    if (TextUtils.isEmpty(s) || "0".equals(s)) {
      // binding is null-checked because refresh_title can reach initData through onMainEvent
      // before the view is inflated; the fragment registers in onCreate.
      if (null != binding) {
        binding.recycler.setPullLoadMoreCompleted();
      }
      return;
    }
    // Any stored id other than empty or "0" must parse as an integer.
    int classId = Integer.valueOf(s);
    HttpRetrofitUtils.API().getClassEduTasksByEnded(classId, pageNo, pageSize, cacheId, 0)
        .compose(RxFactory.<YResultMoudle<PagingListModule<EduTaskModel>>>callerSchedulers())
        .subscribe(new HttpAction<YResultMoudle<PagingListModule<EduTaskModel>>>(
            AppHook.get().currentActivity()) {
          @Override
          public void onHttpError(Response<YResultMoudle<PagingListModule<EduTaskModel>>> response) {
            // HTTP errors are only logged here, not shown as a toast. The indicator is stopped in
            // both cases.
            if (null != response) {
              Logger.d(response.message());
            }
            binding.recycler.setPullLoadMoreCompleted();

          }

          @Override
          public void onHttpSuccess(YResultMoudle<PagingListModule<EduTaskModel>> responce) {
            if (responce.errCode == 0) {
              // On errCode 0 the server's nextPageNo and cacheId replace the local paging state.
              // On any other code they stay, so the next load-more repeats the same page.
              pageNo = responce.data.nextPageNo;
              cacheId = responce.data.cacheId;
              analyzeData(responce.data.items);
            } else {
              ToastUtil.shortToast(responce.errMsg);
              binding.recycler.setPullLoadMoreCompleted();
            }
          }
        });
    }

    /**
     * Stops both indicators in every branch, and appends only non-empty pages to the list the
     * adapter was built with.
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
     * Only String events reach this subscriber. refresh_title resets paging and the list before
     * reloading, and the adapter is null-checked because events can arrive before initComponents.
     */
    @Subscribe
    public void onMainEvent(String str) {
        if ("refresh_title".equals(str)) {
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
        // Paired with unregister in onDestroy. modelList is created here, before initComponents
        // passes it to the adapter, and afterwards is only cleared or appended to.
        EventBus.getDefault().register(this);
        modelList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Loads the full task by id. Type 2 opens EduAlternatelyDetailActivity, every other type opens
     * EduTaskDetailActivity, and failures show a toast.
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

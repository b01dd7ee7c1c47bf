/*
 * Fills a two-column pull-to-refresh grid with one pack's templates, page by page. initView wires
 * the adapter, item clicks and the refresh and load-more listener, then requests the first page.
 * initData sends pageNo and cacheId, and each reply replaces both before pageGetData appends its
 * items. A refresh resets paging and empties the list so loading starts over from the first page.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.view.View;

import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.yby.util.network.module.EducationTemplateList;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateListBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplateDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.RecyclerAdapter;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class VMTemplateList {

    private List<EducationTemplateList> mList = new ArrayList<>();
    private RecyclerAdapter adapter;
    /**
     * Page to request next. It starts at 1 and is then taken from the server's nextPageNo rather
     * than incremented locally.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Null for a first page. After that, each load-more sends the cacheId from the last reply.
     * Example: the first call sends 1 and null, and the reply's nextPageNo and cacheId go out with
     * the next call.
     */
    private String cacheId = null;
    ActivityTemplateListBinding binding;

    public VMTemplateList() {

    }

    public void setBinding(ActivityTemplateListBinding bind) {
        this.binding = bind;
    }

    public void initView(final Integer id) {
        binding.recycler.setGridLayout(2);
        adapter = new RecyclerAdapter(AppHook.get().currentActivity(), mList);
        binding.recycler.setAdapter(adapter);
        adapter.setClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, EducationTemplateList item, int pos) {
                // Opens the detail screen with request code 3000 and the tapped template's id.
                TemplateDetailActivity.launchTemplateDetail(AppHook.get().currentActivity(), 3000, item.id);
            }
        });
        binding.recycler.setFooterViewText("loading...");
        binding.recycler.setFooterViewTextColor(R.color.a323232);
        binding.recycler.setFooterViewBackgroundColor(R.color.white);
        binding.recycler.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_blue_dark);
        binding.recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Paging is reset and the list emptied before the request, so the new first page
                // is not appended after the old items.
                pageNo = 1;
                cacheId = null;
                mList.clear();
                adapter.notifyDataSetChanged();
                initData(id);
            }

            @Override
            public void onLoadMore() {
                initData(id);
            }
        });
        initData(id);
    }


    private void initData(Integer tmpltePackId) {
        HttpRetrofitUtils.API().getTaskTemplatePackTemplates(tmpltePackId, pageNo, pageSize, cacheId)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<PagingListModule<EducationTemplateList>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response Response) {
                        if (Response != null) {
                            Logger.d(Response.message());
                        }
                        // Ends the pull or load-more indicator even when the request fails.
                        binding.recycler.setPullLoadMoreCompleted();
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<PagingListModule<EducationTemplateList>> obj) {
                        if (obj.errCode == 0) {
                            cacheId = obj.data.cacheId;
                            pageNo = obj.data.nextPageNo;
                            pageGetData(obj.data.items);
                        } else {
                            ToastUtil.shortToast(obj.errMsg);
                            binding.recycler.setPullLoadMoreCompleted();
                        }
                    }
                });
    }


    private void pageGetData(List<EducationTemplateList> list) {
        binding.recycler.setRefreshing(false);
        // An empty page stops the indicator and leaves the list unchanged. The caller has already
        // updated pageNo and cacheId from the reply.
        if (list == null || list.size() == 0) {
            binding.recycler.setPullLoadMoreCompleted();
            return;
        } else {
            binding.recycler.setPullLoadMoreCompleted();
            mList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}

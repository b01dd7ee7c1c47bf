/*
 * Loads the paged list of join applications for one class into a RecyclerView and lets the teacher
 * accept or reject each one. The constructor sets up the list and fires the first request.
 * getNewStudent fetches a page of 20, and showData decides how the result lands based on state,
 * which the refresh, load-more and empty-view handlers set. pageNo and chcheId carry the paging
 * position between calls: the cacheId from each successful page is sent back on the next
 * load-more, while refresh and retry start from page 1 with no cache id. Accepting or rejecting
 * posts the result and then reloads from page 1.
 */
package com.bralelix.mellevel_teacher.component.manager.mdle;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.garrolia.library.entries.school.NewStudentBean;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.manager.adapter.VMApply2JoinAdapter;
import com.bralelix.mellevel_teacher.component.manager.view.Apply2JoinDialog;
import com.bralelix.mellevel_teacher.databinding.ActivityApply2joinBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class VMApply2Join {
    private final int classId;
    private List<NewStudentBean> mData;
    private Context context;
    private final ActivityApply2joinBinding binding;
    private VMApply2JoinAdapter adapter;
    /**
     * Selects how showData merges a response: NORMAL appends to mData, REFRES replaces the
     * adapter's contents, and LOADMORE appends at the end. The error handler also reads it to
     * close the matching refresh or load-more animation.
     */
    private int state = STATE_NORMAL;
    private static final int STATE_NORMAL = 0X1;
    private static final int STATE_REFRES = 0X2;
    private static final int STATE_LOADMORE = 0X3;
    private String className;
    /**
     * Cache id returned by the server with each page; null requests a fresh listing.
     */
    private String chcheId = null;
    /**
     * Page currently shown, counted from 1. Load-more increments it before requesting, and the
     * error path rolls it back.
     */
    private Integer pageNo = 1;

    public VMApply2Join(Context context, ActivityApply2joinBinding binding, int classId, String className) {
        this.context = context;
        this.binding = binding;
        this.classId = classId;
        this.className = className;
        binding.rvNewstudent.setLayoutManager(new LinearLayoutManager(context));
        binding.rvNewstudent.addItemDecoration(new SpacesItemDecoration(context, 10));
        mData = new ArrayList<>();
        initView();
        // The first load runs in STATE_NORMAL with page 1 and a null cache id.
        getNewStudent(classId, pageNo, chcheId);
    }

    private void getNewStudent(final Integer classId, final Integer pageNo, final String cheheId) {
        ProgressDialogUtils.showDialog(context);
        // Requests a fixed page size of 20. The progress dialog shown just above is dismissed in
        // both callbacks.
        HttpRetrofitUtils.API().GetClassJoinApplys(classId, pageNo, 20, cheheId)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<PagingListModule<NewStudentBean>>, PagingListModule<NewStudentBean>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String s) {
                        ProgressDialogUtils.dismissDialog();
                        ToastUtil.shortToast("出现了问题");
                        if (state == STATE_LOADMORE) {
                            // The parameter pageNo shadows the field, so this rolls the field back
                            // to the page before the failed one. If loading page 3 fails, the
                            // field becomes 2 and the next load-more asks for page 3 again.
                            VMApply2Join.this.pageNo = pageNo - 1;
                            // Passing false tells the refresh layout the load failed and ends its
                            // animation.
                            binding.refreshLayout.finishLoadMore(false);
                        } else if (state == STATE_REFRES) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onHttpSuccess(PagingListModule<NewStudentBean> t) {
                        ProgressDialogUtils.dismissDialog();
                        // Kept for the next load-more request; refresh and retry send null
                        // instead.
                        chcheId = t.cacheId;
                        showData(t.items);
                    }
                });
    }

    private void showData(List<NewStudentBean> items) {
        switch (state) {
            case STATE_NORMAL:
                // mData is the list handed to the adapter in initView, so appending to it and then
                // calling notifyDataSetChanged shows the first page. An empty first page switches
                // to the empty view instead.
                mData.addAll(items);
                if (mData.size() == 0) {
                    showEmpty();
                } else {
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                break;
            case STATE_REFRES:
                // Old rows are cleared before the refresh animation ends. An empty result then
                // shows the empty view rather than a blank list.
                adapter.clearData();
                binding.refreshLayout.finishRefresh();
                if (items.size() == 0) {
                    showEmpty();
                } else {
                    adapter.addData(0, items);
                }
                break;
            case STATE_LOADMORE:
                // New rows go after the last existing row, at index getItemCount().
                adapter.addData(adapter.getItemCount(), items);
                binding.refreshLayout.finishLoadMore();
                break;
        }
    }

    private void initView() {
        adapter = new VMApply2JoinAdapter(context, mData, className);
        binding.rvNewstudent.setAdapter(adapter);
        // The creator is set through a static method of SmartRefreshLayout, so it is a
        // process-wide default rather than a setting on this one layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always requests page 1 with a null cache id and resets pageNo, so a
                // later load-more continues from page 2.
                pageNo = 1;
                getNewStudent(classId, 1, null);
                state = STATE_REFRES;
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 shown, pageNo becomes 3 and the saved cache id is
                // sent with it.
                pageNo = pageNo + 1;
                getNewStudent(classId, pageNo, chcheId);
                state = STATE_LOADMORE;
            }
        });
        adapter.setOnAgreeClickListener(new VMApply2JoinAdapter.OnAgreeClickListener() {
            @Override
            public void onClick(View view, int pos, boolean isAgree) {
                // The application id is read from mData at the tapped position before the dialog
                // opens, so the callback posts for that row.
                final int id = mData.get(pos).id;
                // Accepting goes through a confirmation dialog and sends result 1. Rejecting sends
                // result 2 at once, with no confirmation.
                if (isAgree) {
                    Apply2JoinDialog dialog = Apply2JoinDialog.newInstance(new Apply2JoinDialog.CallBackConfirm() {
                        @Override
                        public void confirm() {
                            updateResult(id, 1);
                        }
                    });
                    // context is cast to AppCompatActivity to reach its fragment manager, so this
                    // class must be constructed with an AppCompatActivity.
                    dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "Apply2JoinDialog");
                } else {
                    updateResult(id, 2);
                }
            }
        });
    }

    /**
     * Posts the decision for one application as a JSON body such as {"result":1}. On success the
     * list is reloaded as a refresh from page 1 with no cache id; on failure only a toast is
     * shown.
     */
    private void updateResult(int id, int result) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", result);
        String json = new Gson().toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        HttpRetrofitUtils.API().UpdateClassJoinApply(id, requestBody)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(context) {
                    @Override
                    public void onHttpError(String s) {
                        ToastUtil.shortToast("出现了问题");
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody responseBody) {
                        // Setting REFRES makes showData replace the rows rather than append them,
                        // so the handled application drops out if the server no longer lists it.
                        state = STATE_REFRES;
                        getNewStudent(classId, 1, null);
                    }
                });
    }

    /**
     * Hides the list and adds an empty view to binding.root. Tapping it removes it and repeats
     * the first load.
     */
    public void showEmpty() {
        View view;
        view = LayoutInflater.from(context).inflate(com.bralelix.mellevel_teacher.R.layout.app_empty_layout, binding.root, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the empty view before reloading means a second empty result adds one
                // fresh empty view instead of stacking another.
                binding.root.removeView(view);
                // Resets to the same starting point the constructor uses: normal mode, page 1, no
                // cache id.
                state = STATE_NORMAL;
                pageNo = 1;
                chcheId = null;
                getNewStudent(classId, pageNo, chcheId);
            }
        });
        binding.refreshLayout.setVisibility(View.GONE);
        binding.root.addView(view);
    }
}

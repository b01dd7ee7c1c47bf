/*
 * Shows one category's paged list of education templates in a pull-to-refresh RecyclerView. A
 * pull-to-refresh, a click on the empty view, or the fragment becoming visible each reset paging
 * and clear the list before calling loadData. A load-more keeps pageNo and cacheId as the last
 * response left them. A successful response advances pageNo and cacheId and passes its items to
 * showData, which handles them according to the state field set by whichever trigger started the
 * request. requestSeq ties each callback to its own request, so replies to superseded requests are
 * dropped.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.EducationTemplate;
import com.garrolia.library.yby.util.network.module.PagingListModule;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentListDetailRecyclerviewBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.ClassifyListDetailAdapter;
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
import java.util.List;

import retrofit2.Response;

public class ListFragmentDetail extends BaseFragment {
    private FragmentListDetailRecyclerviewBinding binding;
    private ClassifyListDetailAdapter classifyAdapter;
    /**
     * Items of the most recent successful page, before they are appended to mData.
     */
    private List<EducationTemplate> educationTemplates;
    /**
     * Backing list handed to the adapter in initComponents; it is cleared or appended in place and
     * then notifyDataSetChanged is called, so the view follows it.
     */
    private List<EducationTemplate> mData = new ArrayList<>();
    private Context context;
    /**
     * Page number sent with the next request; it starts at 1 and after each success takes the
     * server's nextPageNo.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int schoolId = 0;
    /**
     * Token from the last page response, sent back with the next request; null asks for a fresh
     * listing from page 1.
     */
    private String cacheId = null;
    /**
     * Category id sent with every request; TaskLibraryClassify passes 0 for its leading "all" tab.
     */
    public int id;

    /**
     * Which trigger started the current load; showData branches on this value.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRES = 2;
    private static final int STATE_LOADMORE = 3;

    private int state = STATE_NORMAL;

    private static final String KEY_ID = "id";

    /**
     * Only the response to the latest request is shown.
     */
    private int requestSeq = 0;

    /**
     * Sets id and context as fields rather than as arguments, so of the two only id is kept across
     * recreation, through onSaveInstanceState.
     */
    public static ListFragmentDetail getInstance(int id, Context context) {

        ListFragmentDetail sf = new ListFragmentDetail();
        sf.id = id;
        sf.context = context;
        return sf;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context given to getInstance and otherwise takes the attaching one, so loadData
        // has a context for the dialog and preferences even after the fragment is recreated.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the category id saved below; if the key is missing, the current id is kept.
            id = savedInstanceState.getInt(KEY_ID, id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ID, id);
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_detail_recyclerview, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponents(View inflatedView, Bundle savedInstanceState) {
        super.initComponents(inflatedView, savedInstanceState);
        binding = (FragmentListDetailRecyclerviewBinding) getReferenceDataBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(AppHook.getApp(), 10));
        // The adapter holds mData itself, so the refresh and append steps below act on the list it
        // displays.
        classifyAdapter = new ClassifyListDetailAdapter(mData);
        binding.recyclerView.setAdapter(classifyAdapter);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        //设置 Footer 为 经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 with no cacheId and empties the list, notifying the adapter at
                // once so the old rows disappear before the new page arrives.
                state = STATE_REFRES;
                pageNo = 1;
                cacheId = null;
                mData.clear();
                classifyAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo and cacheId are left as the last success set them, so this requests the
                // following page.
                state = STATE_LOADMORE;
                loadData();
            }
        });
        emptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as pull-to-refresh, but the adapter is only notified later, once
                // showData appends the new items.
                state = STATE_REFRES;
                pageNo = 1;
                cacheId = null;
                mData.clear();
                loadData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1, discarding what was shown.
        if (isVisibleToUser) {
            state = STATE_REFRES;
            pageNo = 1;
            cacheId = null;
            mData.clear();
            loadData();
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Shows the progress dialog, takes a new sequence number, reads the school id from preferences
     * (0 when empty, so "12" gives 12) and requests one page for this category.
     */
    public void loadData() {
        ProgressDialogUtils.showDialog(context);
        // Incremented before the request, so any earlier request still in flight now holds a
        // smaller number; for example, if a refresh takes 3 and a visibility change takes 4, the
        // reply to 3 is ignored and is not appended to the list cleared for 4.
        final int seq = ++requestSeq;
        Integer schoolIdn = 0;
        String schoolIds = SharedPreferencesUtil.getSchoolIdn(context);
        if (!TextUtils.isEmpty(schoolIds)) {
            schoolIdn = Integer.valueOf(schoolIds);
        }
        HttpRetrofitUtils.API()
                .getTaskTemplatePacks(schoolIdn, id, pageNo, pageSize, cacheId)
                .compose(RxFactory.<YResultMoudle<PagingListModule<EducationTemplate>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<PagingListModule<EducationTemplate>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errResponse) {//获取数据失败
                        // A stale error is ignored entirely, leaving the dialog and refresh
                        // indicators to the newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (errResponse != null) {
                            Logger.d(errResponse.message());
                            ProgressDialogUtils.dismissDialog();
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<PagingListModule<EducationTemplate>> response) {//成功获取到数据
                        if (seq != requestSeq) {
                            return;
                        }
                        // errCode 0 means success; both refresh and load-more indicators are
                        // finished because which one is running isn't checked here.
                        if (response.errCode == 0) {
                            ProgressDialogUtils.dismissDialog();
                            binding.refreshLayout.finishRefresh(true);
                            binding.refreshLayout.finishLoadMore(true);
                            // For example, page 1 returning nextPageNo 2 makes the next load-more
                            // request page 2 with the cacheId returned here.
                            pageNo = response.data.nextPageNo;
                            cacheId = response.data.cacheId;
                            educationTemplates = response.data.items;
                            showData(educationTemplates);
                        } else {
                            // On a server-reported failure, pageNo and cacheId stay unchanged, so
                            // a retry fetches the same page; the server's errMsg is shown as a
                            // toast.
                            ProgressDialogUtils.dismissDialog();
                            binding.refreshLayout.finishRefresh(false);
                            binding.refreshLayout.finishLoadMore(false);
                            ToastUtil.shortToast(response.errMsg);
                        }
                    }
                });
    }

    /**
     * 将从后台返回数据显示
     */
    private void showData(List<EducationTemplate> items) {
        // Refresh and normal loads switch to the data view and append, or show the empty view when
        // items are null or empty; load-more only appends, so an empty last page leaves the
        // existing rows in place.
        switch (state) {
            case STATE_NORMAL:
                if (items != null && items.size() > 0) {
                    showOnBindData(true);
                    mData.addAll(items);
                    classifyAdapter.notifyDataSetChanged();
                } else {
                    showOnEmpty(true);
                }
                break;
            case STATE_REFRES:
                if (items != null && items.size() > 0) {
                    showOnBindData(true);
                    mData.addAll(items);
                    classifyAdapter.notifyDataSetChanged();
                } else {
                    showOnEmpty(true);
                }
                binding.refreshLayout.finishRefresh();
                break;
            case STATE_LOADMORE:
                if (items != null && items.size() > 0) {
                    mData.addAll(items);
                    classifyAdapter.notifyDataSetChanged();
                }
                binding.refreshLayout.finishLoadMore();
                break;
        }
    }

}

/*
 * Shows one timeline entry in a bottom popup, with its child name, date, first tag and body, above
 * a paged list of comments on it. The constructor lays out and shows the window, wires the
 * listeners, then asks for page 1. Every request goes through getContentCommtent. The state field,
 * set by whichever action started the request, tells showData whether to build the adapter,
 * replace its rows or append to them. Posting a comment through InputTextMsgDialog reloads page 1
 * as a refresh. The cacheId from each response is sent with the next load-more request.
 */
package com.bralelix.mellevel_teacher.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.garrolia.library.yby.util.network.module.commtentContent;
import com.garrolia.library.yby.util.network.module.createCommtentContent;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.growthdiary.adapter.CommtentRvAdapter;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

/**
 * 评论popwindow,孩子评论查看
 */
public class CommtentPopWindow extends PopupWindow {
    private final Context context;
    private View contentView;
    private final View textView;
    private ImageView iv_guanbi;
    private RecyclerView rv_commtent;
    private InputTextMsgDialog inputTextMsgDialog;
    private CommtentRvAdapter commtentRvAdapter;
    private View type_writing;
    private final ChildContentByDay sectionContent;
    private RefreshLayout refreshLayout;
    /**
     * The three state values only need to differ from each other. NORMAL builds the list, REFRES
     * replaces its rows, and LOADMORE appends to them.
     */
    private static final int STATE_NORMAL = 0x0001;
    private static final int STATE_REFRES = 0x0002;
    private static final int STATE_LOADMORE = 0x0003;
    private int state = STATE_NORMAL;
    /**
     * Cursor from the last successful response. It starts as null, so the first request sends
     * none. Refresh and post-comment reloads also send null, and only load-more sends the stored
     * value.
     */
    private String cacheId = null;
    /**
     * Only load-more increments this, and a failed load-more steps it back. Refresh and
     * post-comment reloads ask for page 1 and reset it to 1.
     */
    private int pageNo = 1;
    private Integer childId;


    /**
     * @param currentActivity activity
     * @param textview        显示的地方，和显示的位置
     * @param sectionContent  内容的上下文，用来请求接口判断
     */
    public CommtentPopWindow(Activity currentActivity, View textview, ChildContentByDay sectionContent) {
        this.context = currentActivity;
        this.textView = textview;
        this.sectionContent = sectionContent;
        // init must run first, because the listeners are attached to views it looks up. The first
        // page is then asked for in state NORMAL, which builds the adapter.
        init();
        setListener();
        getContentCommtent(sectionContent.id, childId, pageNo, cacheId);
    }

    private void init() {
        //设置contentView
        contentView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window, null);
        setContentView(contentView);
        // The popup takes three fifths of the wallpaper's desired minimum height: 1920 gives 1920
        // * 3 / 5 = 1152 pixels. Multiplying before dividing keeps integer division from cutting 3
        // / 5 to zero.
        int height = context.getWallpaperDesiredMinimumHeight();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height * 3 / 5);
        setFocusable(true);
        setAnimationStyle(R.style.shareToWX_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The window is shown at the bottom centre before its child views are filled in, so the
        // text set below appears in the already visible popup.
        showAtLocation(textView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) contentView.findViewById(R.id.tv_time);
        TextView tvTag = (TextView) contentView.findViewById(R.id.tv_tag);
        TextView tvBody = (TextView) contentView.findViewById(R.id.tv_body);
        type_writing = contentView.findViewById(R.id.type_writing);
        iv_guanbi = (ImageView) contentView.findViewById(R.id.iv_guanbi);
        rv_commtent = (RecyclerView) contentView.findViewById(R.id.rv_commtent);
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.refreshLayout);
        rv_commtent.setLayoutManager(new LinearLayoutManager(AppHook.get().currentActivity()));
        rv_commtent.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // The child's id is kept for every comment request this popup makes.
        if (!TextUtils.isEmpty(sectionContent.child.id + ""))
            childId = sectionContent.child.id;
        tvTitle.setText(sectionContent.child.name);
        // Only the first ten characters of creationTime are shown; a shorter string makes
        // substring throw.
        tvTime.setText(sectionContent.creationTime.substring(0, 10));
        // Only the first tag is shown, and only when it is non-empty. Otherwise tvTag keeps the
        // visibility set in the layout.
        if (sectionContent.tags != null && sectionContent.tags.size() > 0) {
            String tag = sectionContent.tags.get(0);
            if (!TextUtils.isEmpty(tag)) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }
        }

        if (!TextUtils.isEmpty(sectionContent.body)) {
            tvBody.setText(sectionContent.body);
        } else {
            tvBody.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        type_writing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap, and the text it sends is posted as a new
                // comment.
                inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
                inputTextMsgDialog.show();
                inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        createComment(msg);
                    }
                });
            }
        });


        //设置默认 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // setDefaultRefreshFooterCreator is a static call on SmartRefreshLayout. It is
                // therefore not tied to this popup and affects any layout that builds its footer
                // after this call.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets paging and sends no cursor. showData reads state when the
                // response is handled, so marking REFRES here makes it replace the shown rows.
                pageNo = 1;
                getContentCommtent(sectionContent.id, childId, 1, null);
                state = STATE_REFRES;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo advances before the request; a failed request steps it back.
                pageNo++;
                getContentCommtent(sectionContent.id, childId, pageNo, cacheId);
                state = STATE_LOADMORE;
            }
        });
    }


    /**
     * @param contentId 时间轴的id
     * @param pageNo    页码
     * @param cacheid   获取下一页的id
     */
    private void getContentCommtent(Integer contentId, Integer childId, Integer pageNo, String cacheid) {
        // A progress dialog covers the current activity until either callback below dismisses it.
        // Each page asks for 10 comments.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API().GetContentComments(contentId, childId, pageNo, 10, cacheid)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<commtentContent>, commtentContent>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        // Only a failed load-more undoes its page step, and never below page 1. A
                        // failed request for page 3 leaves pageNo at 2, so the next load-more asks
                        // for page 3 again.
                        if (state == STATE_LOADMORE && CommtentPopWindow.this.pageNo > 1) {
                            CommtentPopWindow.this.pageNo--;
                        }
                        // Both finish calls run whatever action started the request, so neither
                        // the refresh header nor the load-more footer is left spinning.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onHttpSuccess(commtentContent result) {
                        ProgressDialogUtils.dismissDialog();
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore();
                        // The new cursor is stored before showData, so a later load-more sends it.
                        cacheId = result.getCacheId();
                        showData(result);
                    }
                });
    }

    private void showData(commtentContent data) {
        switch (state) {
            case STATE_NORMAL:
                // NORMAL puts in a new adapter holding only this page, replacing any earlier one.
                commtentRvAdapter = new CommtentRvAdapter(context, data.getItems());
                rv_commtent.setAdapter(commtentRvAdapter);
                break;
            case STATE_REFRES:
                if (commtentRvAdapter != null) {
                    commtentRvAdapter.clearData();
                    commtentRvAdapter.addData(0, data.getItems());
                } else {
                    // With no adapter yet, the refresh turns into a first load. state goes back to
                    // NORMAL and page 1 is asked for again, so that response builds the adapter.
                    state = STATE_NORMAL;
                    getContentCommtent(sectionContent.id, childId, 1, null);
                }
                refreshLayout.finishRefresh();
                break;
            case STATE_LOADMORE:
                if (commtentRvAdapter != null)
                    commtentRvAdapter.addData(commtentRvAdapter.getDataCount(), data.getItems());
                refreshLayout.finishLoadMore();
                break;
        }
    }


    private void createComment(String msg) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API().CreateComment(sectionContent.id, msg)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<createCommtentContent>, createCommtentContent>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        // On failure the error text is shown and the list is left as it is.
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(createCommtentContent result) {
                        ProgressDialogUtils.dismissDialog();
                        pageNo = 1;
                        // After a successful post the list reloads from page 1 with no cursor, as
                        // a refresh, so the shown rows are replaced by the first page.
                        getContentCommtent(sectionContent.id, childId, 1, null);
                        state = STATE_REFRES;
                    }
                });
    }


}

/*
 * Full-screen comment sheet kept as one shared instance. Callers get it through getCommentDialog,
 * load a content's comments with getDataInfo, and use the exposed views to wire up clicks and
 * input. Requests go through the app service as scheduled Rx streams, and their results feed the
 * list adapter and the count label. oId records which content's list is loaded, and a failed page
 * load or a successful sendComment resets it so that a reload can happen. release drops the shared
 * instance, so the next getCommentDialog builds a new one.
 */
package com.bralelix.mellevel_teacher.yby.gc.tiktok;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.squre.NewCommenInfo;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.adapter.CommentAdapter;
import com.bralelix.mellevel_teacher.databinding.DialogPinglunBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class CommentDialog extends Dialog {
    private DialogPinglunBinding binding;
    private CommentAdapter adapter;
    /**
     * Shared instance. It stays bound to the context of the first call until release clears it.
     */
    public static CommentDialog commentDialog = null;
    private  Context context;
    /**
     * Id whose comments are loaded or loading. "-1" means none, which makes the next getDataInfo
     * send a request.
     */
    private String oId="-1";
    /**
     * Total taken from the last successful page response and sent back with each request. It
     * starts at -1 and is not reset when the id changes.
     */
    private int totalItems=-1;
    private CommentDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();

    }

    /**
     * Double-checked lock: the outer null test skips locking once the dialog exists, and the inner
     * one stops two threads from each building a dialog. A context passed after the first call is
     * ignored.
     */
    public static CommentDialog getCommentDialog(Context context) {
        if (commentDialog == null) {
            synchronized (CommentDialog.class) {
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(context);
                }
            }
        }
        return commentDialog;
    }

    public void release() {
        commentDialog = null;
        context = null;
    }

    private void init() {
        // 获取Dialog布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pinglun, null, false);
        // 将布局设置给Dialog
        setContentView(binding.getRoot());
        // Adapter and layout manager are set once here; later loads only hand new items to the
        // adapter.
        adapter = new CommentAdapter(context);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window is widened to MATCH_PARENT in both directions on every start, so the sheet
        // covers the whole screen instead of the size its style would give.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * These getters expose the bound views so callers can attach listeners and read the typed
     * text.
     */
    public TextView getShuliang() {
        return binding.tv3;
    }

    public ImageView getQuxiao() {
        return binding.iv1;
    }

    public RecyclerView getRecyclerview() {
        return binding.recyclerview;
    }

    public EditText getContent() {
        return binding.content;
    }

    public ImageView getFasong() {
        return binding.fasong;
    }
    public ImageView getClose() {
        return binding.delete;
    }
    /**
     * Holds the stream of the latest page request. sendComment and DeleteComment declare their own
     * locals with the same name instead of using this field.
     */
    Observable<ApiResponseNoDataWraper<NewCommenInfo>> httpInterface = null;

    /**
     * Requests one page of 20 comments. On failure, oId goes back to "-1" only if it still equals
     * this id. A later getDataInfo for the same id then retries, while a newer id that has since
     * replaced it is left alone.
     */
    public void getPageData(String id,int pageIndex) {
        httpInterface = BabyApplication.service().GetContentComments(id,pageIndex,20,totalItems);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<NewCommenInfo>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NewCommenInfo>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errResponse) {
                        if (oId.equals(id)) {
                            oId = "-1";
                        }
                        if (errResponse != null) {
                            Log.e("response", errResponse.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NewCommenInfo> deviceIdModle) {
                        // Only ret "0" with non-null data changes state. The adapter gets this
                        // page's items, and the label shows this page's item count (for example 20
                        // items gives "20条"), not totalItems.
                        if (deviceIdModle.getRet().equals("0")) {
                            if (deviceIdModle.getData() != null) {
                                totalItems=deviceIdModle.getData().getTotalItems();
                                adapter.setList(deviceIdModle.getData().getItems());
                                binding.tv3.setText(deviceIdModle.getData().getItems().size() + "条");
                            }
                        }
                    }
                });
    }
    public void getDataInfo(String id) {
        // Asking again for the same id sends no request and keeps the current list, unless the
        // last load for it failed. A new id always loads page 1.
        if(!oId.equals(id)) {
            // The old content's comments are emptied here, before the new page arrives.
            if(adapter!=null)
                adapter.getList().clear();
            oId=id;
            getPageData(id,1);
        }
    }
    public  interface CallBackComment{
        public void callData(SectionContent sectionContent);
    }
    /**
     * The input box is cleared before the request is sent, whether or not the request succeeds.
     */
    public void sendComment(SectionContent sectionContent, String content, CallBackComment callBackComment) {
        if (getContent() != null) {
            getContent().getText().clear();
        }
        RequestParam requestParam = new RequestParam(1);
        requestParam.setParameter("contentId", sectionContent.id);
        requestParam.setParameter("content", content);
        Observable<ApiResponseNoDataWraper<BaseEntity>> httpInterface = BabyApplication.service().CreateComment(requestParam.getParameters());
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errResponse) {
                        if (errResponse != null) {
                            Log.e("response", errResponse.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseEntity> deviceIdModle) {
                        // On success, oId is reset so the getDataInfo call below sends a request
                        // again and reloads page 1 for this content. The comment count is then
                        // raised by one locally (5 becomes 6), and the same object is posted on
                        // the EventBus before the callback receives it.
                        if (deviceIdModle.getRet().equals("0")) {
                            if(deviceIdModle.getData()!=null) {
                                oId="-1";
                                getDataInfo(""+sectionContent.id);
                                sectionContent.commentCount=sectionContent.commentCount+ 1;
                                EventBus.getDefault().post(sectionContent);
                                if(callBackComment!=null)callBackComment.callData(sectionContent);
                            }
                        } else {
                            // Any ret other than "0" shows the server's description as a toast. A
                            // ret of "0" with null data does nothing.
                            ShowUtil.showToast(deviceIdModle.getDesc());
                        }
                    }
                });
    }

    /**
     * Sends a delete request for one comment id. Errors are logged, and a successful response
     * leaves the list, the count and oId as they are.
     */
    public void DeleteComment(String commentId) {
        Observable<ApiResponseNoDataWraper<BaseEntity>> httpInterface = BabyApplication.service().DeleteComment(commentId);
        httpInterface
                .compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errResponse) {
                        if (errResponse != null) {
                            Log.e("response", errResponse.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseEntity> deviceIdModle) {
                        if (deviceIdModle.getRet().equals("0")) {
                            if(deviceIdModle.getData()!=null) {

                            }
                        }
                    }
                });
    }
}

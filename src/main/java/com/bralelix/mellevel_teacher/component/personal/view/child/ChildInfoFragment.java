/*
 * Shows a child's details with a list of the parents bound to that child, and lets the user remove
 * a binding. The arguments give two ids: child_idn is parsed as an integer for the detail request,
 * and child_id is sent when deleting a binding. A long press on a parent row asks for
 * confirmation; dedlebind then calls the server and, on success, drops that row from the adapter.
 * The fragment registers with EventBus while its view exists and reloads the details whenever a
 * REFRESH_CHILD message is posted.
 */
package com.bralelix.mellevel_teacher.component.personal.view.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.student.NewStuduntInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.personal.view.adapter.StudentInfoAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentChildInfoBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class ChildInfoFragment extends BaseFragment {
    private FragmentChildInfoBinding binding;
    private String child_id;
    private String child_idn;
    private StudentInfoAdapter adapter;
    /**
     * Defaults to "2", but onCreate overwrites it from the arguments and falls back to "1" when
     * reading them fails.
     */
    private String type = "2";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            child_id = getArguments().getString("child_id");
            child_idn = getArguments().getString("child_idn");
            // getString returns null for a missing key rather than throwing, so the catch only
            // runs when there are no arguments at all.
            type = getArguments().getString("type");
        }catch (Exception e){
            e.printStackTrace();
            type = "1";
        }
    }
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_info, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentChildInfoBinding) getReferenceDataBinding();
        loadData();
        adapter = new StudentInfoAdapter(AppHook.get().currentActivity());
        binding.constanList.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so event reloads only reach this
        // fragment while its view is alive.
        EventBus.getDefault().register(this);
        binding.constanList.setOnItemLongClickListener(onItemLongClickListener);
    }
    /**
     * Deletes the binding between child_id and the parent at position, sending the parent's id as
     * user_id and passing both parameters through encodeBase64 once they are set. The progress
     * dialog shown first is dismissed in both callbacks. position must still index the same row
     * when the response comes, since the success path removes by index.
     */
    private void dedlebind(String child_id, final int position) {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("child_id",child_id);
        param.setParameter("user_id",adapter.getItem(position).getId());
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> service = BabyApplication.service().DeleteUserChildBind(param);
        service.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A ret of "0" is the success code here. Any other value shows the
                        // server's desc text after the failure message.
                        if (schoolModle.getRet().equals("0")) {
                            ShowUtil.showToast(AppHook.getApp(), "成功");
                            // Removing by index and then notifying redraws the list without a
                            // reload. For example, deleting row 1 of three leaves the old rows 0
                            // and 2.
                            adapter.getList().remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            ShowUtil.showToast(AppHook.getApp(), "失败" + schoolModle.getDesc());

                        }
                    }
                });
    }

    private AdapterView.OnItemLongClickListener onItemLongClickListener =new AdapterView.OnItemLongClickListener() {
        // position is final so the dialog's button handler can still use it after this method
        // returns.
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
            builder.setMessage("确定删除此绑定关系么？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dedlebind(child_id, position);
                }
            });
            builder.create();
            builder.show();
            // Returning true consumes the long press, so no ordinary click is delivered for it.
            return true;
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!TextUtils.isEmpty(adapter.getItem(position).getMobile())) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
                builder.setMessage("确定联系此家长么？");
                final int finalPosition = position;
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + adapter.getItem(finalPosition).getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                builder.create();
                builder.show();
            }else {
                ShowUtil.showToast("家长电话不能为空！");
            }
        }
    };
    @Subscribe
    public void onEventMainThread(EventMsg msg){
        // Only REFRESH_CHILD triggers a reload; other messages are ignored.
        if (msg.getMsg().equals("REFRESH_CHILD")){
            loadData();
        }
    }
    private void loadData(){
        // child_idn must hold a decimal integer, because Integer.parseInt throws for null or
        // non-numeric text before any request is made. On error, the progress dialog is dismissed
        // and the error text is shown.
        HttpRetrofitUtils.API().GetChildDetail(Integer.parseInt(child_idn),0).compose(RxFactory.<Response<NewStuduntInfoModle>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<NewStuduntInfoModle>, NewStuduntInfoModle>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(NewStuduntInfoModle studuntInfoModle) {
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initComponentsData, so the bus holds no reference to a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }
}

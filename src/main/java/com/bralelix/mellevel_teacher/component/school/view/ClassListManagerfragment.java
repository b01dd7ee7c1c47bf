/*
 * Lists the classes of the current school with their channels and lets the user pick one class,
 * which opens the channel-selection dialog. loadData reads the school id from shared preferences
 * and requests the class-to-channel list. It then either fills the adapter or shows the empty
 * state. The fragment registers with EventBus during setup, unregisters in onDestroyView, and
 * reloads whenever a REFRESH_CLASS or REFRESH_CHILD message is posted.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ChannelByClassModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoPatchSelectChannelDialog;
import com.bralelix.mellevel_teacher.component.manager.adapter.ClassChannelListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.ClassChannelListModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class ClassListManagerfragment extends BaseRecyclerViewFragment<ClassChannelListAdapter> {
    private ClassChannelListAdapter adapter;
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter=new ClassChannelListAdapter(getActivity());
        // Registers ClassChannelListModel as the row binder before the adapter is attached to the
        // list.
        adapter.registerViewType(new ClassChannelListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                ArrayList<String> list=new ArrayList<>();
                // Reads from the outer, typed adapter field rather than the raw adapter argument,
                // which is what lets getItem return a ClassListBean.
                ChannelByClassModle.ClassListBean classListBean= ClassListManagerfragment.this.adapter.getItem(position);
                String class_id=classListBean.getClass_id();
                // The dialog receives a one-element list holding only the tapped class id, under
                // the key list.
                list.add(class_id);
                VideoPatchSelectChannelDialog videoPatchSelectClassDialog= new VideoPatchSelectChannelDialog();
                Bundle bundle=new Bundle();
                bundle.putStringArrayList("list",list);
                videoPatchSelectClassDialog.setArguments(bundle);
                videoPatchSelectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(),"videoPatchSelectClassDialog");
            }
        });
        // EventBus rejects registering the same subscriber twice, so this has to stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        loadData();
    }
    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the message.
     * Both recognised messages trigger the same full reload, and any other message is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventMsg eventMsg){
        if (eventMsg.getMsg().equals("REFRESH_CLASS")){
            loadData();
        }else if (eventMsg.getMsg().equals("REFRESH_CHILD")){
            loadData();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    private void loadData(){
        // The progress dialog is dismissed in both callbacks, on error and on success.
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // school_id is set before encodeBase64 runs over the parameter map, and the encoded param
        // is what the request is built from.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChannelByClassModle>> httpInterface = BabyApplication.service().GetChannelListByClass(param);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChannelByClassModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                // An HTTP failure only logs the response when there is one; the list and its state
                // view are left as they were.
                if(response!=null){
                    Log.e("response",response.toString()+"/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChannelByClassModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // ret is compared as text. A value of "0" shows the content and replaces the rows
                // with class_list; any other value switches to the empty state.
                if(schoolModle.getRet().equals("0")){
                    getStateController().showContent(false);
                    adapter.changeDataSet(false,schoolModle.getData().getClass_list());

                }else {
                    getStateController().showEmpty(false);
                }
            }

        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists the classes of the current school. The school id saved in SharedPreferences is sent to
 * GetSchoolClassesV2, and the returned items are shown in a RecyclerView through
 * NewClassListAdapter. The request runs once when the view data is set up, and again whenever a
 * teacher, child or class refresh arrives over EventBus. Each successful response rebuilds the
 * list's layout manager and adapter, so the screen shows the latest successful response in full. A
 * failed request only shows a toast.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListBean;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.ClassListAdapter;
import com.bralelix.mellevel_teacher.component.manager.adapter.NewClassListAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentNewclasslistBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class ClassListfragment extends BaseFragment {

    private ClassListAdapter adapter;
    private FragmentNewclasslistBinding binding;
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;
    private NewClassListAdapter newClassListAdapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_newclasslist, container, false);
        return dataBinding;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // reset() clears bar settings applied earlier on the shared activity before this screen
        // sets a white bar with light icons.
        ImmersionBar.with(AppHook.get().currentActivity()).reset().statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(false)
                .init();
    }


    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The binding is assigned before loadData1 because showData, called from the response,
        // reaches the RecyclerView through it.
        binding = (FragmentNewclasslistBinding) getReferenceDataBinding();
        // EventBus registration is tied to the view and undone in onDestroyView.
        EventBus.getDefault().register(this);
        loadData1();
    }


    @Subscribe
    public void onEventMainThread(EventMsg refrshMsg) {

        if (refrshMsg.getMsg().equals("REFRESH_TEACHER")) {
            loadData1();
        } else if (refrshMsg.getMsg().equals("REFRESH_CHILD")) {
            loadData1();
        } else if (refrshMsg.getMsg().equals("REFRESH_CLASS")) {
            loadData1();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> observable = BabyApplication.service().getClassList(param);
        observable.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolListModleApiResponseWraper) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolListModleApiResponseWraper.getRet().equals("0")) {
                            getStateController().showContent(false);

                            adapter.changeDataSet(false, schoolListModleApiResponseWraper.getData().getClass_list());
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                });

    }


    private void loadData1() {
        // schoolId must be a decimal string: "25" sends 25, while a null, empty or non-numeric
        // value makes Integer.valueOf throw NumberFormatException before the request is built.
        String schoolId = SharedPreferencesUtil.getSchoolIdn(AppHook.getApp());

        Integer fields = 7;
        HttpRetrofitUtils.API().GetSchoolClassesV2(Integer.valueOf(schoolId), fields).compose(RxFactory.<Response<ListMoudle<ClassListBean>>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<ClassListBean>>, ListMoudle<ClassListBean>>(AppHook.getApp()) {
                    @Override
                    public void onHttpSuccess(ListMoudle<ClassListBean> entity) {
                        ProgressDialogUtils.dismissDialog();
                        // The item list goes to showData as it is. An empty list gives an empty
                        // RecyclerView, since no separate empty state is shown on this path.
                        List<ClassListBean> data = entity.items;
                        showData(data);
                    }

                    @Override
                    public void onHttpError(String msg) {
                        ProgressDialogUtils.dismissDialog();
                        // On failure the server message is toasted, and the previously shown list
                        // stays in place.
                        ToastUtil.shortToast(msg);
                    }
                });
    }

    /**
     * Each call creates a new LinearLayoutManager and NewClassListAdapter, so the old adapter and
     * its data are discarded rather than updated.
     */
    private void showData(List<ClassListBean> data) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvClassList.setLayoutManager(mLayoutManager);
        newClassListAdapter = new NewClassListAdapter(getActivity(), data);
        binding.rvClassList.setAdapter(newClassListAdapter);
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops refresh events once the view, and with it the binding that
        // showData needs, is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }
}

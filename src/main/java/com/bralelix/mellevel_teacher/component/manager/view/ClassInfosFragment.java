/*
 * Shows a class header and its teacher list using the arguments alone, with no detail request. The
 * arguments give the class id, the name and a serialized bean. The bean is bound to the layout,
 * and ClassViewModle builds the teacher list adapter for that id. A REFRESH_TEACHER EventBus
 * message reloads the list through the same adapter. EventBus registration follows the view: it
 * starts once the binding and adapter are ready and ends in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.AddClassModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfosBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class ClassInfosFragment extends BaseFragment {

    private FragmentClassInfosBinding binding;
    private ClassListModle.ClassListBean classListBean;
    private String class_id = "";
    private String class_name = "";

    private TeacherListAdapter adapter;
    private ClassViewModle classViewModle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // There is no guard here. Without an arguments Bundle, getArguments() returns null and the
        // first getString call throws a NullPointerException. A missing classListBean key leaves
        // the bean null, and that null is then bound to the layout.
        super.onCreate(savedInstanceState);
        class_id = getArguments().getString("class_id");
        class_name = getArguments().getString("class_name");
        classListBean = (ClassListModle.ClassListBean) getArguments().getSerializable("classListBean");

    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_infos, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentClassInfosBinding) getReferenceDataBinding();
        binding.setClassListBean(classListBean);
        classViewModle = new ClassViewModle();
        // setRlAdapter receives the list, the class id and the binding, and returns the adapter.
        // The fragment keeps it so the refresh handler can reload the same list.
        adapter = classViewModle.setRlAdapter(binding.teacherList, class_id, binding);
        // Registration comes after classViewModle and adapter exist, so the handler never sees
        // them null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
    }


    @Subscribe
    public void onEventMainThread(EventMsg refrshMsg) {
        if (refrshMsg.getMsg().equals("REFRESH_TEACHER")) {
            classViewModle.getTeacherInfo(class_id, adapter);
        }
    }


    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("className", "测试");
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));

        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<AddClassModle>> observable = BabyApplication.service().AddClass(param);
        observable.compose(RxFactory.<ApiResponseNoDataWraper<AddClassModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<AddClassModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<AddClassModle> schoolListModleApiResponseWraper) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolListModleApiResponseWraper.getRet().equals("0")) {


                        }

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initComponentsData, so the bus stops
        // delivering events once the view is gone.
        EventBus.getDefault().unregister(this);

    }
}

/*
 * Builds the fee management screen: it inflates fragment_pay, places a PayManagerListFragment in
 * the ln_boby container, sets the title and which header views are visible, and then checks the
 * class-list cache. loadData requests the class list for the saved school only when
 * SharedPreferencesUtil holds none. It stores the result as a JSON string.
 */
package com.bralelix.mellevel_teacher.component.pay.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentPayBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

import retrofit2.Response;

import rx.Observable;

public class PayManagerFragment extends BaseFragment {
    private FragmentPayBinding binding;
    /**
     * Used only to turn the fetched class list into the JSON string that is cached.
     */
    private Gson gson=new Gson();
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is returned to the base class.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        return viewDataBinding;
    }

    private FragmentManager fragmentManager;
    private PayManagerListFragment payListFragment;
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The cast matches FragmentPayBinding, the binding class generated for the fragment_pay
        // layout inflated above.
        binding = (FragmentPayBinding) getReferenceDataBinding();
        fragmentManager = getChildFragmentManager();
        payListFragment = new PayManagerListFragment();
        // The child fragment manager ties the list's lifecycle to this fragment, and replace swaps
        // out whatever already sits in ln_boby.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, payListFragment).commit();
        // The type row, add button and search bar are shown, while the detail view is hidden.
        ViewUtils.showView(binding.rlType);
        ViewUtils.showView(binding.addPay);
        ViewUtils.hideView(binding.detail);
        ViewUtils.showView(binding.lnSearch);
        binding.title.setText("缴费管理");
        loadData();
    }
    private void loadData(){
        String classStr = SharedPreferencesUtil.getClassList(AppHook.get().currentActivity());
        // The class list is fetched only when the cached string is empty; otherwise loadData does
        // nothing.
        if (TextUtils.isEmpty(classStr)){
            // The dialog is shown before the request and closed in both callbacks.
            ProgressDialogUtils.showDialog(getActivity());
            RequestParam param = new RequestParam();
            param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            param.encodeBase64(param.getParameter());
            Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
            httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                    .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            // A failure only logs, and nothing is cached, so the next loadData
                            // call tries again.
                            if (response != null)
                                Log.e("response", response.toString()+"/");
                        }
                        @Override
                        public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                            ProgressDialogUtils.dismissDialog();
                            // Only ret "0" stores the list; any other value leaves the cache
                            // unchanged and shows no message.
                            if (schoolModle.getRet().equals("0")) {
                                SharedPreferencesUtil.setClassList(AppHook.getApp(),gson.toJson(schoolModle.getData().getClass_list()));
                            }
                        }
                    });
        }
    }
}

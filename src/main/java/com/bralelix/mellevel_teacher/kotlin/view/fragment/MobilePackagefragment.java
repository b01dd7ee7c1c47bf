/*
 * Shows the school's packages in a three-column grid and tracks at most one selected package.
 * After setup, onLoadingPage asks the service for the package list for the school id held in
 * shared preferences and fills the adapter. Each tap toggles an item and clears the previous
 * choice. The choice is stored in mobilePackageModle, which MyPackageFragment reads through
 * getMobilePackageModle when a pay button is pressed.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.garrolia.library.entries.mobilepackage.MyMobilePackageModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.kotlin.adapter.MyMobilePackageAdapter;
import com.bralelix.mellevel_teacher.kotlin.modle.MobilePackageModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import retrofit2.Response;

import rx.Observable;

public class MobilePackagefragment extends BaseRecyclerViewFragment<MyMobilePackageAdapter> {

    private MyMobilePackageAdapter adapter;

    private MyMobilePackageModle myMobilePackageModle;

    /**
     * Read from the "type" argument in onCreate and stays 0 when the fragment has no arguments.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the fragment may be created without arguments
        if (getArguments() != null) {
            this.type = getArguments().getInt("type");
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new MyMobilePackageAdapter(getActivity());
        getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // MobilePackageModel is the registered view type that builds each grid cell.
        adapter.registerViewType(new MobilePackageModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                // Example: if A is selected and B is tapped, B becomes selected, A is cleared and
                // B is stored. If B is then tapped again, it flips to unselected, is cleared again
                // as the previous choice, and the stored value becomes null.
                MobilePackageModle.PackageModle item = adapter.getItem(position);
                item.setSelect(!item.isSelect());
                if (mobilePackageModle != null){
                    mobilePackageModle.setSelect(false);
                }
                if (adapter.getItem(position).isSelect()) {
                    mobilePackageModle = adapter.getItem(position);
                }else {
                    mobilePackageModle = null;
                }
                // The whole data set is refreshed so that both the newly selected and the cleared
                // cell are redrawn.
                adapter.notifyDataSetChanged();
            }
        });
        onLoadingPage();
    }

    public void onLoadingPage() {
        // The progress dialog is dismissed in both the error and the success callback.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The parameters are encoded by RequestParam before the request object is passed to the
        // service.
        param.encodeBase64(param.getParameter());

        Observable<ApiResponseNoDataWraper<MobilePackageModle>> httpInterface = BabyApplication.service().GetSchoolSetMeal(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<MobilePackageModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<MobilePackageModle>>(AppHook.get().currentActivity()) {

            @Override
            public void onHttpError(Response errorResponse) {
                ProgressDialogUtils.dismissDialog();
                if (errorResponse != null) {
                    Log.e("response", errorResponse.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<MobilePackageModle> timedEvenModelApiResponse) {
                ProgressDialogUtils.dismissDialog();
                // The list is replaced only when ret is "0"; any other value leaves the grid as it
                // was, with no message.
                if (timedEvenModelApiResponse.getRet().equals("0"))
                    adapter.changeDataSet(false, timedEvenModelApiResponse.getData().getList());
            }
        });
    }

    /**
     * Holds the selected package, or null when nothing is selected. Item taps set it, and the
     * hosting fragment reads it.
     */
    private MobilePackageModle.PackageModle mobilePackageModle;

    public MobilePackageModle.PackageModle getMobilePackageModle() {
        return mobilePackageModle;
    }

    public void setMobilePackageModle(MobilePackageModle.PackageModle mobilePackageModle) {
        this.mobilePackageModle = mobilePackageModle;
    }
}

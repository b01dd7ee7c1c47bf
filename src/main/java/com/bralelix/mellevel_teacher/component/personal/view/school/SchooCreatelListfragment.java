/*
 * Lists the schools the current user created, loading them from GetUserCreateSchool into a
 * CreateSchoolAdapter. Tapping a row opens PersonalAddActivity with AddSchoolFragment and the
 * tapped item, for editing. The fragment registers on EventBus in initComponentsData and
 * unregisters in onDestroyView; a "REFRESH_SCHOOL" message reloads the list. Each load shows a
 * progress dialog that both result callbacks dismiss.
 */
package com.bralelix.mellevel_teacher.component.personal.view.school;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.CreateSchoolAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.CreateSchoolModel;
import com.bralelix.mellevel_teacher.component.manager.view.school.AddSchoolFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class SchooCreatelListfragment extends BaseRecyclerViewFragment<CreateSchoolAdapter> {

    /**
     * Kept as a field because the click listener and the load callback both read from or write to
     * it.
     */
    private CreateSchoolAdapter adapter;

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Adds 20 pixels of space above the first row.
        getRecyclerView().setPadding(0, 20, 0, 0);
        adapter = new CreateSchoolAdapter(getActivity());
        // Registers CreateSchoolModel as the row type the adapter uses to build items.
        adapter.registerViewType(new CreateSchoolModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);

        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, final int position) {
                // The tapped school from the adapter is handed to the edit screen, which uses the
                // title "编辑信息".
                PersonalAddActivity.jumpPersonalAddActivityOfschool(AppHook.get().currentActivity(), AddSchoolFragment.class.getName(), "编辑信息", adapter.getItem(position));
            }
        });

        // Registration must come before the first load so refresh events are received for the
        // whole time the view exists; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        onLoadingPage();
    }

    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam params = new RequestParam();
        params.encodeBase64(null);
        Observable<ApiResponseNoDataWraper<CreateSchoolModle>> schoolHttp = BabyApplication.service().GetUserCreateSchool(params);
        // The request runs on the schedulers from RxFactory.callerSchedulers, and its result comes
        // back through the HttpAction callbacks below.
        schoolHttp.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<CreateSchoolModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
                // On a failed request the page's error state is shown instead of the list.
                getStateController().showError(true);
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<CreateSchoolModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" replaces the list; any other ret keeps the current rows and shows
                // no error.
                if (schoolModle.getRet().equals("0")) {
                    adapter.changeDataSet(false, schoolModle.getData().getSchool_list());
                }
            }
        });
    }

    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {//刷新修改创建的园
        // Any other message is ignored, so only that exact text triggers a reload.
        if (eventMsg.getMsg().equals("REFRESH_SCHOOL")) {
            onLoadingPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the template list for the id passed under DATA: a VMTemplateList is bound to the layout,
 * given the binding and started with that id. Separately, loadTitle asks the API for the title of
 * the same id and puts its name in the activity title when the answer arrives, or shows the error
 * text as a toast. The list and the title load independently, so either may appear first.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.TitleBean;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateListBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTemplateList;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

public class TemplatesListActivity extends BaseRxActivity {
    private static final String DATA = "data";

    /**
     * TemplateTrackId becomes the request code for the caller's onActivityResult; the id travels
     * under DATA and is read back in onCreate as -1 when missing.
     */
    public static void launchTemplate(Activity activity, int TemplateTrackId, int id) {
        Intent intent = new Intent(activity, TemplatesListActivity.class);
        intent.putExtra(DATA, id);
        activity.startActivityForResult(intent, TemplateTrackId);
    }

    ActivityTemplateListBinding binding;
    private VMTemplateList vmTemplateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTemplateListBinding) getDataBinding(R.layout.activity_template_list);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        int id = getIntent().getIntExtra(DATA, -1);
        vmTemplateList = new VMTemplateList();
        binding.setTempalte(vmTemplateList);
        vmTemplateList.setBinding(binding);
        vmTemplateList.initView(id);
        loadTitle(id);
    }

    private void loadTitle(int id) {
        // The request is composed with RxFactory.callerSchedulers, and HttpCodeAction routes the
        // outcome to onHttpSuccess with the parsed TitleBean or to onHttpError with a message.
        HttpRetrofitUtils.API().getTitle(id)
                .compose(RxFactory.<Response<TitleBean>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<TitleBean>, TitleBean>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(TitleBean data) {
                        // The title from the server replaces whatever title the screen had before.
                        setTitle(data.name);

                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }


}

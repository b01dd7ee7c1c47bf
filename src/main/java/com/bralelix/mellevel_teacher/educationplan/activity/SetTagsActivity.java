/*
 * Edits a tag list: the caller's current tags arrive as the tags extra and become
 * vmSetTags.tagsList, while loadTags fetches all available filter tags from the server and hands
 * their texts to the view model. The confirm menu item delegates to vmSetTags.confirm, and
 * launchTaskTags opens the activity for a result under the caller's request code.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanTags;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivitySetTagsBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSetTags;
import com.bralelix.mellevel_teacher.utils.EditextUtil;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SetTagsActivity extends BaseRxActivity {
    ActivitySetTagsBinding binding;
    private VMSetTags vmSetTags;
    /**
     * Texts of the tags from the last successful load.
     */
    private ArrayList<String> list;
    /**
     * 设置标签
     */

    public static void launchTaskTags(Activity activity,int requestCode, ArrayList<String> list) {
        Intent intent = new Intent(activity, SetTagsActivity.class);
        intent.putStringArrayListExtra("tags",list);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySetTagsBinding) getDataBinding(R.layout.activity_set_tags);
        setContentView(binding);
        //初始化沉浸式
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white) //状态栏颜色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The request starts before vmSetTags is assigned below, and the success callback uses
        // vmSetTags, so that assignment must have run before the response is delivered.
        loadTags();
        vmSetTags = new VMSetTags();
        // The tags extra, which may be empty, becomes the view model's tag list before the view
        // model is bound to the layout.
        ArrayList<String> tags = getIntent().getStringArrayListExtra("tags");
        vmSetTags.tagsList = tags;
        binding.setTags(vmSetTags);
        EditextUtil.setListener(binding.etInputTags,6);

    }

    /**
     * 请求标签
     */
    private void loadTags() {
        HttpRetrofitUtils.API().GetContentTagsForFilter().compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<BeanTags>>, ListMoudle<BeanTags>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // A failure only shows the error text; no tags are loaded.
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<BeanTags> listMoudle) {
                        // Each tag is reduced to its text field, so three tags give a list of
                        // three strings; an empty result skips initData and leaves the view model
                        // unchanged.
                        List<BeanTags> items = listMoudle.items;
                        list = new ArrayList<>();
                        for (BeanTags beanTag : items) {
                            list.add(beanTag.text);
                        }
                        if (list != null && list.size()>0){
                            vmSetTags.initData(binding,list);
                        }
                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("设置标签");
    }

    @Override
    public void OptionsMenu(Menu menu) {
        // Makes the confirm action visible; ItemSelected sends it to vmSetTags.confirm.
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        // Any other menu item is ignored.
        if (R.id.action_confirm == item.getItemId()){
            vmSetTags.confirm();
        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }
}

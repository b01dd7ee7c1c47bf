/*
 * Shows the task library as tabs over a pager. onCreate builds a TaskLibraryClassify helper around
 * the binding, then loadTitle requests product categories for id 0 and, when one is stored, the
 * user's school id. On success the returned items go to the helper's setData. After that, tab
 * clicks and pager page changes both call the helper's refreshData with the selected position, so
 * the helper alone decides what each position shows. The caller gets control back through the
 * request code used in launchTaskLibrary.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClassify;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskLibraryBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.TaskLibraryClassify;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/***
 * 任务库
 */
public class TaskLibraryActivity extends BaseRxActivity  implements OnTabSelectListener {
    public static void launchTaskLibrary(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TaskLibraryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    ActivityTaskLibraryBinding binding;
    private TaskLibraryClassify taskLibraryClassify;
    /**
     * This list is filled only inside loadTitle and is serialized just for the log line; the
     * request sends the separate integers list. Each loadTitle call appends two more entries.
     */
    private  ArrayList<Integer> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=(ActivityTaskLibraryBinding) getDataBinding(R.layout.activity_task_library);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The helper must exist before loadTitle runs, because the success callback calls setData
        // on it.
        taskLibraryClassify =new TaskLibraryClassify(binding,this);
        loadTitle();
    }
    /**********************************************tab标签*************************************************/
        public void  loadTitle(){
            List<Integer> integers=new ArrayList<>();
            integers.add(0);
            // schoolIdn stays 0 when no school id is stored; integers is then only [0], while list
            // still receives 0 twice. With a stored "12", integers becomes [0, 12]. A stored value
            // that is not numeric makes Integer.valueOf throw a NumberFormatException.
            Integer schoolIdn=0;
            String schoolIds= SharedPreferencesUtil.getSchoolIdn(AppHook.getApp());
            if(!TextUtils.isEmpty(schoolIds)){
                 schoolIdn=Integer.valueOf(schoolIds);
                integers.add(schoolIdn);
            }
            list.add(0);
            list.add(schoolIdn);
            String json=new Gson().toJson(list);
            Log.e("TAG","json"+json);
            // The category ids in integers go in as the third argument; the response is handled by
            // the HttpCodeAction subclass below, split into error and success callbacks.
            HttpRetrofitUtils.API().GetProductCategories(1,0,integers).compose(RxFactory.callerSchedulers())
                    .subscribe(new HttpCodeAction<Response<ListMoudle<BeanClassify>>, ListMoudle<BeanClassify>>(AppHook.getApp()) {
                        @Override
                        public void onHttpError(String message) {
                            // Closes any progress dialog from ProgressDialogUtils before the
                            // server's error message is shown as a toast.
                            ProgressDialogUtils.dismissDialog();
                            ToastUtil.shortToast(message);
                        }

                        @Override
                        public void onHttpSuccess(ListMoudle<BeanClassify> beanClassifyListMoudle) {
                            ProgressDialogUtils.dismissDialog();
                            // Only the items list of the response is used; other fields of the
                            // ListMoudle are ignored here.
                            List<BeanClassify> items=beanClassifyListMoudle.items;
                            // 0 is passed as the second argument, while later selections go to
                            // refreshData instead.
                            taskLibraryClassify.setData(items,0);
                        }
                    });
        }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("任务库");
        // Tab selection and page changes are wired separately, and both end in
        // refreshData(position); the null checks in those handlers only skip the call before
        // onCreate has built the helper.
        binding.tabLayout.setOnTabSelectListener(this);
        binding.vpConfig.addOnPageChangeListener(new PageSelected());
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }
    @Override
    public void onTabSelect(int position) {
        if(taskLibraryClassify!=null){
            taskLibraryClassify.refreshData(position);
        }
    }
    @Override
    public void onTabReselect(int position) {

    }
    class PageSelected extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if(taskLibraryClassify!=null){
                taskLibraryClassify.refreshData(position);
            }
        }
    }
}

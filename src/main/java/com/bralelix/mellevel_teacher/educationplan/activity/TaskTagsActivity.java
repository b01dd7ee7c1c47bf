/*
 * Lets the user edit a task's tags. The caller passes its current tags as a string list extra.
 * onCreate gives that list to a VMTaskTags view model, binds the model to the layout, initializes
 * it with the binding, and attaches EditextUtil's listener to the tag input field. The confirm
 * menu action calls the view model's confirm, which handles the result.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTaskTagsBinding;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags;
import com.bralelix.mellevel_teacher.utils.EditextUtil;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;

/***
 * 任务标签
 */
public class TaskTagsActivity extends BaseRxActivity {
    public static void launchTaskTags(Activity activity, int requestCode,ArrayList<String> tags) {
        Intent intent = new Intent(activity, TaskTagsActivity.class);
        // The list is carried under the "tags" key; onCreate reads it back from the same key.
        intent.putStringArrayListExtra("tags",tags);
        activity.startActivityForResult(intent, requestCode);
    }

    ActivityTaskTagsBinding binding;
    private VMTaskTags vmTaskTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityTaskTagsBinding) getDataBinding(R.layout.activity_task_tags);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        vmTaskTags = new VMTaskTags();
        // getStringArrayListExtra returns null when the caller put no "tags" extra, and tagsList
        // is then null.
        ArrayList<String> tags=getIntent().getStringArrayListExtra("tags");
        // tagsList is set before setTags and initData, so both see the caller's list.
        vmTaskTags.tagsList = tags;
        binding.setTags(vmTaskTags);
        vmTaskTags.initData(binding);
        EditextUtil.setListener(binding.etInputTags,6);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("任务标签");
    }

    @Override
    public void OptionsMenu(Menu menu) {
        // Makes the confirm action visible; its clicks are routed through ItemSelected.
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            vmTaskTags.confirm();
        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();

    }

}

/*
 * Shows a list of images in a swipeable pager. launch puts the list of image strings and the start
 * index into the intent. onCreate reads them back, gives the list to an ImageBrowserAdapter on the
 * view pager and moves the pager to the index.
 */
package com.bralelix.mellevel_teacher.educationplan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityImageBrowserBinding;
import com.quanevik.appshelf.components.AppHook;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览大图  左右滑动
 */

public class ImageBrowserActivity extends BaseRxActivity {

    ActivityImageBrowserBinding binding;
    private List<String> mList;
    private int position;

    public static void launch(Context context, List<String> photoList, int positon) {

        Intent intent = new Intent(context, ImageBrowserActivity.class);

        // The cast means the list must be a Serializable implementation, such as ArrayList, before
        // it goes into the intent.
        intent.putExtra("photoList", (Serializable) photoList);

        intent.putExtra("position", positon);

        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_browser);
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true) //开启黑色字体和爱华图标
                .init();

        mList = (List<String>) getIntent().getSerializableExtra("photoList");

        // A missing extra falls back to the first image.
        position = getIntent().getIntExtra("position", 0);

        binding.viewpager.setAdapter(new ImageBrowserAdapter(this, mList));

        // This runs after setAdapter, so the pager has pages to move to.
        binding.viewpager.setCurrentItem(position);


    }
}

package com.bralelix.mellevel_teacher.component.worksgallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralelix.mellevel_teacher.component.classcircle.view.MyWorkFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;

/**
 * 作品库: the published works (short videos and photo sets) in the fragment host, where a
 * publish or edit comes back to when it is done.
 */
public class WorksGalleryActivity extends PersonalHookActivity {

    public static void launchWorksGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WorksGalleryActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The host reads the fragment and title from the intent; this screen always shows the works.
        getIntent().putExtra("framgmentStr", MyWorkFragment.class.getName());
        getIntent().putExtra("tilte", "我的作品");
        super.onCreate(savedInstanceState);
    }
}

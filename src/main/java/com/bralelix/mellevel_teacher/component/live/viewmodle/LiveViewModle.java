/*
 * Static helpers that act on the activity AppHook reports as current: record opens
 * RecordingActivity from it, and backClick asks AppHook to finish an activity.
 */
package com.bralelix.mellevel_teacher.component.live.viewmodle;

import android.content.Intent;

import com.bralelix.mellevel_teacher.component.live.view.RecordingActivity;
import com.quanevik.appshelf.components.AppHook;

public class LiveViewModle {

    public static  void record(){
        Intent intent = new Intent(AppHook.get().currentActivity(),RecordingActivity.class);
        AppHook.get().currentActivity().startActivity(intent);
    }

    public static void backClick(){
        AppHook.get().finishActivity();
    }


}

/*
 * A full-screen activity that shows the live-player layout through data binding.
 * jumpLivePlayerActivity starts it with a plain Intent and no extras. Its title bar is left empty.
 */
package com.bralelix.mellevel_teacher.component.live.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityLivePlayerBinding;

import java.util.Map;

public class LivePlayerActivity extends BaseRxActivity {

    private ActivityLivePlayerBinding binding;
    private Map<Integer, Boolean> map;

    public static void jumpLivePlayerActivity(Context context){
        Intent intent = new Intent(context,LivePlayerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flag is set before setContentView, so the layout is first shown
        // without the status bar.
        int flag= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window=getWindow();
        window.setFlags(flag,flag);
        binding = getDataBinding(R.layout.activity_live_player);
        setContentView(binding);
    }



}

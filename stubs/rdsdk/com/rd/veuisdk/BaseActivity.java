// Stand-in for the RD VEUI SDK's com.rd.veuisdk.BaseActivity (base of its screens).
package com.rd.veuisdk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {
    /** True while the screen is in the foreground. */
    public boolean isRunning;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        isRunning = false;
        super.onPause();
    }

    public void onToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}

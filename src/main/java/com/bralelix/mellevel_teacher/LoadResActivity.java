/*
 * Shows a full-screen launcher layout with no title bar or transition animation, then installs the
 * secondary dex files in a background task, and once that returns it finishes the activity and
 * ends the whole process.
 */
package com.bralelix.mellevel_teacher;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.Window;
import android.view.WindowManager;

import com.bralelix.mellevel_teacher.application.BabyApplication;

public class LoadResActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        setContentView(R.layout.activity_launcher);
        new LoadDexTask().execute();
    }

    /**
     * Left empty so Back cannot leave the screen while loading runs.
     */
    @Override
    public void onBackPressed() {
    }


    // Installs the secondary dex files off the main thread, then ends this process.
    class LoadDexTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Any exception is swallowed, so onPostExecute still runs and exits the process even
            // if installation failed.
            try {
                MultiDex.install(getApplication());
                ((BabyApplication) getApplication()).installFinish(getApplication());
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            finish();
            System.exit(0);
        }
    }
}

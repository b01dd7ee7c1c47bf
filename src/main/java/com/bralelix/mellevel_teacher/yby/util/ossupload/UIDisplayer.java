/*
 * Receives upload progress, completion and failure and applies each to an optional preview image,
 * progress bar and text view, passing success and failure on to one upLoadInterface listener.
 * Every method wraps its work in runOnUi, so when an activity is given, the view changes and the
 * listener run on the UI thread. Null views are skipped, so any subset of the three can be
 * supplied.
 */
package com.bralelix.mellevel_teacher.yby.util.ossupload;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one upload on screen: a preview image, a progress bar and a text line ("1/3 45%"). The
 * uploader calls it from any thread; the views are changed on the activity's UI thread, and so is
 * the result listener.
 */
public class UIDisplayer {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView infoView;
    private final Activity activity;
    private upLoadInterface upLoadInterface;
    private String indexText = "";

    public UIDisplayer(ImageView imageView, ProgressBar progressBar, TextView infoView, Activity activity) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.infoView = infoView;
        this.activity = activity;
    }

    public void setUpLoadInterface(upLoadInterface upLoadInterface) {
        this.upLoadInterface = upLoadInterface;
    }

    /**
     * Which file of how many is uploading; shown before the percentage.
     */
    public void setUploadIndex(String index, String total) {
        // Example: ("1", "3") gives "1/3 ", which updateProgress puts before the percentage;
        // before any call the prefix is empty and the text is just "45%".
        indexText = index + "/" + total + " ";
    }

    private void runOnUi(Runnable runnable) {
        if (activity != null) {
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise.
            activity.runOnUiThread(runnable);
        } else {
            // Without an activity the task runs on the caller's thread, so the caller must then
            // call from the UI thread for the view changes to be allowed.
            runnable.run();
        }
    }

    public void displayImage(final Bitmap bitmap) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    public void displayInfo(final String info) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (infoView != null) {
                    infoView.setText(info);
                    infoView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Progress in percent, 0 to 100.
     */
    public void updateProgress(final int progress) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    // Max is reset to 100 on each update so the percentage maps directly onto the
                    // bar, whatever max the layout set.
                    progressBar.setMax(100);
                    progressBar.setProgress(progress);
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (infoView != null) {
                    infoView.setText(indexText + progress + "%");
                }
            }
        });
    }

    /**
     * The upload is done; result is the body the upload callback server answered with.
     */
    public void uploadComplete(final String result) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    // The text keeps its last percentage; only the bar is forced to full before
                    // the listener hears the server's answer.
                    progressBar.setProgress(100);
                }
                if (upLoadInterface != null) {
                    upLoadInterface.onSuccess(result);
                }
            }
        });
    }

    public void uploadFail(final String info) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (infoView != null) {
                    // The failure message replaces the progress text, and the listener receives
                    // the same message.
                    infoView.setText(info);
                }
                if (upLoadInterface != null) {
                    upLoadInterface.onFailer(info);
                }
            }
        });
    }

    public interface upLoadInterface {
        void onSuccess(String result);

        void onFailer(String errInfo);
    }
}

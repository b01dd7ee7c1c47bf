package com.bralelix.mellevel_teacher.yby.rdsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands the video exported by the co-shoot editor to whoever waits for it (the task screen's
 * co-shoot controller, which compresses and uploads it). With no one waiting the video is opened
 * in a player.
 */
public class SDKUtils {
    private static CoShootVideoListener videoListener;

    public static void setVideoListener(CoShootVideoListener listener) {
        videoListener = listener;
    }

    public static void onPlayVideo(Context context, String videoPath) {
        if (videoListener != null) {
            videoListener.videoPath(videoPath);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(videoPath)), "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public interface CoShootVideoListener {
        void videoPath(String path);
    }
}

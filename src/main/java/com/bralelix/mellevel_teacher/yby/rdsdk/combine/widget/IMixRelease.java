/*
 * Lists what the split-screen editor offers its panels: the volume panel, title and next-button
 * text by resource id, the split items, the crop listener, playback and the return to the main
 * panel.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget;

import com.bralelix.mellevel_teacher.yby.rdsdk.combine.listener.ICropListener;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;

import java.util.ArrayList;

/**
 * What the split-screen editor screen offers its panels (fragments).
 */
public interface IMixRelease {
    void onVolume();

    void setNextText(int resId);

    void setTvTitle(int resId);

    ArrayList<MixInfo> getMixList();

    ICropListener getCropListener();

    void onPlayClick();

    void onBackToMain();
}

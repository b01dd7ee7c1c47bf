package com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget;

/**
 * Volume changes from the editor's volume panel (factors 0..100).
 */
public interface IMixFactor {
    /**
     * The original sound of the split-screen item at index.
     */
    void onMixVoice(int index, int factor);

    /**
     * The background music.
     */
    void onMusicFactor(int factor);
}

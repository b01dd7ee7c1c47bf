/*
 * Contract for one page's media: set it up with a Context, bind an item into a container, then
 * start, pause or release it.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.content.Context;
import android.widget.FrameLayout;

public interface MixPlayerConfig<T> {

    void initPlayerConfig(Context context);
    void initPlayer(FrameLayout frameLayout, T t);
    void onPause();
    void startPlayer();

    void releasePlayer();
}

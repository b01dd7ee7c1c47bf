/*
 * Callback that receives a clicked view plus an integer index.
 */
package com.bralelix.mellevel_teacher.view;

import android.view.View;

public interface MarqueeTextViewClickListener {
    void onClick(View view,int index);
}

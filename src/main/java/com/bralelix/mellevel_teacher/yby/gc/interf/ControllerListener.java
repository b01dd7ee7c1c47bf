/*
 * Single-method callback that reports a click on an ad to a listener.
 */
package com.bralelix.mellevel_teacher.yby.gc.interf;

public interface ControllerListener {
    void onAdClick();
}

/*
 * Holds one int flag, set by the constructor and read back through getFlag.
 */
package com.bralelix.chatlib.utils.event;

public class ImageEvent {

    private int mFlag;


    public ImageEvent (int flag){
        this.mFlag = flag;

    }

    public int getFlag() {
        return mFlag;
    }
}

/*
 * An event that carries a message string plus either a channel id or a post bean. Each constructor
 * fills one of the two and leaves the other null until its setter is called.
 */
package com.garrolia.library.receiver;

import com.garrolia.library.entries.wonderful.WonderfulEntry;

public class EventClassMsg {
    public EventClassMsg(String msg, String channel_id) {
        mMsg = msg;
        this.channel_id=channel_id;
    }
    public EventClassMsg(String msg, WonderfulEntry.SquareInfoListBean id) {
        mMsg = msg;
        this.squareInfoListBean=id;
    }
    private WonderfulEntry.SquareInfoListBean squareInfoListBean;
    public WonderfulEntry.SquareInfoListBean getSquareInfoListBean() {
        return squareInfoListBean;
    }

    public void setSquareInfoListBean(WonderfulEntry.SquareInfoListBean squareInfoListBean) {
        this.squareInfoListBean = squareInfoListBean;
    }

    /**
     * Has no setter, so the message is fixed at construction, while channel_id and the bean can
     * still be replaced.
     */
    private String mMsg;
    private String channel_id;
    public String getMsg() {
        return mMsg;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}

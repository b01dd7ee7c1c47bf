/*
 * An event that carries a message string plus, depending on the constructor, an id string or an
 * integer list. Each constructor fills at most one of these, and the others stay null until set.
 */
package com.garrolia.library.receiver;

import java.util.List;

public class EventMsg {
    public EventMsg(String msg) {
        mMsg = msg;
    }
    public EventMsg(String msg,String id) {
        mMsg = msg;
        this.msg_id=id;
    }

    private  List<Integer> list;
    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public EventMsg(String msg,List<Integer> list) {
        mMsg = msg;
        this.list=list;
    }

    /**
     * Set only by the constructors, with no setter.
     */
    private String mMsg;
    private String msg_id;
    public String getMsg() {
        return mMsg;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}

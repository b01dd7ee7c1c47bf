/*
 * An event object carrying a player message code in mMsg and an optional result in ret. The static
 * ints name the codes: login and play states from 1000 to 1008, device and play changes from 1500
 * to 1503, an error code of 9998, and internal codes at 2000, 500 and 10. Both fields are public
 * and mutable.
 */
package com.garrolia.library.receiver;

public class EventBabyPlayer {

    public static final int Login_server = 1000;
    public static final int LogOut = 1001;
    public static final int Tp_Disconn = 1002;   //网络断开
    public static final int GetAll_Org = 1003;
    public static final int GetAll_Dev = 1004;
    public static final int GetAll_Channel = 1005;
    public static final int Play = 1006; //播放成功
    public static final int Play_android_out= 1007; //播放不成功
    /**
     * 9998 lies outside both numbered ranges and above Inner_Msg_to_Sdk.
     */
    public static final int PlayERROR = 9998;//开网络线程失败
    public static final int play_dataOk = 1008;
    public static final int Device_infor_changled = 1500;
    public static final int UserInfor_changled = 1501;
    public static final int StopPlay = 1502;
    public static final int SnapImage = 1503;
    public static final int  Inner_Msg_to_Sdk = 2000;// Msg_id>2000的消息，很多都是用来实现内部的消息的

    /**
     * These two lie below every other code here.
     */
    public static final int Inner_Msg_DevServer_byby = 500;
    public static final int Inner_Msg_Add_Login_dev = 10;


    /**
     * Stays 0 unless the two-argument constructor supplies a result.
     */
    public int ret=0;
    public int mMsg;

    public EventBabyPlayer(int msg) {
        this.mMsg = msg;
    }

    public EventBabyPlayer(int msg,int ret) {
        this.mMsg = msg;
        this.ret=ret;
    }
}

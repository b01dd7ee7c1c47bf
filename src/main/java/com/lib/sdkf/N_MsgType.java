package com.lib.sdkf;

public class N_MsgType
{

	/**
	 * Values here are 10, 499, 500, 1000 to 1008, 1500 to 1503 and 2000. Inner_ values must never
	 * equal any business message type, as the note below requires.
	 */
	public static final int	Login_server				= 1000;			// 登入 s map 发消息用
	public static final int	LogOut						= 1001;			// 登出 s map 发消息用
	public static final int	Tp_Disconn					= 1002;			// 断开连接 s map 发消息用
	public static final int	GetAll_Org					= 1003;			// 获取所有的组
	public static final int	GetAll_Dev					= 1004;			// 获取所有的设备
	public static final int	GetAll_Channel				= 1005;			// 获取所有的通道
	public static final int	Play						= 1006;			// 播放
	public static final int	Play_android_out			= 1007;			// 播放时s map发消息
	public static final int	play_dataOk					= 1008;
	public static final int	Device_infor_changled		= 1500;
	public static final int	UserInfor_changled			= 1501;
	public static final int	StopPlay					= 1502;
	public static final int	SnapImage					= 1503;

	// 以下几个值不能与外层业务逻辑重复相同,s和g互传消息的msgtype不能相同
	public static final int	Inner_Msg_to_Sdk			= 2000;
	public static final int	Inner_Msg_DevServer_byby	= 500;			// dev_server退出用的
	public static final int	Inner_Msg_Add_Login_dev		= 10;			// dev_server给s map发消息，增加登录设备
	public static final int	Inner_Msg_Dev_logout_all	= 499;			// s map给dev_server发消息
}

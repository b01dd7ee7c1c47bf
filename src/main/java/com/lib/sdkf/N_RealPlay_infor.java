package com.lib.sdkf;

/**
 * No field starts with "st_", so GStr packing never includes this class.
 */
public class N_RealPlay_infor
{
	public String	snDevicId;
	public int		deviceId;
	public int		nchannel;	//第几通道
	public int		streamtype;	//要播放的码流类型 0表示主码流 1表示子码流
	public Object	hWnd;		//窗口句柄
}

/*
 * Holds a login id and 32 per-channel live-view slots, which the constructor resets to 0.
 */
package com.lib.sdkf;

public class Map_DeviceInfor
{

	public String		str_LoginId;
	public int[]		realPlayId		= new int[32];	// 设备实时视频状态:0未播放，-1正在等待，其他则是播放句柄

	public Map_DeviceInfor(String id)
	{
		str_LoginId = id;
		for (int i = 0; i < 32; i++)
		{
			realPlayId[i] = 0;
		}
	}

}

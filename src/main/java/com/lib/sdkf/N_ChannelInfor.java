/*
 * Channel record that GStr packs as 72 bytes: two ints, then a 64-byte name.
 */
package com.lib.sdkf;

public class N_ChannelInfor
{

	public int		st_0_nChannel;					// 通道当前状态
	public int		st_1_devid;						// 通道所属设备id
	public byte[]	st_2_name;						// 通道名字

	public N_ChannelInfor()
	{
		st_2_name = new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	}

}

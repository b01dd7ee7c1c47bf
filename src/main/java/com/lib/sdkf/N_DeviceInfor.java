/*
 * Device record packed by GStr in st_ name order: id, three 64-byte strings, then status, channel
 * count and type, 208 bytes in all.
 */
package com.lib.sdkf;

public class N_DeviceInfor
{

	public int		st_0_id;
	public byte[]	st_1_snId		= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public byte[]	st_2_name		= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public byte[]	st_3_codding	= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public int		st_4_statu;
	public int		st_5_channelNumb;				// 设备实际通道数
	public int		st_6_devType;					// 设备的nvr:设备类别 1->nvr 2->转换器
}

/*
 * Init record that GStr packs in name order as five ints and two 128-byte buffers, 276 bytes;
 * clientType defaults to 2.
 */
package com.lib.sdkf;

public class NodeInitInfor
{

	public int			st_0_clientType		= 2;
	public int			st_1_notityProc		= 0;			// 回调指针,不需要就不要设置
	public int			st_2_notityUserData	= 0;			// 回调数据数据,不需要就不要设置
	public byte[]		st_3_localFilePath	= new byte[128];
	public int			st_4_reserv1		= 0;			// 保留不用
	public int			st_5_reserv2		= 0;			// 保留不用
	public byte[]		st_6_uId			= new byte[128];

}

/*
 * Group record of two 64-byte strings and a device count, 132 bytes when packed.
 */
package com.lib.sdkf;

public class N_OrgInfor
{

	public byte[]	st_0_Id		= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public byte[]	st_1_name	= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public int		st_2_devNumbs;
}

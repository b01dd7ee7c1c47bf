/*
 * Login fields in fixed-size buffers; none start with st_, so GStr's reflective packing skips
 * every one.
 */
package com.lib.sdkf;

public class N_Login_Infor
{

	public byte[]	serverIp	= new byte[NodeDefine.NODE_MAX_IP_LEN];
	public int		serverPort;
	public byte[]	userName	= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public byte[]	userPsw		= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
}

/*
 * Login record for GStr: IP, port, name and password buffers, followed by the nested 276-byte init
 * record, 440 bytes packed.
 */
package com.lib.sdkf;

public class NodeLoginInfor
{

	public byte[]			st_0_serverIp	= new byte[NodeDefine.NODE_MAX_IP_LEN];
	public int				st_1_serverPort;
	public byte[]			st_2_userName	= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public byte[]			st_3_userPsw	= new byte[NodeDefine.NODE_MAX_NSTR_LEN];
	public NodeInitInfor	st_4_initInfor	= new NodeInitInfor();
}

/*
 * Byte widths of the fixed-size IP and string buffers used in the records.
 */
package com.lib.sdkf;

public class NodeDefine
{

	public static final int	NODE_MAX_IP_LEN		= 32;
	public static final int	NODE_MAX_NSTR_LEN	= 64;
}

/*
 * GStr packs by name, so the three ints come before both 100-byte buffers.
 */
package com.lib.sdkf;

public class Node_Msg
{

	public byte[]	st_3_sn1	= new byte[100];
	public byte[]	st_4_sn2	= new byte[100];
	public int		st_0_i1;
	public int		st_1_i2;
	public int		st_2_i3;
}

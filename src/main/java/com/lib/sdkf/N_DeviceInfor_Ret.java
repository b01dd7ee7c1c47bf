/*
 * Device count plus records allocated up front so GStr fills them in place; packs to 4 + 208 ×
 * devNumb bytes.
 */
package com.lib.sdkf;

public class N_DeviceInfor_Ret
{

	public int				st_0_numbs;
	public N_DeviceInfor[]	st_1_infor	= null;

	public N_DeviceInfor_Ret(int devNumb)
	{
		this.st_0_numbs = devNumb;
		st_1_infor = new N_DeviceInfor[devNumb];
		for (int i = 0; i < st_1_infor.length; i++)
		{
			st_1_infor[i] = new N_DeviceInfor();
		}
	}
}

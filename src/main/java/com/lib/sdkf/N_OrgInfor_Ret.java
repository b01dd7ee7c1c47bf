/*
 * Group count plus records allocated up front that GStr decodes in place, 4 + 132 × orNumb bytes
 * in all.
 */
package com.lib.sdkf;

public class N_OrgInfor_Ret
{

	public int				st_0_numbs;
	public N_OrgInfor[]		st_1_infor	= null;

	public N_OrgInfor_Ret(int orNumb)
	{
		this.st_0_numbs = orNumb;
		st_1_infor = new N_OrgInfor[orNumb];
		for (int i = 0; i < st_1_infor.length; i++)
		{
			st_1_infor[i] = new N_OrgInfor();
		}
	}

}

package com.lib.sdkf;

public class Map_Seq_CallBack
{
	public int				type;		// 1--g lib+s lib , ,2--g lib+ s lib logout, 3-- g lib创建
										// 设备, ,4--g lib 跟新设备数据， 5--g lib 跟新用户数据
	public String			s1;
	public String			s2;
	public N_RealPlay_infor	realinfor;

	/**
	 * @param operatType
	 *            定义异步操作的类型
	 */
	public Map_Seq_CallBack(int operatType)
	{
		type = operatType;
	}

}

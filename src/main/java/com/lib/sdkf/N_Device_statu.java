package com.lib.sdkf;

/**
 *设置或获取状态 用这个类
 */
public class N_Device_statu
{

	/**
	 * 0在线状态
	 * 1离线状态
	 */
	public int	st_0_statu;

}

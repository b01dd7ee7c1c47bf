package com.lib.sdkf;

/**
 *初始化时用的信息
 */
public class N_Init_infor
{

	/**
	 * 本地file文件路径
	 */
	public String localFilePath;
	/**
	 * 这个用户唯一ID号 用来区分是哪个用户登录的 比如是手机号等
	 */
	public String	uid;
}

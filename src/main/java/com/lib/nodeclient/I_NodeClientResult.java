/*
 * Declares the single callback through which node and device events reach the application.
 */
package com.lib.nodeclient;

public interface I_NodeClientResult {
	
	public abstract int OnNodeResult(int id ,int msgId,int msgType ,String str1,String str2,Object param);
}

/*
 * Loads the native library and declares its entry points, which take GStr-serialised structs. It
 * also receives native events in OnNodeMessage and dispatches them by id. Most events are
 * forwarded to NodeClient's CallBack, with list payloads decoded from param2 using msgType as the
 * record count. Event 1006 starts live video: it plays directly if the device is already in
 * mDevics; otherwise it calls FunSDK.DevLogin and leaves a pending mSeqBack entry for
 * NodeClient.OnFunSDKResult to complete. Event 2000 handles device logout and re-login.
 */
package com.lib.nodeclient;

import com.lib.FunSDK;
import com.lib.sdkf.GStr;
import com.lib.sdkf.Map_DeviceInfor;
import com.lib.sdkf.Map_Seq_CallBack;
import com.lib.sdkf.N_ChannelInfor_Ret;
import com.lib.sdkf.N_DeviceInfor_Ret;
import com.lib.sdkf.N_OrgInfor_Ret;
import com.lib.sdkf.N_RealPlay_infor;
import com.lib.sdkf.Node_Msg;

import java.util.Iterator;

public class NodeSdk {
	static {
		System.loadLibrary("NodeClient");
	}
	/**
	 * Holds the return value of the most recent FunSDK.DevLogin made here; it is -1 until then.
	 */
	public static int ret=-1;
	
	/**
	 * Dispatches native events by id. Cases forward only when CallBack is set.
	 */
	public static void OnNodeMessage(int id,int msgId,int msgType ,String str1 ,String str2 ,Object param1,byte[] param2){
		switch (id){
		case 1000:
		{
			if(NodeClient.getInstance().CallBack !=null){
				NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
			}
		}
			break;
		case 1001:{
			if(NodeClient.getInstance().CallBack !=null){
				NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
			}
		}
			break;
		case 1501:{
			if(NodeClient.getInstance().CallBack !=null){
				NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
			}
		}
			break;
		case 1003:{
			if(NodeClient.getInstance().CallBack !=null){
				// msgType is the record count. For example, 3 builds a 3-entry array filled from
				// param2; 0 or less forwards 0 instead of an object.
				if(msgType>0){
					N_OrgInfor_Ret nt =new N_OrgInfor_Ret(msgType);
					GStr.BytesToObj(nt.st_1_infor,param2);
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", nt);
				}else{
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
				}					
			}
		}
			break;
			
		case 1004:{
			if(NodeClient.getInstance().CallBack !=null){
				if(msgType>0){
					N_DeviceInfor_Ret nt =new N_DeviceInfor_Ret(msgType);
					GStr.BytesToObj(nt.st_1_infor,param2);
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", nt);
				}else{
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
				}				
			}
		}
			break;
		case 1005:{
			if(NodeClient.getInstance().CallBack !=null){
				if(msgType>0){
					N_ChannelInfor_Ret t =new N_ChannelInfor_Ret(msgType);
					GStr.BytesToObj(t.st_1_infor,param2);
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", t);
				}else{
					NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", 0);
				}								
			}
		}
			break;
		case 1006:{
			// A null str1 means a plain result to forward. The play path below does not need
			// CallBack.
			if(str1==null){
				if(NodeClient.getInstance().CallBack !=null){
					NodeClient.getInstance().CallBack.OnNodeResult(1006, msgId, 0, "", "", 0);
				}
			}else{
				String str_devid 		=str1;
				String str_loginDevId	=str2;
				if(str_devid.length()<=0){
					android.util.Log.i("ignor",String.format("这是给同步返回的命令，不用处理"));
					return;
				}
				{								
					// One seq value is used per request, by either MediaRealPlay or DevLogin.
					NodeClient.getInstance()._seq =new Integer(NodeClient.getInstance()._seq.intValue()+1);
		
					if(NodeClient.getInstance().mDevics.containsKey(str_devid)){
						Map_DeviceInfor dinfor =NodeClient.getInstance().mDevics.get(str_devid);
						
						// msgId is the channel index, msgType the stream type and param1 the
						// window. An existing stream on that channel is stopped before a new one
						// starts.
						if(dinfor.realPlayId[msgId]>0){
							NodeClient.getInstance().StopRealPlay(str_devid,msgId);
						}
						android.util.Log.e("FUN", String.format("FunSDK.MediaRealPlay"));
						int realret	=FunSDK.MediaRealPlay(NodeClient.getInstance().mFunUserHandler, str_loginDevId,msgId,msgType,param1,NodeClient.getInstance()._seq);
						
											
						dinfor.realPlayId[msgId]=realret;	
		
					}else{
						// Saves the play parameters under this seq; OnFunSDKResult uses them to
						// start playback once the login succeeds.
						android.util.Log.e("FUN", String.format("FunSDK.DevLogin"));
						ret		=FunSDK.DevLogin(NodeClient.getInstance().mFunUserHandler, str_loginDevId,"DEVICE_LOGIN_PASSWORD","",NodeClient.getInstance()._seq);
						Map_Seq_CallBack seqback =new Map_Seq_CallBack(1);
						N_RealPlay_infor r =new N_RealPlay_infor();
						r.nchannel	=msgId;
						r.streamtype=msgType;
						r.snDevicId	=str1;
						r.hWnd		=param1;
						seqback.realinfor	=r;
						seqback.s1	=str_loginDevId;
						seqback.s2	=str_devid;
						NodeClient.getInstance().mSeqBack.put(NodeClient.getInstance()._seq, seqback);
					}				
				}
			}

		}
			break;
		case 1500:{
			if(NodeClient.getInstance().CallBack !=null){
				Node_Msg nt =new Node_Msg();
				GStr.BytesToObj(nt,param2);
				
				NodeClient.getInstance().CallBack.OnNodeResult(id, msgId, 0, "", "", nt);				
			}
		}
			break;
		case 2000:{
			// Uses str1 both as the login id for DevLogout and as the mDevics key.
			if(msgId==500){
				FunSDK.DevLogout(0, str1, 0);
				NodeClient.getInstance().mDevics.remove(str1);								
			}else if(msgId==10){
				NodeClient.getInstance()._seq =new Integer(NodeClient.getInstance()._seq.intValue()+1);
	
				String keysn  = str1;
					ret	=FunSDK.DevLogin(NodeClient.getInstance().mFunUserHandler, keysn,"DEVICE_RELOGIN_PASSWORD","",NodeClient.getInstance()._seq);
					Map_Seq_CallBack seqback =new Map_Seq_CallBack(2);
					seqback.s1	=str1;//sndeviceid;
					seqback.s2	=str2;//login devid			
					NodeClient.getInstance().mSeqBack.put(NodeClient.getInstance()._seq, seqback);
			}else if(msgId==499){
				Iterator iterator = NodeClient.getInstance().mDevics.values().iterator() ;
			    while(iterator.hasNext()) {
			    	Map_DeviceInfor fc = (Map_DeviceInfor)iterator.next() ;
			    	FunSDK.DevLogout(0, fc.str_LoginId, 0);
			    }
				NodeClient.getInstance().mDevics.clear();
			}
		}
		break;
		}
	}
	
	public static native int NodeInit(byte[] data);	
	public static native int NodeLoginServer(byte[] data);	
	public static native int NodeLogOut();
	public static native int NodeRealPlay(String snDeviceId ,int nchannel,int streamtype,Object hWnd);
	public static native byte[] NodeGetdevicesInfor(String begin);	
	public static native byte[] NodeGetchannel(String sndeviceid);	
	public static native int NodeAsyn(int b);
	public static native byte[] NodeGetOrgInfor();	

}

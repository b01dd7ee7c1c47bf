/*
 * Connects a native node service (NodeSdk) with FunSDK so that one app-wide instance can manage
 * device logins and live video. Init sets FunSDK storage paths, registers this object as FunSDK's
 * message receiver, then initialises the native node layer. mDevics records logged-in devices and
 * their per-channel play handles. mSeqBack holds pending login requests keyed by the _seq counter:
 * NodeSdk.OnNodeMessage fills these, and OnFunSDKResult completes them when FunSDK reports a login
 * result. Results reach the app through CallBack, which RegCallBack must set first because
 * StopRealPlay and OnFunSDKResult invoke it without a null check.
 */
package com.lib.nodeclient;

import android.app.Instrumentation;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdkf.FunLog;
import com.lib.sdkf.GStr;
import com.lib.sdkf.Map_DeviceInfor;
import com.lib.sdkf.Map_Seq_CallBack;
import com.lib.sdkf.N_ChannelInfor_Ret;
import com.lib.sdkf.N_DeviceInfor_Ret;
import com.lib.sdkf.N_Init_infor;
import com.lib.sdkf.N_Login_Infor;
import com.lib.sdkf.N_OrgInfor_Ret;
import com.lib.sdkf.N_RealPlay_infor;
import com.lib.sdkf.NodeInitInfor;
import com.lib.sdkf.NodeLoginInfor;
import com.lib.sdkf.SInitParam;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NodeClient implements IFunSDKResult{
	private static final String TAG = "NodeClient";

	/**
	 * Stays -1 until Init registers with FunSDK. It is then passed as the user handle to DevLogin
	 * and MediaRealPlay.
	 */
	public int mFunUserHandler = -1;
	public I_NodeClientResult CallBack=null; 
	
	private static NodeClient mInstance =null;
	private static Instrumentation inst;
	public SurfaceView showWnd;
	
	/**
	 * Keyed by device id. Each value holds the login id and a realPlayId array indexed by channel,
	 * where 0 means that channel is not playing.
	 */
	public	Map<String, Map_DeviceInfor>  mDevics	=new HashMap<String, Map_DeviceInfor>();	
	/**
	 * Type 1 entries log in and then start playback; type 2 entries only re-log in.
	 */
	public	Map<Integer, Map_Seq_CallBack>  mSeqBack	=new HashMap<Integer, Map_Seq_CallBack>();	
	
	/**
	 * Each new request increments this counter by replacing the Integer, so the first request uses
	 * 1.
	 */
	public  Integer _seq				=new Integer(0);
	
	/**
	 * Creates the instance lazily; the synchronized modifier makes concurrent first calls share
	 * one instance.
	 */
	public static synchronized NodeClient getInstance(){
		if(mInstance ==null){
			mInstance = new NodeClient();
		}
		return mInstance;
	}
	
	public static int RegCallBack(I_NodeClientResult i){
		getInstance().CallBack=i;
		return 1;
	}	

	public static int InitSdk(Context context,N_Init_infor Infor){
		return NodeClient.getInstance().Init(context,Infor);
	}	
	
	/**
	 * Order matters here: FunSDK is initialised before paths and the handler are set, and the
	 * native node layer starts last.
	 */
	public int Init(Context context,N_Init_infor Infor){
				
		SInitParam st = new SInitParam ();
		st.st_0_nAppType	=4;
		FunSDK.Init(0, GStr.ObjToBytes(st));
		String db_name=Infor.localFilePath+"/localnet.db";
		// 第一步,初始化网络SDK
		FunSDK.MyInitNetSDK();
		String path = null;
		// 这里是读取外置SDCARD的方法
		File sdFile = context.getExternalFilesDir(null); 
		if(sdFile==null){
			// 这里是读取机身内存的缓存地址
			File fileDir = context.getFilesDir();
			path = fileDir.getAbsolutePath();
		}else{
			path = sdFile.getAbsolutePath();
		}
			
		// For example, a base of /data/app gives /data/app/file2, /data/app/up2 and
		// /data/app/config2.
		String file_path=path+"/file2";	
		String up_path=path+"/up2";
		String config_path=path+"/config2";
    	//设置下载路径
		FunSDK.SetFunStrAttr(1, file_path);
		FunSDK.SetFunStrAttr(3, up_path);			
		//用户数据保存路径
		FunSDK.SetFunStrAttr(2, config_path);
		// RegUser must run before SetFunIntAttr(6, ...) because the handle it returns is the value
		// being set.
		mFunUserHandler = FunSDK.RegUser(this);

		FunLog.i(TAG, "FunSDK.RegUser : "+mFunUserHandler);
		//设置消息句柄
		int ret = FunSDK.SetFunIntAttr(6, mFunUserHandler);
		FunLog.i(TAG, "FunSDK.SetFunIntAttr(EFUN_ATTR.FUN_MSG_HANDLE) : "+ret);
		NodeInitInfor initInfor		=new NodeInitInfor();

		GStr.SetValue(initInfor.st_3_localFilePath,Infor.localFilePath);
		GStr.SetValue(initInfor.st_6_uId,Infor.uid);

		NodeSdk.NodeInit(GStr.ObjToBytes(initInfor));	
	
		// Resets play and login state so the first RealPlay stops nothing and the first
		// LoginServer skips logout.
		tmp_realPlay_nchannel=-1;
		_b_login=0;		
		return 1;
	}
	
	/**
	 * 0 means LoginServer has not been called since Init.
	 */
	public static int _b_login=0;
	
	/**
	 * The second and later calls log out every device and the server before logging in again.
	 */
	public static int LoginServer(N_Login_Infor LoginInfor){
		NodeLoginInfor Infor	=new NodeLoginInfor();
		Infor.st_0_serverIp		=LoginInfor.serverIp;
		Infor.st_1_serverPort	=LoginInfor.serverPort;
		Infor.st_2_userName		=LoginInfor.userName;
		Infor.st_3_userPsw		=LoginInfor.userPsw;
		if(_b_login==0){
			_b_login=1;
		}else{
			LogOutServer();
		}
		return NodeSdk.NodeLoginServer(GStr.ObjToBytes(Infor));	
	}
	
	/**
	 * Logs out each device by its login id, empties the map, then logs out of the native service.
	 */
	public static int LogOutServer(){
		
		Iterator iterator = getInstance().mDevics.values().iterator() ;
	    while(iterator.hasNext()) {
	    	Map_DeviceInfor fc = (Map_DeviceInfor)iterator.next() ;
	    	FunSDK.DevLogout(0, fc.str_LoginId, 0);
	    }
		getInstance().mDevics.clear();
		
		return NodeSdk.NodeLogOut();
	}
	
	/**
	 * The channel of the last RealPlay; -1 means no stream is being tracked.
	 */
	public int tmp_realPlay_nchannel;
	public String tmp_realPlay_DevId;
	
	/**
	 * Stops the previously tracked stream first. The new device and channel are recorded whatever
	 * NodeRealPlay returns.
	 */
	public int RealPlay(N_RealPlay_infor RealPlay_infro){
		if(tmp_realPlay_nchannel>=0){
			StopRealPlay(tmp_realPlay_DevId,tmp_realPlay_nchannel);
		}
		
		int b =NodeSdk.NodeRealPlay(RealPlay_infro.snDevicId,RealPlay_infro.nchannel,RealPlay_infro.streamtype,RealPlay_infro.hWnd);
		tmp_realPlay_DevId		=RealPlay_infro.snDevicId;
		tmp_realPlay_nchannel	=RealPlay_infro.nchannel;
		return b;		
	}
	
	/**
	 * For a known device, stops the stream if its handle is above 0, zeroes the handle and reports
	 * event 1502 with 1. It then returns 1 and clears the tracked channel even if nothing was
	 * playing. For an unknown device it reports 1502 with 0 and returns 0.
	 */
	public int StopRealPlay(String devid,int nchannel){
		int ret=0;
		if(mDevics.containsKey(devid)){
			if(mDevics.get(devid).realPlayId[nchannel]>0){
				FunSDK.MediaStop(mDevics.get(devid).realPlayId[nchannel]);
				mDevics.get(devid).realPlayId[nchannel]=0;	
				
				getInstance().CallBack.OnNodeResult(1502, 1, 0, "", "", 0);
			}
			ret		=1;
			tmp_realPlay_nchannel=-1;
		}else{
			getInstance().CallBack.OnNodeResult(1502, 0, 0, "", "", 0);
			ret		=0;
		}
		return ret;
		
	}
	/**
	 * The device must already be in mDevics; a channel whose handle is 0 returns 0 without calling
	 * FunSDK.
	 */
	public int SetSound(String devid,int nchannel,int i){
		int id =mDevics.get(devid).realPlayId[nchannel];
		if(id==0)return 0;
		
		return FunSDK.MediaSetSound(mDevics.get(devid).realPlayId[nchannel], i, 0);
	}
	
	public int SnapImage(String devid,int nchannel,String path){
		int id =mDevics.get(devid).realPlayId[nchannel];
		if(id==0)return 0;
		
		return FunSDK.MediaSnapImage(mDevics.get(devid).realPlayId[nchannel], path, 0);
	}
	
	/**
	 * The native call returns 200-byte records. For example, 600 bytes give 3 entries, and fewer
	 * than 200 bytes give an empty result.
	 */
	public static N_DeviceInfor_Ret GetDeviceinfor(){
		byte[] b	=NodeSdk.NodeGetdevicesInfor("0");
		N_DeviceInfor_Ret nt;
		if(b.length>=200){
			int length =b.length/200;
			nt =new N_DeviceInfor_Ret(length);
			GStr.BytesToObj(nt.st_1_infor,b);
		}else{
			nt =new N_DeviceInfor_Ret(0);
		}
		return nt;
	}
	
	public static void Set_Asynchronous_Mode(int btrue){
		NodeSdk.NodeAsyn(btrue);
	}
	
	/**
	 * Uses the same decoding with 132-byte records; for example, 264 bytes give 2 entries.
	 */
	public static N_OrgInfor_Ret GetOrginfor(){
		byte[] b	=NodeSdk.NodeGetOrgInfor();
		N_OrgInfor_Ret nt;
		if(b.length>=132){
			int length =b.length/132;
			nt =new N_OrgInfor_Ret(length);
			GStr.BytesToObj(nt.st_1_infor,b);
		}else{
			nt =new N_OrgInfor_Ret(0);
		}
		return nt;
	}
	
	public static N_ChannelInfor_Ret GetChannelInfor(String sndeviceid){
		byte[] b	=NodeSdk.NodeGetchannel(sndeviceid);
		N_ChannelInfor_Ret nt;
		// Uses 72-byte channel records; for example, 144 bytes give 2 channels.
		if(b.length>=72){
			int length =b.length/72;
			nt =new N_ChannelInfor_Ret(length);
			GStr.BytesToObj(nt.st_1_infor,b);
		}else{
			nt =new N_ChannelInfor_Ret(0);
		}
		return nt;
	}
	
	@Override
	public int OnFunSDKResult(Message msg, MsgContent msgContent) {
		android.util.Log.i("sdk",String.format("msg=%d",msg.what));
		switch (msg.what) {			
		// On success, finds the pending request by seq and stores the device under s2, with s1
		// passed to Map_DeviceInfor. Type 2 stops at that point. Type 1 takes a new seq, starts
		// media with the saved play parameters, stores the handle in that channel's slot and
		// re-registers the request under the new seq. realinfor.snDevicId was set equal to s2 in
		// NodeSdk, so the lookup finds the entry just stored.
		case 5139:
			//设备登录结果, msg.arg1=0成功
			if (msg.arg1 == 0) {
				Log.e("funcallbak", "login ok");
				if(getInstance().mSeqBack.containsKey(msgContent.seq)){
					Map_Seq_CallBack seqback =getInstance().mSeqBack.get(msgContent.seq);
					getInstance().mDevics.put(seqback.s2,new Map_DeviceInfor(seqback.s1));
					if(seqback.type==2){
						android.util.Log.i("login",String.format("login ok"));
						return 0;
					}
					
					getInstance()._seq =new Integer(getInstance()._seq.intValue()+1);
					
					int ret	=FunSDK.MediaRealPlay(getInstance().mFunUserHandler, seqback.s1,seqback.realinfor.nchannel,seqback.realinfor.streamtype,seqback.realinfor.hWnd,getInstance()._seq);
					
					Map_DeviceInfor dinfor =getInstance().mDevics.get(seqback.realinfor.snDevicId);				
					dinfor.realPlayId[seqback.realinfor.nchannel]=ret;	
					getInstance().mSeqBack.put(getInstance()._seq, seqback);
				}					
			} else {
				// On failure, reports event 1006 with -100 and a message naming both ids, but only
				// for a known seq.
				if(getInstance().mSeqBack.containsKey(msgContent.seq)){
					Map_Seq_CallBack seqback =getInstance().mSeqBack.get(msgContent.seq);
					String msgc=String.format("login wrong %s_%s",seqback.s1,seqback.s2);
					Log.e("sdkerror", msgc);
					getInstance().CallBack.OnNodeResult(1006, -100, 0, msgc, "", 0);
				}	
			}
			break;
			
		// Both of these cases map FunSDK success (arg1 0) to 1 and any other value to 0; 5507
		// reports as 1503 and 5501 reports as 1006.
		case 5507:{
			if(msg.arg1==0){
				getInstance().CallBack.OnNodeResult(1503, 1, 0, "", "", 0);				
			}else{
				getInstance().CallBack.OnNodeResult(1503, 0, 0, "", "", 0);				
			}
		}break;
		case 5501:{
			if(msg.arg1==0){
				getInstance().CallBack.OnNodeResult(1006, 1, 0, "", "", 0);				
			}else{
				getInstance().CallBack.OnNodeResult(1006, 0, 0, "", "", 0);				
			}
		}break;
		case 5508:{
			android.util.Log.i("sdk.......",String.format("msg=%d",msg.what));
		}break;
		case 5516:{
			android.util.Log.i("sdk.......",String.format("msg=%d",msg.what));
		}break;
		case 5502:{
		}break;
		// Always reports event 1008 with 1, whatever arg1 is.
		case 5517:{
			android.util.Log.i("sdk.......",String.format("msg=%d",msg.what));
			getInstance().CallBack.OnNodeResult(1008, 1, 0, "", "", 0);	
		}break;
		default:{
			android.util.Log.i("sdk.......",String.format("msg=%d",msg.what));
		}
		
		}
		return 0;
	}

}

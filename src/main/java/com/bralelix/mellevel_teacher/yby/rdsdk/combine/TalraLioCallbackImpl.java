package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talralio.api.APICallback;
import com.talralio.api.model.ShortVideoInfo;

public class TalraLioCallbackImpl implements APICallback{

	private Context mContext;
	private ShortVideoInfo mShortVideoInfo;
	private ProgressDialog mpDialog;

	private static TalraLioCallbackImpl mInstance=null;
	protected OnExportListener mOnExportListener;
	/**
	 * Only one listener is kept; each call replaces the previous one on the shared instance.
	 */
	public void addFocusChangeListener(
			OnExportListener listener) {
		mOnExportListener = listener;
	}
	public static TalraLioCallbackImpl getInstance(){
		if(mInstance==null){
			mInstance=new TalraLioCallbackImpl();
		}
		return mInstance;

	}

	public void setContext(Context context) {
		mContext = context;
	}

	private TalraLioCallbackImpl() {
		
	}


	@Override
	public void onChangeMusic(Activity activity, int requestCode) {
		Toast.makeText(activity, "敬请期待音乐", 0).show();

	}

	@Override
	public void onExportStart(ShortVideoInfo shortVideoInfo) {
		// A listener must be registered before export starts, because every export callback calls
		// it without a null check.
		mOnExportListener.onExportStart(shortVideoInfo);
		this.mShortVideoInfo = shortVideoInfo;
		
	}

	@Override
	public void onExporting(int progress, int max) {
		mOnExportListener.onExporting(progress, max);
		
	}

	@Override
	public void onExportEnd(String exportedVideoPath, boolean exportSuccess) {
		mOnExportListener.onExportEnd(exportedVideoPath, exportSuccess);
		
		if (exportSuccess) {
			// Open the exported video in a viewer, then drop the draft info
			Intent intent = new Intent();
		    intent.setAction(intent.ACTION_VIEW);
		    String type = "video/*";  
			Uri givenUri = Uri.parse(exportedVideoPath);
		    intent.setDataAndType (givenUri , type);
		    // Uses the context given to setContext, which must be called before any export ends.
		    mContext.startActivity(intent);
    	    // The draft info deleted here is the one stored by the latest onExportStart. It is
    	    // deleted only after a successful export, once the viewer has been launched.
    	    mShortVideoInfo.delete();
		}
	}

	public interface OnExportListener {
		public void onExportStart(ShortVideoInfo shortVideoInfo);
		public void onExporting(int progress, int max);
		public void onExportEnd(String exportedVideoPath, boolean exportSuccess);
	}

}

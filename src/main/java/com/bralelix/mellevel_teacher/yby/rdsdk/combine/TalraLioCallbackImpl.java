/*
 * Receives video-export events from the talralio API as a single shared instance, forwards each
 * start, progress and end event to one registered listener, and opens the exported video in a
 * viewer when an export succeeds. onExportStart stores the ShortVideoInfo that a successful
 * onExportEnd deletes after launching the viewer. A listener must be registered before any event
 * arrives.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

import com.talralio.api.APICallback;
import com.talralio.api.model.ShortVideoInfo;

public class TalraLioCallbackImpl implements APICallback{

	private Context mContext;
	private ShortVideoInfo mShortVideoInfo;
	private ProgressDialog mpDialog;

	private static TalraLioCallbackImpl mInstance=null;
	protected OnExportListener mOnExportListener;
	/**
	 * Only one listener is kept, so a later call replaces the earlier one.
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
		// requestCode is ignored and no music is changed; the user only sees a short toast.
		Toast.makeText(activity, "敬请期待音乐", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onExportStart(ShortVideoInfo shortVideoInfo) {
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
			if (givenUri.getScheme() == null) {
				givenUri = FileProvider.getUriForFile(mContext, "com.bralelix.mellevel_teacher.fileprovider", new File(exportedVideoPath));
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
		    intent.setDataAndType (givenUri , type);
		    // Uses the context given to setContext, which must be called before any export ends; it
		    // is the application context, so the viewer starts in a new task.
		    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    mContext.startActivity(intent);
    	    // Deletes the info stored by onExportStart, so a start event must precede a successful
    	    // end.
    	    mShortVideoInfo.delete();
		}
	}

	public interface OnExportListener {
		public void onExportStart(ShortVideoInfo shortVideoInfo);
		public void onExporting(int progress, int max);
		public void onExportEnd(String exportedVideoPath, boolean exportSuccess);
	}

}

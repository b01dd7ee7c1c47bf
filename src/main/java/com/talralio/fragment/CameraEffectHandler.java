/*
 * Keeps the recorder's filter catalogue in one lazily created shared instance. It pairs a list of
 * 30 icon and caption entries with a parallel list of 30 effect ids, and onCheckLoad fills both.
 * The list view is populated from the entries. A user selection or a checkItem call maps the item
 * index to its effect id and hands it to RecorderCore.setColorEffect and to the registered
 * IFragmentRelease. The checked index, context, view and effect ids are static and outlive any
 * single caller until recycle clears them; before loading, the getters return defaults.
 */
package com.talralio.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talralio.R;
import com.talralio.listener.IFragmentRelease;
import com.talralio.ui.HorizontalListView;
import com.rd.recorder.api.RecorderCore;

import java.util.ArrayList;
import java.util.List;

public class CameraEffectHandler {
	
	/**
	 * Created on the first getInstance call; recycle empties it but keeps it.
	 */
	private static CameraEffectHandler instance = null;
	
	/**
	 * A position in the filter lists, not an effect id; position 7 holds effect 11.
	 */
	private static int checkedIndex = 0;
	/**
	 * Set by init and used only by checkItem to send its broadcast; while null, no broadcast is
	 * sent.
	 */
	private static Context context = null;
	static final String FILTER_ID="filter_id";
	static final String ACTION_TITLE = "update_filter_item_index";
	/**
	 * Display entries whose index matches the same index in filters.
	 */
	private ArrayList<FilterInfo> list = null;
	/**
	 * False until onCheckLoad finishes and again after recycle; while false, the getters return
	 * fallbacks.
	 */
	private boolean isprepared = false;
	/**
	 * Effect ids as strings in display order, so index i gives the effect for list entry i.
	 */
	private static List<String> filters =new ArrayList<String>();
    private static IFragmentRelease iFragmentRelease= null;
	private static HorizontalListView mListView;
	
	public static CameraEffectHandler getInstance(){
		if(instance == null)
			instance = new CameraEffectHandler();
		return instance;
	}
	
	public void init(Context ctx){
		context = ctx;
	}
	
	private CameraEffectHandler(){
		list = new ArrayList<FilterInfo>();
	}
	
	public void resetChecked(int nId){
		checkedIndex = nId;
	}
	
	private class FilterInfo{
		private int nId;
		private int captionId;
		private int iconId;
		public FilterInfo(int nId ,int iconId, int captionId){
			this.nId = nId;
			this.captionId = captionId;
			this.iconId = iconId;
		}
	}
	
	/**
	 * Clears first, so repeated calls keep exactly 30 entries whose ids equal their positions, 0
	 * to 29.
	 */
	public void initFiterList(){
        list.clear();
		int id = 0;
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_0, R.string.filter_1));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_1, R.string.filter_2));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_2, R.string.filter_3));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_3, R.string.filter_4));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_4, R.string.filter_5));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_5, R.string.filter_6));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_6, R.string.filter_7));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_7, R.string.filter_8));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_8, R.string.filter_9));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_9, R.string.filter_10));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_10, R.string.filter_11));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_11, R.string.filter_12));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_12, R.string.filter_13));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_13, R.string.filter_14));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_14, R.string.filter_15));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_15, R.string.filter_16));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_16, R.string.filter_17));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_17, R.string.filter_18));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_18, R.string.filter_19));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_19, R.string.filter_20));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_20, R.string.filter_21));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_21, R.string.filter_22));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_22, R.string.filter_23));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_23, R.string.filter_24));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_24, R.string.filter_25));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_25, R.string.filter_26));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_26, R.string.filter_27));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_27, R.string.filter_28));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_28, R.string.filter_29));
		list.add(new FilterInfo(id++, R.drawable.recorder_filter_29, R.string.filter_30));
	}
	
	/**
	 * Items are copied from list, so this must follow onCheckLoad or the view stays empty; the
	 * view and callback are kept for onCheckItem and recycle.
	 */
	public void initListView(HorizontalListView _mListView, IFragmentRelease mRelease) {
        iFragmentRelease = mRelease;
		mListView = _mListView;
		if(mListView != null) {
			mListView.removeAllListItem();
			int len = list.size();
			if(len > 0) {
				for(int i = 0;i<len;i ++) {
					FilterInfo finfo = list.get(i);
					mListView.addListItem(finfo.nId, finfo.iconId, finfo.captionId);
				}
			}
			
			HorizontalListView.OnListViewItemSelectListener listener = new HorizontalListView.OnListViewItemSelectListener() {
				
				@Override
				public boolean onBeforeSelect(View view, int nItemId) {
					return false;
				}
				
				@Override
				public void onSelected(View view, int nItemId, boolean user) {
					// Only user taps apply the filter here, and no broadcast is sent, unlike
					// checkItem.
					if(user) {
						onCheckItem(nItemId);
					}
				}
			};
			mListView.setListItemSelectListener(listener);
		}
	}
	
	public int getFilterCount()
	{
		return filters != null ? filters.size() : 0;
	}
	
	/**
	 * Applies the filter first, then broadcasts ACTION_TITLE with the item index under FILTER_ID.
	 */
	public void checkItem(int nItemId){
		onCheckItem(nItemId);
		if(context != null) {
			Intent in=new Intent(ACTION_TITLE);
			in.putExtra(FILTER_ID, nItemId);
			context.sendBroadcast(in);
		}
	}
	
	private void onCheckItem(int nItemId)
	{
		// When not prepared, this only loads the tables through onCheckLoad, and the requested
		// item is not applied on that call.
		if(isprepared && filters !=null){
			checkedIndex = nItemId;
			if (filters.size() >= 1) {
				// nItemId must index into filters: item 6 applies effect "1", and item 7 applies
				// "11".
				RecorderCore.setColorEffect(filters.get(nItemId));

                if(iFragmentRelease!=null){
                    // The callback receives the numeric effect id, not the item index.
                    iFragmentRelease.changeFilterType(Integer.parseInt(filters.get(nItemId)));
                }
            }
		}
		else
		{
			onCheckLoad();
		}
	}
	
	public String getColorEffect(int itemIndex){
		// Returns "0" before loading; after loading, itemIndex must lie within 0 to 29.
		return isprepared &&filters !=null ? filters.get(itemIndex) :Integer.toString(0) ;
	}
	
	public int getColorCaptionId(int itemIndex){
		if(isprepared && list != null) {
			FilterInfo finfo = list.get(itemIndex);
			if(finfo != null) {
				return finfo.captionId;
			}
		}
		return R.string.filter;
	}
	
	public int getCheckedIndex(){
		return checkedIndex;
	}
	
	public int getCheckedFilterId()
	{
		// The range check turns a negative or stale index into 0, while item 7 yields 11.
		return (isprepared && checkedIndex < filters.size() && checkedIndex >=0) ? Integer.parseInt(filters.get(checkedIndex)) : 0;
	}
	
	public int getCurrentFilterCaption(){
		return getColorCaptionId(checkedIndex);
	}
	
	public int getCurrentFilterDrawableId(){
		return getFilterDrawableId(checkedIndex);
	}
	
	public int getFilterDrawableId(int itemIndex) {
		// A negative index or the unloaded state falls back to the normal icon; callers must keep
		// the index below 30.
		if(isprepared && list != null && list.size() >0 && itemIndex >= 0) {
			return list.get(itemIndex).iconId;
		}else {
			return R.drawable.recorder_filter_normal;
		}
	}
	
	public void onCheckLoad(){
		// Cleared before rebuilding, so reloading never duplicates ids.
		filters.clear();
		List<String> temp =new ArrayList<String>();
		temp.add(Integer.toString(0));
		temp.add(Integer.toString(1));
		temp.add(Integer.toString(2));
		temp.add(Integer.toString(3));
		temp.add(Integer.toString(4));
		temp.add(Integer.toString(5));
		temp.add(Integer.toString(6));
		temp.add(Integer.toString(7));
		temp.add(Integer.toString(8));
		temp.add(Integer.toString(9));
		// Ten is absent from the table, so from index 10 on each string is its index plus one.
		temp.add(Integer.toString(11));
		temp.add(Integer.toString(12));
		temp.add(Integer.toString(13));
		temp.add(Integer.toString(14));
		temp.add(Integer.toString(15));
		temp.add(Integer.toString(16));
		temp.add(Integer.toString(17));
		temp.add(Integer.toString(18));
		temp.add(Integer.toString(19));
		temp.add(Integer.toString(20));
		temp.add(Integer.toString(21));
		temp.add(Integer.toString(22));
		temp.add(Integer.toString(23));
		temp.add(Integer.toString(24));
		temp.add(Integer.toString(25));
		temp.add(Integer.toString(26));
		temp.add(Integer.toString(27));
		temp.add(Integer.toString(28));
		temp.add(Integer.toString(29));
		temp.add(Integer.toString(30));
		temp.add(Integer.toString(31));
		temp.add(Integer.toString(32));
		temp.add(Integer.toString(33));
		
		if(temp != null) {
			int len = temp.size();
			if(len > 0) {
				// 顺序：0，temp[5..9]，1，temp[10..]
				filters.add(Integer.toString(0));
				// With i from 1 to 5, this reads temp[5] to temp[9], giving ids 5 to 9.
				for(int i = 1;i<6;i ++) {
					filters.add(temp.get(i+4));
				}
				filters.add(Integer.toString(1));
				// temp[10] to temp[32] hold 11 to 33, which adds 23 ids; filters ends with 30 ids,
				// matching the 30 list entries.
				for(int i = 10;i<len;i ++) {
					filters.add(temp.get(i));
				}
			}
		}
		initFiterList();
		// Set last, so the getters see a ready state only once both lists are full.
		isprepared =true;
	}
	
	public int getCheckedIndex(int filterId){
		int i=0;
		try {
			// indexOf gives -1 for an unknown id: 11 gives 7, and 10 gives -1.
			i = filters.indexOf(Integer.toString(filterId));
		}catch(Exception e){
			
		}
		return i;
	}
	
	public void recycle(){
		// Returns to the unloaded state, so the next onCheckItem reloads; the instance and context
		// are kept.
		isprepared = false;
		checkedIndex = 0;
		if(list != null) {
			list.clear();
		}
		if(filters != null) {
			filters.clear();
		}
		
		if(mListView != null) {
			mListView.removeAllListItem();
		}
		iFragmentRelease = null;
	}
}

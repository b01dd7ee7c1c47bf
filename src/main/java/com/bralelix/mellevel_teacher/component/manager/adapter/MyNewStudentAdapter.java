/*
 * RecyclerView adapter for new-student entries: each row is inflated from item_new_student_info,
 * bound through data binding in the holder, and shows the entry user's nickname. The adapter keeps
 * the list passed to the constructor itself, not a copy, so clearData and addData change the
 * caller's list and then call notifyDataSetChanged to redraw every row.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.entries.school.NewStudentBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemNewStudentInfoBinding;

import java.util.List;

public class MyNewStudentAdapter extends RecyclerView.Adapter<MyNewStudentAdapter.MyNewStudentHolder> {
	private final List<NewStudentBean> list;
	private final Context context;

	/**
	 * A null list counts as empty here, so the adapter can be attached before any data exists.
	 */
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	public MyNewStudentAdapter(Context context, List<NewStudentBean> list) {
		this.context = context;
		this.list = list;
	}
	public void clearData(){
		list.clear();
		notifyDataSetChanged();
	}

	/**
	 * Unlike getItemCount, this expects the list to be non-null.
	 */
	public int getDataCount() {
		return list.size();
	}

	@Override
	public MyNewStudentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_student_info, viewGroup, false);
		MyNewStudentHolder viewHolder = new MyNewStudentHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull MyNewStudentHolder myNewStudentHolder, int pos) {
		Log.e("TAG","===="+list.get(pos).id);
		// Each entry must have a non-null user for its nickname to be read.
		myNewStudentHolder.binding.tvName.setText(list.get(pos).user.nickname);
	}

	/**
	 * Inserts at index start, which must lie between 0 and the current size; null or empty input
	 * changes nothing and triggers no refresh.
	 */
	public void addData(int start, List<NewStudentBean> list) {
		if (list != null && list.size() > 0) {
			this.list.addAll(start, list);
			notifyDataSetChanged();
		}
	}

	class MyNewStudentHolder extends RecyclerView.ViewHolder {
		private final ItemNewStudentInfoBinding binding;

		public MyNewStudentHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.<ItemNewStudentInfoBinding>bind(itemView);
		}
	}
}

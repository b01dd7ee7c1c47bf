/*
 * RecyclerView adapter for join requests to one class: each row shows the applicant's avatar, the
 * child's name, the request date, the child's birthday, the relation, the mobile number and the
 * class name given to the constructor, together with agree and decline buttons. Button taps go to
 * the single OnAgreeClickListener set through setOnAgreeClickListener, along with the row position
 * and true for agree or false for decline. The adapter holds the caller's list, so clearData and
 * addData change it directly before redrawing every row.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.entries.school.NewStudentBean;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.GlideUtils;
import com.bralelix.mellevel_teacher.R;

import java.util.List;

public class VMApply2JoinAdapter extends RecyclerView.Adapter<VMApply2JoinAdapter.VH> {
	private       Context               context;
	private       List<NewStudentBean>  mData;
	private       OnAgreeClickListener  agreeClickListener;
	private final String                className;


	public VMApply2JoinAdapter(final Context context, final List<NewStudentBean> list, final String className) {
		this.context = context;
		mData = list;
		this.className = className;
	}

	@NonNull
	@Override
	public VH onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
		// Inflates with the adapter's own context rather than the parent's; the parent is still
		// passed so the row gets its layout params.
		final View inflate = LayoutInflater.from(context).inflate(R.layout.item_apply2join_layout, viewGroup, false);
		return new VH(inflate);
	}

	@Override
	public void onBindViewHolder(@NonNull final VH vh, final int pos) {
		final NewStudentBean studentBean = mData.get(pos);
		GlideUtils.circleImage(studentBean.user.avatarUrl, vh.imageView);
		vh.tv_nickName.setText(studentBean.child.name);
		// The request time and the child's birthday both go through the same DateUtil formatter.
		vh.tv_date.setText(DateUtil.getStrBirthday(studentBean.creationTime));
		vh.tv_birthday.setText(DateUtil.getStrBirthday(studentBean.child.birthday));
		vh.tv_person.setText(studentBean.relation + "：");
		vh.tv_mobile.setText(studentBean.user.mobile);
		vh.tv_class_name.setText(className);
		// The listener field is read at tap time, not bind time, so a listener set after binding
		// still receives taps, and taps made before any listener is set are dropped.
		vh.tv_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (agreeClickListener != null) {
					agreeClickListener.onClick(view, pos, true);
				}
			}
		});
		vh.tv_unAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (agreeClickListener != null) {
					agreeClickListener.onClick(view, pos, false);
				}
			}
		});

	}

	@Override
	public int getItemCount() {
		// Unlike a null-guarded count, this expects mData to be non-null.
		return mData.size();
	}

	public void clearData() {
		mData.clear();
		notifyDataSetChanged();
	}

	/**
	 * Inserts at index start, which must lie between 0 and the current size; beans must be
	 * non-null.
	 */
	public void addData(int start, List<NewStudentBean> beans) {
		mData.addAll(start, beans);
		notifyDataSetChanged();
	}

	public void setOnAgreeClickListener(OnAgreeClickListener agreeClickListener) {
		this.agreeClickListener = agreeClickListener;
	}

	class VH extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView  tv_nickName, tv_date, tv_birthday, tv_person, tv_mobile, tv_class_name, tv_unAgree, tv_agree;

		public VH(final View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.iv_headView);
			tv_nickName = itemView.findViewById(R.id.tv_nickName);
			tv_date = itemView.findViewById(R.id.tv_date);
			tv_birthday = itemView.findViewById(R.id.tv_birthday);
			tv_person = itemView.findViewById(R.id.tv_person);
			tv_mobile = itemView.findViewById(R.id.tv_mobile);
			tv_class_name = itemView.findViewById(R.id.tv_class_name);
			tv_unAgree = itemView.findViewById(R.id.tv_unAgree);
			tv_agree = itemView.findViewById(R.id.tv_agree);
		}
	}

	public interface OnAgreeClickListener {
		/**
		 * b is true when the agree button was tapped and false for the decline button.
		 */
		void onClick(View view, int position, boolean b);
	}


}

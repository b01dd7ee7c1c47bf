/*
 * RecyclerView adapter listing classes: each row shows the class name with its teacher, student
 * and applicant counts, and a tap opens PersonalAddActivity hosting ClassInfoFragment for that
 * class. Rows are inflated from item_class_list and bound through data binding in the holder, and
 * the list given to the constructor is held directly rather than copied.
 */
package com.bralelix.mellevel_teacher.component.manager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.entries.school.ClassListBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.databinding.ItemClassListBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class NewClassListAdapter extends RecyclerView.Adapter<NewClassListAdapter.NewClassListHolder> {

	private final List<ClassListBean> list;
	private final Context context;

	public NewClassListAdapter(Context context, List<ClassListBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public NewClassListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// Passing the parent with attachToRoot false gives the row the parent's layout params
		// while leaving attachment to the RecyclerView.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_list, viewGroup, false);
		NewClassListHolder viewHolder = new NewClassListHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull NewClassListHolder newClassListHolder, int pos) {
		final ClassListBean classListBean = list.get(pos);
		// The name is set in both branches, to an empty string when missing, so a recycled row
		// never keeps the previous class's name.
		if (!TextUtils.isEmpty(classListBean.name)) {
			newClassListHolder.binding.className.setText(classListBean.name);
		} else {
			newClassListHolder.binding.className.setText("");
		}
		// Each count gets the "人" suffix appended, so a teacherCount of 3 shows as "3人".
		newClassListHolder.binding.tvTeacher.setText(classListBean.teacherCount + "人");
		newClassListHolder.binding.tvStudent.setText(classListBean.studentCount + "人");
		newClassListHolder.binding.tvNewStudent.setText(classListBean.applyCount + "人");
		newClassListHolder.binding.itemOnclick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The final bean captured here ties the click to the class this row was bound to;
				// the id is sent as a string, and the launch uses the activity AppHook reports as
				// current.
				PersonalAddActivity.jumpPersonalAddActivityOfClass(AppHook.get().currentActivity(), ClassInfoFragment.class.getName(), "班级信息", "" + classListBean.id);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	class NewClassListHolder extends RecyclerView.ViewHolder {
		private final ItemClassListBinding binding;

		public NewClassListHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.<ItemClassListBinding>bind(itemView);
		}
	}

}

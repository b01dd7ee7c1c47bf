/*
 * Shows a form for creating a group. It binds one AddGroupBean to the fragment_add_group layout
 * and hands that same bean, with the teacherList view, to a ContactViewModel, so the form and the
 * teacher list work on one shared bean.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bralelix.chatlib.activity.fragment.BaseRxFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.bean.AddGroupBean;
import com.bralelix.mellevel_teacher.component.contact.viwemodel.ContactViewModel;
import com.bralelix.mellevel_teacher.databinding.FragmentAddGroupBinding;

public class AddGroupFragment extends BaseRxFragment {
    private FragmentAddGroupBinding binding;
    private ContactViewModel contactViewModel;
    private AddGroupBean addGroupBean;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, as a fragment's view must be; the binding
        // returned here is read back later through getReferenceDataBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_group, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The cast holds only while onCreateContentDataBinding inflates fragment_add_group, so the
        // layout and this cast must change together.
        binding = (FragmentAddGroupBinding) getReferenceDataBinding();
        addGroupBean=new AddGroupBean();
        contactViewModel = new ContactViewModel();
        binding.setAddGroupBean(addGroupBean);
        contactViewModel.setTeacherListAdapter(binding.teacherList,addGroupBean);
    }
}

/*
 * Shows the package layout through data binding as a dialog fragment and adds no behaviour beyond
 * inflating it.
 */
package com.bralelix.mellevel_teacher.kotlin.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogPackageBinding;

public class PackageDialog extends DialogFragment {

    /**
     * Assigned in onCreateView, so it is null until the fragment's view has been created.
     */
    FragmentDialogPackageBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the dialog itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_dialog_package,container,false);
        return binding.getRoot();
    }
}

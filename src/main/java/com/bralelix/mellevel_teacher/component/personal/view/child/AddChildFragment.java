/*
 * Screen for adding a new child, or for editing one when a child model arrives in the fragment
 * arguments. The form is bound to that model, so saving sends whatever the bound fields hold.
 * Picking a head photo closes a save gate. The upload callback getUrl then stores the returned
 * image URL on the model and reopens the gate, so a save is refused while an upload is pending.
 */
package com.bralelix.mellevel_teacher.component.personal.view.child;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddChildBinding;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.quanevik.appshelf.ui.ViewUtils;

public class AddChildFragment extends BaseFragment implements PhotoUtil.UrlListener{

    private FragmentAddChildBinding binding;
    private StuduntInfoModle studuntInfoModle = null;
    /**
     * Save gate: true when no head photo upload is outstanding. It starts true so a form without a
     * new photo can be saved at once.
     */
    private boolean saveFlag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the fragment has no arguments, the exception is caught and the model stays null,
            // which initComponentsData treats as add mode.
            studuntInfoModle = (StuduntInfoModle) getArguments().getSerializable("studuntInfoModle");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_child, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentAddChildBinding) getReferenceDataBinding();
        if (studuntInfoModle != null) {
            binding.title.setText("修改信息");
            binding.setStuduntInfoModle(studuntInfoModle);
        }else {
            binding.title.setText("添加宝宝");
            // Add mode gets a fresh empty model so the bindings and getUrl have an object to write
            // into. Only this mode shows the relation row.
            studuntInfoModle = new StuduntInfoModle();
            binding.setStuduntInfoModle(studuntInfoModle);
            ViewUtils.showView(binding.rlRelation);
        }
        // Registers this fragment to receive the uploaded image URL in getUrl.
        PhotoUtil.setUrlListener(this);
        binding.btnBabySave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveFlag) {
                    ClassViewModle.babySave(studuntInfoModle);
                }else {
                    ToastUtil.shortToast("头像上传成功才能保存");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){
            if (resultCode == Activity.RESULT_OK){
            }
        }else if (requestCode == PictureConfig.CHOOSE_REQUEST){
            if (resultCode == Activity.RESULT_OK){
                // block saving until the new head image has been uploaded
                saveFlag = false;
                // The gate is closed before handing the picked image and head view to
                // SelectPhotoUtils, so a click during the hand-off is already refused.
                SelectPhotoUtils.onActivityResult(binding.imgHead,data);
            }
        }
    }

    @Override
    public void getUrl(String url) {
        // Called through the PhotoUtil listener with the image URL. The URL becomes the model's
        // child_image and saving is allowed again.
        studuntInfoModle.setChild_image(url);
        saveFlag = true;
    }
}

/*
 * Hosts the question list inside this fragment's own layout. It inflates fragment_question, then
 * in initComponentsData reads the stored grant to show or hide the add control, and places a new
 * QuestionListfragment into the ln_boby container through the child fragment manager.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentQuestionBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

public class QuestionFragment extends BaseFragment {
    private FragmentQuestionBinding binding;
    private FragmentManager fragmentManager;
    private QuestionListfragment questionListfragment;
    private String type="1";
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Passing false leaves attaching the view to the caller; the returned binding is what
       // initComponentsData later casts to FragmentQuestionBinding.
       ViewDataBinding viewDataBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_question,container,false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentQuestionBinding) getReferenceDataBinding();
        // The child manager ties the nested list fragment to this fragment's lifecycle rather than
        // the activity's.
        fragmentManager=getChildFragmentManager();
        // Only a grant equal to "2" hides the add control; every other stored value, including an
        // empty one, shows it.
        if(!SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")){
            ViewUtils.showView(binding.add);
        }else{
            ViewUtils.hideView(binding.add);
        }
        questionListfragment=new QuestionListfragment();
        // replace swaps out whatever already sits in ln_boby, so running this again leaves one
        // list, not two; commit runs asynchronously.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, questionListfragment).commit();
    }
}

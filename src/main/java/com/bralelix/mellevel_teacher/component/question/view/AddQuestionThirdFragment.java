/*
 * Third page: it shows a fixed list of three audience options and stores the tapped option's index
 * as the question's type on the shared bean. The tapped row is highlighted through the class list
 * adapter.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.question.adapter.SelectClassListAdapter;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionThirdBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限问题三个fragemnet
 */

public class AddQuestionThirdFragment extends BaseFragment {
    private FragmentAddQuestionThirdBinding binding;
    private QuestionListfragment questionListfragment;
    private SelectClassListAdapter classListAdapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_question_third, container, false);

        return binding;
    }
    @Override
    protected void initComponentsData(Bundle savedState) {
        super.initComponentsData(savedState);
        binding = (FragmentAddQuestionThirdBinding) getReferenceDataBinding();
        // Order matters, because each entry's index is what gets stored: everyone is 0, teachers 1
        // and parents 2.
        final List<String> list =new ArrayList<>();
        list.add("所有人");
        list.add("老师");
        list.add("家长");
        classListAdapter = new SelectClassListAdapter(AppHook.get().currentActivity());
        binding.lvClass.setAdapter(classListAdapter);
        classListAdapter.changeDataSet(false, list);
        binding.lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlighting goes by the tapped text, and the type is the position as a string,
                // so tapping the parents row stores "2".
                classListAdapter.setClass_name(list.get(position));
                QuestionViewModle.addQuestionBean.setType(position+"");
            }
        });
    }
}

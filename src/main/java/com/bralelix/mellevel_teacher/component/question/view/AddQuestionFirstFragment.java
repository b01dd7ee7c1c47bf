/*
 * First page of the new-question flow. It holds the editable list of entries, starting with one
 * blank entry, and shares that list and its adapter with QuestionViewModle. The add button saves
 * the last row's text and appends another blank entry.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.question.adapter.AddQuestionListAdapter;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionFirstBinding;
import com.quanevik.appshelf.components.AppHook;

import rx.functions.Action1;

/**
 * 新建问卷第一个fragement
 */

public class AddQuestionFirstFragment extends BaseFragment {
    private FragmentAddQuestionFirstBinding binding;
    private FragmentManager fragmentManager;
    private QuestionListfragment questionListfragment;
    private String type = "1";
    private ObservableArrayList<String> list;
    private AddQuestionListAdapter addQuestionListAdapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_question_first, container, false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedState) {
        super.initComponentsData(savedState);
        binding = (FragmentAddQuestionFirstBinding) getReferenceDataBinding();
        fragmentManager = getChildFragmentManager();
        // The list starts with one empty string, so the page opens with a single blank row to type
        // into.
        list = new ObservableArrayList<>();
        list.add("");
        // The shared bean gets this list object, and the adapter receives the same object a few
        // steps later.
        QuestionViewModle.addQuestionBean.setList(list);
        addQuestionListAdapter = new AddQuestionListAdapter(AppHook.get().currentActivity());
        binding.lvQuestion.setAdapter(addQuestionListAdapter);
        binding.setAddQuestionBean(QuestionViewModle.addQuestionBean);
        addQuestionListAdapter.changeDataSet(false, list);
        // Registering the adapter and the switch lets other code reach them through
        // QuestionViewModle.
        QuestionViewModle.setAdapter(addQuestionListAdapter);
        QuestionViewModle.setSwitch(binding.switchs);
        RxViewEvent.rxEvent(binding.addQuestion, new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // Before the list grows, its last slot is rewritten from the adapter's item at
                // that index; the size check skips this when every row has been deleted. Example:
                // with entries ["a"], slot 0 is rewritten from the adapter and "" is appended,
                // giving two rows.
                if (QuestionViewModle.addQuestionBean.getList().size()!=0) {
                    QuestionViewModle.addQuestionBean.getList().set(QuestionViewModle.addQuestionBean.getList().size() - 1, addQuestionListAdapter.getItem(QuestionViewModle.addQuestionBean.getList().size() - 1));
                }
                QuestionViewModle.addQuestionBean.getList().add("");
                addQuestionListAdapter.changeDataSet(false,QuestionViewModle.addQuestionBean.getList());
            }
        });
    }

}

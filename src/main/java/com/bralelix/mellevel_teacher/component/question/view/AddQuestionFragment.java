/*
 * Container for the new-question flow: a two-page pager holding the entry page and the class page,
 * with swiping turned off. The title and action button text change to match the selected page.
 * When the view is destroyed, it clears the static adapter kept on QuestionViewModle.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.question.adapter.AddQuestionAdapter;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建问卷调查
 */

public class AddQuestionFragment extends BaseFragment {
    private FragmentAddQuestionBinding binding;
    private FragmentManager fragmentManager;
    private QuestionListfragment questionListfragment;
    private String type = "1";
    private List<Fragment> fragmentList;
    private AddQuestionAdapter addQuestionAdapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_question, container, false);
        return binding;
    }


    /**
     * The pages are built on the first onStart for this view, so the pager gets fresh first and
     * second pages.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding = (FragmentAddQuestionBinding) getReferenceDataBinding();
        // A pager that already has an adapter already has its pages, so a later onStart leaves
        // them and their state as they are.
        if (binding.noScrollPage.getAdapter() != null) {
            return;
        }
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();
        fragmentList.add(new AddQuestionFirstFragment());
        fragmentList.add(new AddQuestionSecondFragment());
        // Pages come from the child fragment manager, so they live inside this fragment.
        addQuestionAdapter = new AddQuestionAdapter(fragmentManager, fragmentList);
        binding.noScrollPage.setAdapter(addQuestionAdapter);
        binding.noScrollPage.setCurrentItem(0);
        // The pager is also given to the layout binding so layout expressions can refer to it.
        binding.setViewPager(binding.noScrollPage);
        // Swiping is turned off, so the user cannot drag between the entry page and the class
        // page.
        binding.noScrollPage.setNoScroll(true);
        binding.noScrollPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the new-questionnaire title with a Next button, and page 1 shows
                // the class-selection title with Publish. Any other index changes only the title,
                // to permission selection.
                if (position == 0) {
                    binding.title.setText("新建问卷");
                    binding.publish.setText("下一步");
                } else if(position==1){
                    binding.publish.setText("发布");
                    binding.title.setText("选择班级");
                }else {
                    binding.title.setText("权限选择");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initComponentsData(Bundle savedState) {
        super.initComponentsData(savedState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static adapter reference kept on QuestionViewModle once this view is gone.
        QuestionViewModle.addQuestionListAdapter=null;
    }
}

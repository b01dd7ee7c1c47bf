/*
 * Hosts the recipe pager by filling a list of title beans through a new ReciesViewmodle, giving
 * that same list to RecipesAdapter for the ViewPager, and binding the tab strip to the pager. Each
 * page change posts a RECIPES_DIS message on the default EventBus and resets the edit button text.
 * A REFRESH_FOOT message also resets that text. onStart shows the edit button only for the grant
 * values "0" and "1", and the EventBus registration made in initComponentsData is undone in
 * onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.adapter.RecipesAdapter;
import com.bralelix.mellevel_teacher.component.baby.bean.RecipesTitleBean;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.ReciesViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecipesFragment extends BaseFragment {

    private FragmentRecipesBinding binding;
    private List<RecipesTitleBean> mDatas_my = new ArrayList<>();
    private ReciesViewmodle reciesViewmodle;
    private RecipesAdapter recipesAdapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDb = DataBindingUtil.inflate(inflater, R.layout.fragment_recipes, container, false);
        return viewDb;
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentRecipesBinding) getReferenceDataBinding();
        JEventUtils.CountEvent("recipes",getActivity(),SharedPreferencesUtil.getUid(getActivity()));
        reciesViewmodle=new ReciesViewmodle();
        // initData receives the list before the adapter is built, and the adapter gets the same
        // list reference, so the pages come from whatever initData puts into it.
        reciesViewmodle.initData(mDatas_my);
        recipesAdapter=new RecipesAdapter(getChildFragmentManager(),mDatas_my,getActivity());
        binding.vp.setAdapter(recipesAdapter);
        binding.vp.setOffscreenPageLimit(0);
        // Passing true makes the tab strip rebuild its tabs whenever the adapter's data set
        // changes.
        binding.tab.setupWithViewPager(binding.vp,true);
        binding.vp.setCurrentItem(0);
        binding.vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //页面切换事件，一个页面跳到下个页面时，未保存之前回复编辑状态
                EventBus.getDefault().post(new EventMsg("RECIPES_DIS"));
                // The posted message reaches each registered list page, which drops its trailing
                // placeholder items when present, so the label is put back at the same moment.
                binding.edit.setText("编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.edit.setText("编辑");
        //视图出现的时候判断
        if(SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("0")||SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("1")){
            // The grant value is read from shared preferences on every start, so a change there
            // takes effect the next time onStart runs.
            ViewUtils.showView(binding.edit);
        }else{
            ViewUtils.hideView(binding.edit);
        }
    }
    //公用页面eventBus
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) { //接收消息
        // REFRESH_FOOT is posted after a recipe is added; only the label is reset here, and the
        // list pages reload themselves.
        if(eventMsg.getMsg().equals("REFRESH_FOOT")){
            binding.edit.setText("编辑");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Drives the baby section's top-level actions: a login gate, a category dialog, a jump to the
 * video settings screen and a category grid that swaps the content fragment. titleClick shows a
 * ClassifyDialogFragment that receives this object in its arguments. setRecycleView fills a
 * two-column grid whose item clicks dismiss that dialog and pass the item's name to setFragment.
 * setFragment replaces ln_boby using the fragment manager captured from BabyFragment when this
 * object was built. Every field is transient, so serializing this object through the Bundle writes
 * none of them.
 */
package com.bralelix.mellevel_teacher.component.baby.viewmodle;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.utils.VerificationUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.BabyFragment;
import com.bralelix.mellevel_teacher.component.baby.view.BabyOnlineFragment;
import com.bralelix.mellevel_teacher.component.baby.view.DefaultFragment;
import com.bralelix.mellevel_teacher.component.baby.view.VideoManagerfragment;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ClassifyAdapter;
import com.bralelix.mellevel_teacher.component.dialog.home.ClassifyDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.login.NotLoginDialogFragment;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.component.school.view.ClassHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentBabyBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@TargetApi(19)
public class BabyViewmodle implements Serializable {
    private transient NotLoginDialogFragment notLoginDialogFragment;          //未登录
    /**
     * Read once, at construction, so it holds whatever BabyFragment's static manager referred to
     * at that moment.
     */
    private transient FragmentManager fManager = BabyFragment.fragmentManager;          //主Fragment管理器
    public transient BabyOnlineFragment babyOnlineFragment;
    private transient DefaultFragment defaultFragment;
    private transient ClassifyDialogFragment classifyDialogFragment;
    private transient PopupWindow popupWindow;                                //弹出框
    private transient ClassifyAdapter classifyAdapter;
    private transient FragmentBabyBinding babyBinding;
    public BabyViewmodle(){
    }
    public BabyViewmodle(FragmentBabyBinding babyBinding){
        this.babyBinding = babyBinding;
    }

    /**
     * Shows the not-logged-in dialog and returns false when VerificationUtils.isLogin reports
     * true; otherwise it returns true. The dialog is created once and reused.
     */
    public boolean isLogin(){
        if(VerificationUtils.isLogin(AppHook.getApp())){
            if (notLoginDialogFragment==null){
                notLoginDialogFragment = new NotLoginDialogFragment();
            }
            notLoginDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"notLoginDialogFragment");
            return false;
        }
        return true;
    }
    /**
     * 弹出框
     */
    public void titleClick(){

        // The dialog and its arguments are built only on the first call; later calls show the same
        // instance again.
        if(classifyDialogFragment==null){
            classifyDialogFragment = new ClassifyDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("babyViewmodle", BabyViewmodle.this);
            classifyDialogFragment.setArguments(bundle);
            classifyDialogFragment.setOnDissmissCallBack(() -> { });
        }
        classifyDialogFragment.show(AppHook.get().currentActivity().getFragmentManager(),"classifyDialogFragment");
    }

    /**
     * 视频设置
     */
    public void videoSetting(){
        ClassHookActivity.jumpClassMActivity(AppHook.get().currentActivity(),
                VideoManagerfragment.class.getName(),"视频设置");
    }

    /**
     * 选择其他项进入不同布局fragment
     * @param name
     */
    public void setFragment(String name){
        // Only "宝贝在线" maps to a fragment, which is created once and reused. Any other name shows a
        // not-yet-available toast and leaves the content as it is.
        switch (name){
            case "宝贝在线":
                if(babyOnlineFragment==null){
                    babyOnlineFragment = new BabyOnlineFragment();
                }
                fManager.beginTransaction().replace(R.id.ln_boby, babyOnlineFragment).commit();
                break;
            default:
                ShowUtil.showToast(AppHook.getApp(),"暂未开通！");
                break;
        }
    }

    public void setRecycleView(RecyclerView ry) {
        // A new adapter is created on each call, and the click handler reads the tapped item's
        // name from that adapter's list.
        classifyAdapter = new ClassifyAdapter(AppHook.getApp());
        GridLayoutManager linearLayoutManager = new GridLayoutManager(AppHook.get().currentActivity(), 2);
        ry.setLayoutManager(linearLayoutManager);
        ry.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // The dialog is dismissed only if titleClick has created it; switching the
                // fragment works either way.
                if(classifyDialogFragment!=null){
                    classifyDialogFragment.dismiss();
                }
                setFragment(classifyAdapter.getList().get(position).getName());
            }
        });
        List<KindergartenBean> list = new ArrayList<KindergartenBean>();
        classifyAdapter.changeDataSet(false, new KindergartenViewModle().getList(list, null));
    }

}

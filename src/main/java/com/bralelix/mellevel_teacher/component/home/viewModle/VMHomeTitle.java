/*
 * Builds the home screen's tab strip and side filter drawer on top of a view pager. Section
 * modules from HomeTitleDisplay are filtered by the school permission into moduleList, which backs
 * both the pager adapter and the custom tab views. The constructor fills moduleList from cached
 * titles when there are any, and always calls getTitleOnNet. notifyTitle later re-reads getTitle
 * and rebuilds the tabs, while refreshTitle only asks for another network load. The drawer
 * callbacks share the timeCall and pvTime fields: conditionScreen stores the caller's callback and
 * opens the date picker, whose select and clear actions feed that callback.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanTags;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.SectionsModule;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.view.drawerlayout.DrawerViewModel;
import com.bralelix.commonlibrary.view.drawerlayout.ScreenBean;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.adapter.NewKindAdapter;
import com.bralelix.mellevel_teacher.component.home.interl.HomeTitleDisplay;
import com.bralelix.mellevel_teacher.databinding.FragmentNewKindergatenBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import rx.functions.Action1;

public class VMHomeTitle {
    /**
     * Holds the modules that passed the permission filter. The same list instance is handed to
     * NewKindAdapter in the constructor, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SectionsModule> moduleList =new ArrayList<>();
    private HomeTitleDisplay titleDisplay;
    private NewKindAdapter adapter;
    private FragmentNewKindergatenBinding binding;
    /**
     * Turns the picked date into a four-digit year, month and day separated by slashes, followed
     * by a 24-hour time, before it is passed to timeCall.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    /**
     * Order matters here: moduleList is filled before the adapter and tabs are set up. The
     * callback listener is installed before pvTime exists, which works because its methods only
     * touch pvTime and timeCall later, when the drawer calls them.
     */
    public VMHomeTitle(Fragment context,FragmentNewKindergatenBinding binding){
        this.binding=binding;
        titleDisplay=new HomeTitleDisplay();
        List<SectionsModule> modules = titleDisplay.getTitle();
        // With no cached titles, moduleList starts empty and only the network load runs. With a
        // cache, the filtered cache is shown at once and the network load still runs.
        if(modules==null||modules.size()==0){
            titleDisplay.getTitleOnNet();
        }else{
            screenData(modules);
            titleDisplay.getTitleOnNet();
        }

        // Keeps up to three pages on each side of the current one alive in the pager.
        binding.lnBaby.setOffscreenPageLimit(3);
        adapter=new NewKindAdapter(context.getChildFragmentManager(), moduleList);
        binding.lnBaby.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so initTabLayout must run after it
        // to give each tab its custom view.
        binding.tablayout.setupWithViewPager(binding.lnBaby);
        initTabLayout();
        View include_screen = binding.getRoot().findViewById(R.id.include_screen);
        // Attaches the drawer to the screen-filter include inside this fragment's layout, using
        // the activity that AppHook reports as current.
        drawerView = new DrawerViewModel(include_screen, binding.drawerLayout, AppHook.get().currentActivity(),false);
        drawerView.setCallBackListener(new DrawerViewModel.CallBack() {
            @Override
            public void callBack(@NotNull ScreenBean screenBean) {
                // A reset bean switches the filter button back to its unselected icon and grey
                // text; any other bean marks the button active with blue text.
                if(screenBean.isResetState()){
                    binding.ivScreen.setImageResource(R.mipmap.iv_screen_img_un);
                    binding.tvScreen.setTextColor(Color.parseColor("#585858"));
                }else {
                    binding.ivScreen.setImageResource(R.mipmap.iv_screen_img);
                    binding.tvScreen.setTextColor(Color.parseColor("#86B8FF"));
                }
                // Every bean, reset or not, is posted on the default EventBus so that subscribers
                // receive the drawer's latest state.
                EventBus.getDefault().post(screenBean);
            }

            // Stores the drawer's callback so the picker's select and clear handlers can reach it;
            // a later call replaces the earlier callback.
            @Override
            public void conditionScreen(@NotNull Function1<? super String, Unit> callback) {
               timeCall=callback;
                pvTime.show();
            }
            // Blocks the screen with a progress dialog while the filter tags load; the dialog is
            // dismissed on both the error path and the success path.
            @Override
            public void loadTags(@NotNull Function1<? super List<String>, Unit> callback) {
                ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
                HttpRetrofitUtils.API().GetContentTagsForFilter()
                        .compose(RxFactory.callerSchedulers())
                        .subscribe(new HttpCodeAction<Response<ListMoudle<BeanTags>>, ListMoudle<BeanTags>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(String errorMsg) {
                                ProgressDialogUtils.dismissDialog();
                                ShowUtil.showToast(errorMsg);
                            }

                            @Override
                            public void onHttpSuccess(ListMoudle<BeanTags> beanTagsListMoudle) {
                                ProgressDialogUtils.dismissDialog();
                                // Maps each tag to its text in the order the server returned them;
                                // an empty item list gives the callback an empty list.
                                List<BeanTags> items = beanTagsListMoudle.items;
                                List<String> list=new ArrayList<>();
                                for(BeanTags item:items){
                                    list.add(item.text);
                                }
                                callback.invoke(list);
                            }
                        });

            }
        });
        drawerView.loadTags();

        // Confirming a date hands the formatted string to timeCall. The cancel button instead
        // hands it an empty string in place of a date.
        pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeCall.invoke(format.format(date.getTime()));
            }
        })
                .setCancelText("清空")
                .setType(new boolean[]{true, true, true, false, false, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeCall.invoke("");
                    }
                })
                .build();


        // Tapping the filter area opens the drawer.
        RxViewEvent.rxEvent(binding.llScreen, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                drawerView.openDrawer();

            }
        });


    }

/**
 * drawerView, pvTime and timeCall are assigned in the constructor and read from callbacks that
 * fire later. The picker is only shown from conditionScreen, which sets timeCall first.
 */
private DrawerViewModel drawerView;
    TimePickerView pvTime;
    private Function1<? super String, Unit> timeCall;
    /**
     * Kept so that the previous listener can be removed before a new one is added on each rebuild.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * 筛选 List<SectionsModule> 的权限
     */
    private void screenData(List<SectionsModule> sectionMoudles) {
        // A module is kept when roleCompare of the stored school permission is greater than or
        // equal to roleCompare of its minRole: with ranks 2 and 2 it is kept, with 1 and 2 it is
        // dropped. Modules are appended in input order and moduleList is not cleared here, so
        // callers clear it first.
        String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        for (SectionsModule sectionMoudle : sectionMoudles) {
            if (MinRoleCommunication.roleCompare(permission) >=
                    MinRoleCommunication.roleCompare(sectionMoudle.minRole)) {
                moduleList.add(sectionMoudle);
            }
        }

    }

    /**
     * Rebuilds the tabs from the titles HomeTitleDisplay currently returns. It clears the shared
     * list, refilters it, hands it to the adapter, relinks the tab layout, returns to the first
     * page, and reapplies the custom tab views and the listener.
     */
    public void notifyTitle() {
        List<SectionsModule> modules = titleDisplay.getTitle();
        moduleList.clear();
        adapter.notifyDataSetChanged();
        screenData(modules);
        adapter.setTitles(moduleList);
        binding.tablayout.setupWithViewPager(binding.lnBaby);
        // Going back to page 0 matches getTabView, which draws index 0 in the selected style.
        binding.lnBaby.setCurrentItem(0);
        initTabLayout();
    }

    /**
     * Only starts another network load; the visible tabs change only when notifyTitle runs.
     */
    public void refreshTitle() {
        titleDisplay.getTitleOnNet();
    }


    /**
     * Expects one tab per module at the same index, as left by the preceding setupWithViewPager
     * call.
     */
    private void initTabLayout() {
        for (int i = 0; i < moduleList.size(); i++) {
            TabLayout.Tab tab = binding.tablayout.getTabAt(i);
            View view = getTabView(i, moduleList.get(i).name, AppHook.getApp());
            tab.setCustomView(view);
        }
        // Removing the old listener first keeps repeated notifyTitle calls from stacking
        // listeners, which would otherwise run the animations several times per selection.
        binding.tablayout.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTvColor();
                changeTabSelect(tab);
                // The first tab hides the drawer's archive section; every other tab shows it.
                if (tab.getPosition() == 0) {
                    drawerView.showArchive(false);
                } else {
                    drawerView.showArchive(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tablayout.addOnTabSelectedListener(tabSelectedListener);

    }

    /**
     * 将tab选中的位置放大
     */
    public void changeTabSelect(TabLayout.Tab tab) {
        // Grows the selected custom view from scale 1.0 to 1.1 over 300 ms while fading it in.
        // Tabs without a custom view are left untouched.
        final View view = tab.getCustomView();
        if (view != null) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "", 1.0f, 1.1f).setDuration(300);
            anim.start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (float) animation.getAnimatedValue();
                    // Alpha tracks scale: at 1.0 it is 0.5, at 1.05 it is 0.75, and at 1.1 it is
                    // 1.0.
                    view.setAlpha(0.5f + (cVal - 1) * 5);
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });

        }
    }

    /**
     * 将tab非选中的位置缩小
     */
    public void changeTabNormal(TabLayout.Tab tab) {
        // Shrinks an unselected custom view from scale 1.1 back to 1.0 over the same 300 ms.
        final View view = tab.getCustomView();
        if (view != null) {

            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "", 1.1f, 1.0f).setDuration(300);
            anim.start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (float) animation.getAnimatedValue();
                    view.setAlpha(1 - (1 - cVal) * 5);
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });
        }
    }


    /**
     * 重置标题tv的颜色
     */
    public void resetTvColor() {

        // Recolours every tab title: blue for the selected position and grey for the rest.
        for (int i = 0; i < binding.tablayout.getTabCount(); i++) {

            // Stops at the first tab without a custom view, so any tabs after it keep their old
            // colour.
            if (binding.tablayout.getTabAt(i).getCustomView() == null) {
                return;
            }

            TextView textView = (TextView) binding.tablayout.getTabAt(i).getCustomView().findViewById(R.id.tv1);

            if (binding.tablayout.getSelectedTabPosition() == i) {
                textView.setTextColor(AppHook.getApp().getResources().getColor(R.color.color_blue_249bdd));
            } else {
                textView.setTextColor(AppHook.getApp().getResources().getColor(R.color.color_grey_69));
            }

        }
    }

    /**
     * Inflates one tab's custom view with the given title and the icon hidden. Index 0 starts
     * enlarged to 1.1 with the blue title, the same look that changeTabSelect and resetTvColor
     * give a selected tab, while the others start at alpha 0.8.
     */
    public View getTabView(int index, String title, Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_tablayout_kindergaten, null);
        TextView title_tv1 = (TextView) view.findViewById(R.id.tv1);
        ImageView iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv1.setVisibility(View.GONE);
        title_tv1.setText(title);
        if (index != 0) {
            view.setAlpha(0.8f);

        } else {
            view.setScaleX(1.1f);
            view.setScaleY(1.1f);
            title_tv1.setTextColor(AppHook.getApp().getResources().getColor(R.color.color_blue_249bdd));

        }
        return view;
    }

}

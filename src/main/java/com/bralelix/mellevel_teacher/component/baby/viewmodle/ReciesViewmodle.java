/*
 * Supplies the recipe screen's weekday tabs, per-type recipe grids, item navigation and edit and
 * delete actions. The caller sets week and footlist; setRecycleView or notifys then filter
 * footlist by a type code into a three-column adapter, and adapterClick wires item taps to the
 * recipe detail screen. The static methods toggle edit mode over EventBus, start photo selection
 * and delete a recipe on the server, posting REFRESH_FOOT on success.
 */
package com.bralelix.mellevel_teacher.component.baby.viewmodle;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.foot.footlistModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.adapter.RecipesListAdapter;
import com.bralelix.mellevel_teacher.component.baby.bean.RecipesTitleBean;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesInfosFragment;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class ReciesViewmodle {
    /**
     * Copied into untyped items before they open, so it must be set before a tap.
     */
    private String week;              //获取日期
    private RecipesListAdapter adapter;
    /**
     * The full recipe set for the screen. setRecycleView removes from it the items it takes.
     */
    private List<footlistModle.FoodListBean> footlist;
    /**
     * The latest filtered subset handed to an adapter; each setRecycleView or notifys call
     * replaces it.
     */
    private List<footlistModle.FoodListBean> list;

    /**
     * Appends seven titles, Monday to Sunday with codes "1" to "7", to the given list without
     * clearing it, and returns that same list.
     */
    public List<RecipesTitleBean> initData(List<RecipesTitleBean> list) {
        RecipesTitleBean recipesTitleBean3 = new RecipesTitleBean();
        recipesTitleBean3.setTitle("星期一");
        recipesTitleBean3.setTitleCode("1");
        list.add(recipesTitleBean3);
        RecipesTitleBean recipesTitleBean4 = new RecipesTitleBean();
        recipesTitleBean4.setTitle("星期二");
        recipesTitleBean4.setTitleCode("2");
        list.add(recipesTitleBean4);
        RecipesTitleBean recipesTitleBean5 = new RecipesTitleBean();
        recipesTitleBean5.setTitle("星期三");
        recipesTitleBean5.setTitleCode("3");
        list.add(recipesTitleBean5);
        RecipesTitleBean recipesTitleBean6 = new RecipesTitleBean();
        recipesTitleBean6.setTitle("星期四");
        recipesTitleBean6.setTitleCode("4");
        list.add(recipesTitleBean6);
        RecipesTitleBean recipesTitleBean7 = new RecipesTitleBean();
        recipesTitleBean7.setTitle("星期五");
        recipesTitleBean7.setTitleCode("5");
        list.add(recipesTitleBean7);
        RecipesTitleBean recipesTitleBean8 = new RecipesTitleBean();
        recipesTitleBean8.setTitle("星期六");
        recipesTitleBean8.setTitleCode("6");
        list.add(recipesTitleBean8);
        RecipesTitleBean recipesTitleBean9 = new RecipesTitleBean();
        recipesTitleBean9.setTitle("星期日");
        recipesTitleBean9.setTitleCode("7");
        list.add(recipesTitleBean9);
        return list;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setFootlist(List<footlistModle.FoodListBean> footlist) {
        this.footlist = footlist;
    }

    /**
     * 绑定数据
     *
     * @param ry
     */
    public RecipesListAdapter setRecycleView(RecyclerView ry, String type) {
        adapter = new RecipesListAdapter(AppHook.get().currentActivity());       //显示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppHook.get().currentActivity(), 3);//建立Grid风格布局管理器
        ry.setLayoutManager(gridLayoutManager);//设置布局管理器
        ry.setAdapter(adapter);//设置适配器
        list = new ArrayList<>();
        if (footlist != null) {
            Iterator<footlistModle.FoodListBean> iterator = footlist.iterator();
            while (iterator.hasNext()) {
                footlistModle.FoodListBean lists = iterator.next();
                if (lists.getType().equals(type)) {
                    list.add(lists);
                    // Removes through the iterator, because removing from the list during
                    // iteration any other way would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        adapter.changeDataSet(false, list);
        return adapter;
    }

    /**
     * 食谱点击事件
     *
     * @param recipesListAdapter
     */
    public void adapterClick(final RecipesListAdapter recipesListAdapter, final String type) {
        recipesListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                if (recipesListAdapter.getList().size() > 0) {
                    if (com.quanevik.appshelf.converter.TextUtils.isEmpty(recipesListAdapter.getItem(position).getType())) {
                        recipesListAdapter.getItem(position).setWeek(week);
                        recipesListAdapter.getItem(position).setType(type);
                        recipesListAdapter.getItem(position).setSchool_id(SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
                        PersonalHookActivity.jumpPersonalHookActivityOfFoot(AppHook.get().currentActivity(),
                                RecipesInfosFragment.class.getName(), "食谱详情", recipesListAdapter.getItem(position));
                    } else {
                        PersonalHookActivity.jumpPersonalHookActivityOfFoot(AppHook.get().currentActivity(),
                                RecipesInfosFragment.class.getName(), "食谱详情", recipesListAdapter.getItem(position));
                    }
                }
            }
        });
    }

    /**
     * 选择监听器
     *
     * @param checkedId
     */
    public void notifys(String checkedId, RecipesListAdapter recipesListAdapter) {
        list = new ArrayList<>();
        if (footlist != null) {
            for (footlistModle.FoodListBean lists : footlist) {
                if (lists.getType().equals(checkedId)) {
                    list.add(lists);
                }
            }
            Log.e("list", list.size() + "size");
        }
        recipesListAdapter.changeDataSet(false, list);
    }


    /**
     * 编辑是否可用
     */
    public static void editable(View editable) {
        TextView textView = (TextView) editable;
        if (textView.getText().toString().equals("编辑")) {
            EventBus.getDefault().post(new EventMsg("RECIPES_EDIT"));
            textView.setText("取消");
        } else {
            EventBus.getDefault().post(new EventMsg("RECIPES_DIS"));
            textView.setText("编辑");
        }
    }

    /**
     * 删除
     */
    public static void deleteFoot(footlistModle.FoodListBean recipes) {
        loadData(recipes);
    }

    /**
     * 选择新图片
     */
    public static void selectPhoto(footlistModle.FoodListBean foodListBean) {
        // Starts photo selection only when the recipe has no image id yet.
        if (com.quanevik.appshelf.converter.TextUtils.isEmpty(foodListBean.getImage_id())) {
            ClassViewModle.selectNewPhoto();
        }
    }


    /**
     * 删除食谱
     */
    public static void loadData(footlistModle.FoodListBean recipes) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();                //参数体
        param.setParameter("food_id", recipes.getId());
        param.encodeBase64(param.getParameter());         //jin行base64编码
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().DeleteCookbook(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResp) {
                        ProgressDialogUtils.dismissDialog();
                        if (errorResp != null)
                            Log.e("response", errorResp.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> baseModleApiResponseNoDataWraper) {
                        ProgressDialogUtils.dismissDialog();
                        if (baseModleApiResponseNoDataWraper.getRet().equals("0")) {
                            ShowUtil.showToast(AppHook.getApp(), "删除成功");
                            EventBus.getDefault().post(new EventMsg("REFRESH_FOOT"));
                        } else {
                            ShowUtil.showToast(AppHook.getApp(), "删除失败");
                        }
                    }
                });
    }
}

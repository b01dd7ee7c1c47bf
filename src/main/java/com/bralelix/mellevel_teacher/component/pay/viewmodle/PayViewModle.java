/*
 * Static helpers for the payment list screen. Two jump methods open PersonalHookActivity with a
 * fragment class name and a title, and getPayType turns a type code into a fee label. Three
 * showPopwindow methods drive filter drop-downs. All three share one static categoryPopwindow, so
 * calling any of them while a pop-up is showing closes it and returns instead of opening another.
 * Each method switches the header TextView and arrow ImageView found inside the passed view to the
 * highlight colour and up arrow when it opens, and back to the normal colour and down arrow on
 * close or after a pick.
 */
package com.bralelix.mellevel_teacher.component.pay.viewmodle;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.adapter.ClassListAdapter;
import com.bralelix.mellevel_teacher.component.pay.adapter.CategoryAdapter;
import com.bralelix.mellevel_teacher.component.pay.bean.CategoryListBean;
import com.bralelix.mellevel_teacher.component.pay.modle.PayCategoryModel;
import com.bralelix.mellevel_teacher.component.pay.modle.PayClassModel;
import com.bralelix.mellevel_teacher.component.pay.view.AddPayFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayViewModle {

    public static void jumpDetail() {
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PayDetailFragment.class.getName(), "收支明细");

    }

    public static void jumpAddPay() {
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), AddPayFragment.class.getName(), "新建缴费");

    }

    // 选择筛选数据
    private static PopupWindow categoryPopwindow;

    public static void pay() {

    }

    /**
     * 根据类型获取费用名称
     */
    public static String getPayType(PayInfoModle.PayInfoListBean payInfoListBean) {
        // Codes "0" to "5" each map to a fixed label, and any other code, such as "6", falls
        // through to "其他费用". A switch on a String calls equals on it, so a null type throws a
        // NullPointerException.
        String payType = "";
        switch (payInfoListBean.getType()) {
            case "0":
                payType = "托费";
                break;
            case "1":
                payType = "餐费";
                break;
            case "2":
                payType = "教材费";
                break;
            case "3":
                payType = "活动费";
                break;
            case "4":
                payType = "教材费";
                break;
            case "5":
                payType = "课程费";
                break;
            default:
                payType = "其他费用";
                break;
        }
        return payType;
    }


    /**
     * The passed view must contain R.id.type and R.id.iv_type, because the header text and arrow
     * are looked up inside it.
     */
    public static void showPopwindowShop(View view) {
        final TextView tv = (TextView) view.findViewById(R.id.type);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_type);
        // This toggle also closes a pop-up opened by showPopwindowTime or showPopwindowClass. In
        // that case only this method's own header is reset, and the method returns without opening
        // a new list.
        if (categoryPopwindow != null && categoryPopwindow.isShowing()) {
            categoryPopwindow.dismiss();
            categoryPopwindow = null;
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c333333));
            iv.setImageResource(R.mipmap.bot_jiantou);
            return;
        } else {
            iv.setImageResource(R.mipmap.top_jiantou);
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.ff9800));
        }
        LayoutInflater layoutInflater = LayoutInflater.from(AppHook.get().currentActivity());
        View contentView = layoutInflater.inflate(R.layout.popwindow_categoty_list, null);
        // Passing -1 for width and height means MATCH_PARENT, so the pop-up fills the space
        // available under the anchor view.
        categoryPopwindow = new PopupWindow(contentView, -1, -1);
        final CategoryAdapter adapter = new CategoryAdapter(AppHook.get().currentActivity());
        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.mypopwindow_anim_style_list);
        // The list is a vertical grid of four columns.
        listView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        listView.setHasFixedSize(true);
        adapter.registerViewType(new PayCategoryModel(layoutInflater));
        listView.setAdapter(adapter);
        // The click listener's position indexes this order. Position 0 is "全部" with an empty type,
        // and positions 1 to 7 carry types "0" to "6".
        List<CategoryListBean> myData = new ArrayList<>();
        CategoryListBean categoryBean = new CategoryListBean();
        categoryBean.setType("");
        categoryBean.setTypeName("全部");
        myData.add(categoryBean);
        CategoryListBean categoryBean1 = new CategoryListBean();
        categoryBean1.setType("0");
        categoryBean1.setTypeName("托费");
        myData.add(categoryBean1);
        CategoryListBean categoryBean2 = new CategoryListBean();
        categoryBean2.setType("1");
        categoryBean2.setTypeName("餐费");
        myData.add(categoryBean2);
        CategoryListBean categoryBean3 = new CategoryListBean();
        categoryBean3.setType("2");
        categoryBean3.setTypeName("教材费");
        myData.add(categoryBean3);

        CategoryListBean categoryBean4 = new CategoryListBean();
        categoryBean4.setType("3");
        categoryBean4.setTypeName("活动费");
        myData.add(categoryBean4);
        CategoryListBean categoryBean5 = new CategoryListBean();
        categoryBean5.setType("4");
        categoryBean5.setTypeName("教材费");
        myData.add(categoryBean5);
        CategoryListBean categoryBean6 = new CategoryListBean();
        categoryBean6.setType("5");
        categoryBean6.setTypeName("课程费");
        myData.add(categoryBean6);
        CategoryListBean categoryBean7 = new CategoryListBean();
        categoryBean7.setType("6");
        categoryBean7.setTypeName("其他费用");
        myData.add(categoryBean7);
        adapter.changeDataSet(false, myData);
        categoryPopwindow.showAsDropDown(view);
        // A tap copies only the chosen item's typeName into the header, then restores the colour
        // and down arrow and clears the shared field. The type code is not stored by this method.
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View v, int position) {
                tv.setText(adapter.getItem(position).getTypeName());
                tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c333333));
                iv.setImageResource(R.mipmap.bot_jiantou);
                categoryPopwindow.dismiss();
                categoryPopwindow = null;
            }
        });

    }


    /**
     * 时间选择
     *
     * @param view
     */
    public static void showPopwindowTime(View view) {
        final TextView tv = (TextView) view.findViewById(R.id.time);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_time);
        if (categoryPopwindow != null && categoryPopwindow.isShowing()) {
            categoryPopwindow.dismiss();
            categoryPopwindow = null;
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c333333));
            iv.setImageResource(R.mipmap.bot_jiantou);
            return;
        } else {
            iv.setImageResource(R.mipmap.top_jiantou);
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.ff9800));
        }
        LayoutInflater layoutInflater = LayoutInflater.from(AppHook.get().currentActivity());
        View contentView = layoutInflater.inflate(R.layout.popwindow_time_list, null);
        categoryPopwindow = new PopupWindow(contentView, -1, -1);
        categoryPopwindow.showAsDropDown(view);

    }

    /**
     * 班级选择
     *
     * @param view
     */
    public static void showPopwindowClass(View view) {
        final TextView tv = (TextView) view.findViewById(R.id.tv_class);
        final ImageView iv = (ImageView) view.findViewById(R.id.iv_class);
        if (categoryPopwindow != null && categoryPopwindow.isShowing()) {
            categoryPopwindow.dismiss();
            categoryPopwindow = null;
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c333333));
            iv.setImageResource(R.mipmap.bot_jiantou);
            return;
        } else {
            iv.setImageResource(R.mipmap.top_jiantou);
            tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.ff9800));
        }
        LayoutInflater layoutInflater = LayoutInflater.from(AppHook.get().currentActivity());
        View contentView = layoutInflater.inflate(R.layout.popwindow_categoty_list, null);
        categoryPopwindow = new PopupWindow(contentView, -1, -1);
        final ClassListAdapter adapters = new ClassListAdapter(AppHook.get().currentActivity());
        RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.mypopwindow_anim_style_list);
        listView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        listView.setHasFixedSize(true);
        adapters.registerViewType(new PayClassModel(layoutInflater));
        listView.setAdapter(adapters);
        // The class list is read as a JSON string from SharedPreferencesUtil. The anonymous
        // TypeToken subclass keeps the generic element type, so Gson can build ClassListBean
        // objects rather than maps. When nothing is stored, fromJson returns null.
        String classStr = SharedPreferencesUtil.getClassList(AppHook.get().currentActivity());
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ClassListModle.ClassListBean>>() {
        }.getType();
        ArrayList<ClassListModle.ClassListBean> list = gson.fromJson(classStr, type);
        // 没有缓存的班级列表时只显示“全部班级”
        if (list == null) {
            list = new ArrayList<>();
        }
        // A synthetic entry with an empty class_id is inserted at index 0, which shifts every
        // cached class down by one position. For example, three cached classes give four rows, and
        // the first cached class sits at position 1.
        ClassListModle.ClassListBean classListBean = new ClassListModle.ClassListBean();
        classListBean.setClass_id("");
        classListBean.setClass_name("全部班级");
        list.add(0, classListBean);
        adapters.changeDataSet(false, list);
        categoryPopwindow.showAsDropDown(view);
        // A tap writes only the chosen class_name into the header, restores its colour and arrow,
        // and clears the shared field. The class_id is not kept by this method.
        adapters.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View v, int position) {
                tv.setText(adapters.getItem(position).getClass_name());
                tv.setTextColor(AppHook.get().currentActivity().getResources().getColor(R.color.c333333));
                iv.setImageResource(R.mipmap.bot_jiantou);
                categoryPopwindow.dismiss();
                categoryPopwindow = null;
            }
        });

    }


}

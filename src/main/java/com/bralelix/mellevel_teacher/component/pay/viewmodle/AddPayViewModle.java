/*
 * Backs the add-payment screen with two helpers: selectStudent opens PersonalHookActivity on the
 * activity AppHook reports as current, passing an empty fragment name and a title, and setSpinner
 * fills a spinner with a fixed list of fee labels. pay does nothing.
 */
package com.bralelix.mellevel_teacher.component.pay.viewmodle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

public class AddPayViewModle {

    public void selectStudent() {
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), "", "选择班级");
    }

    public static void pay() {

    }

    /**
     * 设置简单的数据
     *
     * @param spinner
     */
    public void setSpinner(Spinner spinner) {
        // The list order sets the spinner positions: position 0 is "全部" and positions 1 to 7
        // follow the add calls in order.
        List<String> myData = new ArrayList<>();
        myData.add("全部");
        myData.add("托费");
        myData.add("餐费");
        myData.add("教材费");
        myData.add("活动费");
        myData.add("教材费");
        myData.add("课程费");
        myData.add("其他费用");

// 建立Adapter并且绑定数据源
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, myData);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}

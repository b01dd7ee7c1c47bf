/*
 * Lets the teacher pick one or several school classes from a list fetched from the server and
 * hands the choice back to the activity that launched it. initComponents creates the empty item
 * and selection lists and the row adapter, which initData then attaches to the list view before
 * requesting the school's classes. onCreate first reads the positions chosen last time from shared
 * preferences as a JSON integer array, and once the fetch succeeds those positions are turned back
 * into items in selectList. In single mode a tap returns that one class at once; in multiple mode
 * taps toggle selection and the confirm menu item saves the positions and returns the whole list.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityAssociateClassBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class EduAssociateClassActivity extends BaseRxActivity {

    EduActivityAssociateClassBinding binding;
    private List<BeanClass> mList;
    /**
     * The items currently chosen; kept in step with integerList, so every add or remove here has a
     * matching change to the saved positions.
     */
    private List<BeanClass> selectList;

    private CommonAdapter<BeanClass> adapter;
    private Gson gson;
    /**
     * Positions in mList of the chosen classes. Selections are saved and restored by position, not
     * by item, so restoring only matches when the fetched list comes back in the same order.
     */
    private List<Integer> integerList;

    public enum CHOOSETYPE {
        single, multiple;
    }
    /**
     * Set from the launch intent in onCreate, so a recreated activity still has it; the item click
     * handler reads it.
     */
    private static CHOOSETYPE choosetype;

    /**
     * Sets the static mode before the activity starts and uses request code 3000, so the caller
     * reads the "select_list" extra in onActivityResult for that code.
     */
    public static void jumpEduAssociateActivity(Activity context, CHOOSETYPE type) {
        Intent intent = new Intent(context, EduAssociateClassActivity.class);
        intent.putExtra("choose_type", type);
        choosetype = type;
        context.startActivityForResult(intent, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosetype = (CHOOSETYPE) getIntent().getSerializableExtra("choose_type");
        setContentView(binding = (EduActivityAssociateClassBinding) getDataBinding(R.layout.edu_activity_associate_class));
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        gson =new Gson();
        // positions of the classes selected last time
        String positionList = SharedPreferencesUtil.getPositionList();
        if (!TextUtils.isEmpty(positionList)){
            // The TypeToken keeps the element type at runtime; without it Gson would read the
            // numbers as Doubles, not Integers.
            Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
            integerList = gson.fromJson(positionList, type);
        }
        // Covers both an empty preference and JSON that parses to null, so the click handler and
        // fetch callback can use the list without null checks.
        if (integerList==null)
            integerList=new ArrayList<>();
        initData();
    }

    @Override
    public void OptionsMenu(Menu menu) {
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            // Positions are written back only here, so leaving without confirming keeps the
            // previously saved selection.
            String classList = gson.toJson(integerList);
            SharedPreferencesUtil.setPositionList(classList);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("select_list", (ArrayList) selectList);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            finish();
        }
    }

    private void initData() {
        binding.lvClassList.setAdapter(adapter);
        binding.lvClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                switch (choosetype) {
                    case single:
                        BeanClass singleItem = mList.get(pos);
                        Intent intent = new Intent();
                        // Uses the same "select_list" key as the confirm path, but with one item
                        // instead of a list, so the caller has to know which mode it started.
                        intent.putExtra("select_list", singleItem);
                        setResult(-1, intent);
                        finish();
                        break;
                    case multiple:
                        BeanClass item = mList.get(pos);
                        // contains and remove rely on BeanClass equality to find the tapped item
                        // in selectList.
                        if (selectList.contains(item)) {
                            selectList.remove(item);
                            // indexOf boxes pos and searches by value, while remove gets an int
                            // and so removes by index. With integerList [4, 2] and a tap on row 2,
                            // indexOf gives 1 and remove(1) leaves [4].
                            int index = integerList.indexOf(pos);
                            integerList.remove(index);
                        } else {
                            selectList.add(item);
                            integerList.add(pos);
                        }
                        // Re-runs convert for the visible rows so the select icons follow
                        // selectList.
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        getClasses();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("\u5173\u8054\u73ed\u7ea7");
        mList = new ArrayList<>();
        selectList = new ArrayList<>();
        adapter = new CommonAdapter<BeanClass>(AppHook.get().currentActivity(), mList, R.layout.item_edu_class_list) {
            @Override
            public void convert(ViewHolder helper, BeanClass item, int pos) {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.iv_select_avatar);
                helper.setText(R.id.tv_name, item.getName());
                if (selectList.contains(item)) {
                    helper.setImageResource(R.id.iv_selectIcon, R.mipmap.iv_edu_select);
                } else {
                    helper.setImageResource(R.id.iv_selectIcon, R.mipmap.iv_edu_unselect);
                }
            }
        };
    }

    public void getClasses() {
        Context currentActivity = AppHook.get().currentActivity();
        // Without a school id no request is sent; only a toast is shown and the list stays empty.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(currentActivity).trim())){
            ToastUtil.shortToast("\u6570\u636e\u83b7\u53d6\u5931\u8d25");
        }else {
            ProgressDialogUtils.showDialog(currentActivity);
            HttpRetrofitUtils.API()
                    .getSchoolClass(Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(currentActivity)))
                    .compose(RxFactory.callerSchedulers())
                    .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            if (response != null) {
                                ToastUtil.shortToast(response.message());
                            }
                        }

                        @Override
                        public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> t) {
                            ProgressDialogUtils.dismissDialog();
                            if (t != null) {
                                if (t.errCode == 0) {
                                    mList.addAll(t.data.items);
                                    // The index advances only when a position is kept, because
                                    // remove shifts the next entry into slot i. With saved [1, 7,
                                    // 0] and 3 classes, 1 is kept, 7 is dropped, 0 moves to slot 1
                                    // and is kept, leaving [1, 0].
                                    for (int i = 0; i <integerList.size() ; ) {
                                        int savedPos = integerList.get(i);
                                        if (savedPos >= 0 && savedPos < mList.size()) {
                                            selectList.add(mList.get(savedPos));
                                            i++;
                                        } else {
                                            integerList.remove(i);
                                        }
                                    }
                                    // Redraws once after all saved selections are restored, so
                                    // restored rows show as selected.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.shortToast(t.errMsg);
                                }
                            } else {
                                ToastUtil.shortToast("\u6ca1\u6709\u6570\u636e");
                            }
                        }
                    });
        }
    }

}

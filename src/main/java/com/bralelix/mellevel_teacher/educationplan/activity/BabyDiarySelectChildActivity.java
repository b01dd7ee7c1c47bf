/*
 * Shows the children of one class, fetched from the server, as a list the user can multi-select,
 * and returns the chosen children to the caller. The launcher passes a classId and starts for
 * result with request code 4000. initComponents creates mList and the adapter, and onCreate
 * attaches that adapter, wires row taps to toggle membership in selectList, then calls getClasses.
 * The request adds the fetched children to mList. The adapter's convert reads selectList to draw
 * each row's selected or unselected icon, and confirm returns selectList under "childs".
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.SampleChildInfo;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityAssociateClassBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BabyDiarySelectChildActivity extends BaseRxActivity {
    private EduActivityAssociateClassBinding binding;
    /**
     * Draws rows from mList and reads selectList to choose each row's icon.
     */
    private CommonAdapter<SampleChildInfo> adapter;
    private List<SampleChildInfo> mList;
    /**
     * Holds the chosen children in tap order, and contains and remove here depend on
     * SampleChildInfo equality.
     */
    private List<SampleChildInfo> selectList;

    /**
     * Request code 4000 is fixed, so callers must match that value in their onActivityResult.
     */
    public static void jumpSelectChildActivity(Activity context, Integer classId) {
        Intent intent = new Intent(context, BabyDiarySelectChildActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 4000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EduActivityAssociateClassBinding) getDataBinding(R.layout.edu_activity_associate_class);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // getInt yields 0 when the extra is absent.
        int classId = getIntent().getExtras().getInt("classId");
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Attaches the adapter that initComponents builds.
        binding.lvClassList.setAdapter(adapter);
        binding.lvClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped child: one already selected is removed, otherwise it is
                // added, then a full refresh redraws every icon.
                SampleChildInfo sampleChildInfo = mList.get(position);
                if (selectList.contains(sampleChildInfo)) {
                    selectList.remove(sampleChildInfo);
                } else {
                    selectList.add(sampleChildInfo);
                }
                adapter.notifyDataSetChanged();
            }
        });
        getClasses(classId);
    }

    /**
     * Shows a progress dialog and requests the class's children. The dialog is dismissed on both
     * error and success, and on success the items are appended to mList.
     */
    public void getClasses(Integer classId) {
        Context context = AppHook.get().currentActivity();
        ProgressDialogUtils.showDialog(context);

        HttpRetrofitUtils.API().GetClassChilds(classId)
                .compose(RxFactory.<Response<ListMoudle<SampleChildInfo>>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<SampleChildInfo>>, ListMoudle<SampleChildInfo>>(context) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ToastUtil.shortToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<SampleChildInfo> t) {
                        ProgressDialogUtils.dismissDialog();
                        List<SampleChildInfo> childInfos = t.items;
                        // Appends to mList without clearing it first.
                        mList.addAll(childInfos);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("选择宝贝档案");
        mList = new ArrayList<>();

        // Every row gets the same fixed avatar, the child's name and a selection icon.
        adapter = new CommonAdapter<SampleChildInfo>(AppHook.get().currentActivity(), mList, R.layout.item_edu_associate_list) {
            @Override
            public void convert(ViewHolder helper, SampleChildInfo item, int pos) {
                helper.setImageResource(R.id.iv_avatar, R.mipmap.iv_select_avatar);
                helper.setText(R.id.tv_name, item.name);
                if (selectList.contains(item)) {
                    helper.setImageResource(R.id.iv_selectIcon, R.mipmap.iv_edu_select);
                } else {
                    helper.setImageResource(R.id.iv_selectIcon, R.mipmap.iv_edu_unselect);
                }
            }
        };

    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();

    }

    @Override
    public void OptionsMenu(Menu menu) {
        menu.findItem(R.id.action_confirm).setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            Intent i = new Intent();
            Bundle b = new Bundle();
            // The cast holds because selectList is created as an ArrayList in onCreate.
            b.putParcelableArrayList("childs", (ArrayList<? extends Parcelable>) selectList);
            i.putExtras(b);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }
}

/*
 * Edits three review switches for the current school, reading them from and writing them to a
 * config service. On open, GetConfigs is queried for config type 1 of the school id in
 * SharedPreferences. The first returned item's data string is parsed as a StateModel to set
 * btXyfc, btBjdt and btJztd, and with no items all three default to on. The confirm menu item
 * sends the switch states back through SetConfigs and closes the screen one second after success.
 */
package com.bralelix.mellevel_teacher.component.videomanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.StateEntity;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.videomanager.vm.viewModel.StateModel;
import com.bralelix.mellevel_teacher.databinding.ActivityVideoExamineSettingBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class VideoExamineSettingActivity extends BaseRxActivity {


    private ActivityVideoExamineSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= getDataBinding(R.layout.activity_video_examine_setting);
        setContentView(binding);
        // Gives the status bar a white background with dark text and fits the content to the
        // system windows.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        initData();
    }

    private void initData() {

        // Builds a body like {"types":[{"type":1,"typeId":"<schoolId>"}]}. Here typeId is sent as
        // the stored string, whereas uptadeConfigs converts it to an integer.
        Map<String, Object> paramsMap = new HashMap<>();
        List<Object> scorelists = new ArrayList<>();
        Map<String, Object> scoremap = new HashMap<>();
        scoremap.put("type", 1);
        scoremap.put("typeId", SharedPreferencesUtil.getSchoolIdn(this));
        scorelists.add(scoremap);
        paramsMap.put("types", scorelists);
        String scoretation = new Gson().toJson(paramsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, scoretation);
        HttpRetrofitUtils.API().GetConfigs(requestBody)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<StateEntity>, StateEntity>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(StateEntity mApiResponse) {
                        // Only the first item is used. Its data field is itself JSON, such as
                        // {"auditYsfc":true,"auditBjdt":false,"auditJztd":true}, matching the keys
                        // uptadeConfigs writes.
                        if (mApiResponse.getItems()!=null&&mApiResponse.getItems().size()>0){
                            String data = mApiResponse.getItems().get(0).getData();
                            StateModel stateModel = new Gson().fromJson(data,StateModel.class);
                            binding.btXyfc.setChecked(stateModel.isAuditYsfc());
                            binding.btBjdt.setChecked(stateModel.isAuditBjdt());
                            binding.btJztd.setChecked(stateModel.isAuditJztd());
                        }else {
                            // With no saved config, every switch starts on.
                            binding.btXyfc.setChecked(true);
                            binding.btBjdt.setChecked(true);
                            binding.btJztd.setChecked(true);
                        }

                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("视频审核设置");
    }

    @Override
    public void OptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_confirm);
        item.setVisible(true);
        item.setTitle("确定");

    }

    @Override
    public void ItemSelected(MenuItem item) {
        // Only the confirm item, made visible in OptionsMenu, triggers a save.
        if (R.id.action_confirm == item.getItemId()){
            uptadeConfigs();
        }
    }

    /**
     * Serializes the three switch states to a JSON string first and embeds that string, not an
     * object, as the data field, e.g.
     * {"type":1,"dataVersion":1,"data":"{\"auditYsfc\":true,...}","typeId":12}. Integer.valueOf
     * needs the stored school id to be a decimal number; otherwise it throws
     * NumberFormatException.
     */
    private void uptadeConfigs() {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(this);
        Map<String, Boolean> map = new HashMap<>();
        map.put("auditYsfc",binding.btXyfc.isChecked());
        map.put("auditBjdt",binding.btBjdt.isChecked());
        map.put("auditJztd",binding.btJztd.isChecked());
        String data = new Gson().toJson(map);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type",1);
        paramsMap.put("dataVersion",1);
        paramsMap.put("data",data);
        paramsMap.put("typeId", Integer.valueOf(schoolIdn));
        String scoretation = new Gson().toJson(paramsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, scoretation);
        HttpRetrofitUtils.API().SetConfigs(requestBody)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // The progress dialog is dismissed on both the error and the success path.
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody mApiResponse) {
                        ProgressDialogUtils.dismissDialog();
                        showToast("设置成功");
                        // Keeps the screen up for 1000 ms after the success toast before
                        // finishing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }
                });
    }
}

/*
 * Lets the user choose which classes are bound to a set of monitor channels, whose ids arrive as
 * the "list" string-array argument. On creation it fetches the school's classes into the adapter.
 * One button marks every listed class selected or unselected. The save button collects the
 * selected class ids and calls onLoadingPage, which sends every channel and class pairing as JSON.
 * On success it posts a refresh EventClassMsg on the default EventBus and dismisses itself; on
 * failure it shows a toast and stays open.
 */
package com.bralelix.mellevel_teacher.component.dialog.videosetting;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ListClassAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectClassBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.functions.Action1;

public class VideoPatchSelectClassDialog extends DialogFragment {
    private List<ClassListModle.ClassListBean> list;
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogVideoSelectClassBinding binding;
    private ListClassAdapter listTimeAdapter;
    /**
     * Class ids selected at the last save click; rebuilt by each click and read by onLoadingPage,
     * so onLoadingPage relies on a save click having run first.
     */
    private ArrayList<String> listsClass;
    /**
     * Channel ids from the "list" argument; each is parsed with Integer.valueOf when the request
     * is built, so a non-numeric id throws NumberFormatException there.
     */
    private ArrayList<String> lists;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        binding.title.setText("班级权限");
        // The caller must supply an arguments Bundle: with none set, getArguments() returns null
        // and this line throws.
        lists = getArguments().getStringArrayList("list");
        dialog = getDialog();
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and cancelling are both disabled, so the dialog closes only through code
        // such as dismiss() after a successful save.
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<>();
        listTimeAdapter = new ListClassAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);

        // The button's own text holds the toggle state. The select-all text marks every adapter
        // item "1" and switches the label; any other text marks every item "0" and switches it
        // back. Only the item flags change here, and no notify call is made.
        RxViewEvent.rxEvent(binding.all, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (binding.all.getText().toString().equals("全选")) {
                    for (int j = 0; j < listTimeAdapter.getList().size(); j++) {
                        listTimeAdapter.getList().get(j).setIsSelect("1");
                    }
                    binding.all.setText("取消");
                } else {
                    for (int j = 0; j < listTimeAdapter.getList().size(); j++) {
                        listTimeAdapter.getList().get(j).setIsSelect("0");
                    }
                    binding.all.setText("全选");
                }
            }
        });
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh list on each click, so classes deselected since an earlier failed
                // attempt do not carry over into a retry.
                listsClass = new ArrayList<>();
                for (int i = 0; i < listTimeAdapter.getList().size(); i++) {
                    if ("1".equals(listTimeAdapter.getList().get(i).getIsSelect())) {
                        listsClass.add(listTimeAdapter.getList().get(i).getId());
                    }
                }
                onLoadingPage();
            }
        });
        loadData();
        return binding.getRoot();
    }

    /**
     * Shows the progress dialog, then asks for the classes of the school whose id is stored in
     * shared preferences. Both callbacks dismiss the progress dialog, and only errCode 0 fills the
     * adapter.
     */
    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        Activity activity = AppHook.get().currentActivity();
        String schoolIdn = SharedPreferencesUtil.getSchoolIdn(activity);
        // The stored school id is a string parsed with Integer.valueOf, which throws
        // NumberFormatException if it is not numeric.
        HttpRetrofitUtils.API().getSchoolClass(Integer.valueOf(schoolIdn))
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(activity) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        // A null response has no message to read, so in that case no toast is
                        // shown.
                        if (response!=null){
                            ShowUtil.showToast(response.message());
                        }
                    }
                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> t) {
                        ProgressDialogUtils.dismissDialog();
                        if (t.errCode==0) {
                            List<BeanClass> beanClasses = t.data.items;
                            listTimeAdapter.changeDataSet(false, beanClasses);
                        }else {
                            ShowUtil.showToast(t.errMsg);
                        }
                    }
                });
    }


    /**
     * Builds every pairing of channel and selected class, looping over channels on the outside.
     * Example: lists ["5","6"] with listsClass ["10","11"] gives four binds in this order: (class
     * 10, channel 5), (11, 5), (10, 6), (11, 6). They are wrapped as {"binds": [...]} and posted
     * as UTF-8 JSON.
     */
    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        List<Map<String, Object>> channels = new ArrayList<>();
        // An empty channel list still sends a request, with {"binds": []}.
        for (String i : lists) {
            // With no class selected, each channel is sent with classId -1
            if (listsClass.size() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("classId", -1);
                map.put("channelId", Integer.valueOf(i));
                channels.add(map);
            } else {
                for (String s : listsClass) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("classId", Integer.valueOf(s));
                    map.put("channelId", Integer.valueOf(i));
                    channels.add(map);
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("binds", channels);
        String json = new Gson().toJson(map);
        Log.e("TAG", "json" + json);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        HttpRetrofitUtils.API().UpdateMonitorChannelClassBinds(body)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        // The refresh event is posted before dismiss(); the error path does
                        // neither, so the dialog stays open for another try.
                        EventBus.getDefault().post(new EventClassMsg("refresh", ""));
                        dismiss();
                    }
                });
    }

}

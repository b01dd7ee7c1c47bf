/*
 * Sets up a screen whose top bar sits below the status bar, wires the publish, close and
 * floating-button actions, and fills an auto-playing banner from the ad request. It also turns a
 * QR scan or a local photo result into a SelectChildDialog. Publishing is allowed only for stored
 * school permissions "0" through "4". A sticky EventBus subscription, registered at the end of
 * initComponents, reacts to the message text: it either reloads the banner and the floating-button
 * check, or updates the title through VMHomeTitle. The floating button is shown or hidden from bit
 * 0x02 of the first returned role's school flags.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.home.BannerBean;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.baby.SelectChildDialog;
import com.bralelix.mellevel_teacher.component.home.viewModle.VMHomeTitle;
import com.bralelix.mellevel_teacher.component.school.bean.AddClassBean;
import com.bralelix.mellevel_teacher.databinding.FragmentNewKindergatenBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.RDBaseActivityO;
import com.bralelix.mellevel_teacher.yby.widget.banner.BannerLayout;
import com.bralelix.mellevel_teacher.yby.widget.banner.adapter.adapter.WebBannerAdapter;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx.functions.Action1;

public class NewKindergartenFragment extends BaseFragment {
    /**
     * Set in initComponents; the listeners, banner and floating-button code below all reach views
     * through it.
     */
    private FragmentNewKindergatenBinding binding;
    /**
     * Created in initComponentsData and used both to parse scan results and to build banner click
     * parameters.
     */
    private Gson gson;
    private int position;
    /**
     * Title view model created in initComponents and driven by the EventBus messages.
     */
    private VMHomeTitle vmHomeTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered at the end of initComponents, so sticky EventMsg events are delivered once the
        // views and vmHomeTitle exist.
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_kindergaten, container,
                false);
        return dataBinding;
    }

    @Override
    protected void initComponents(View createView, Bundle savedInstanceState) {
        super.initComponents(createView, savedInstanceState);
        // Must run before the listeners below, which read views from binding.
        binding = (FragmentNewKindergatenBinding) getReferenceDataBinding();
        //特殊处理：沉浸式状态栏
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutInclude.getLayoutParams();
        // The included top layout is pushed down by the status bar height, so it starts below the
        // bar.
        layoutParams.topMargin = statusBarHeight;
        //本地发布
        binding.kindSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is read on each tap, so a value changed since creation is
                // honoured. Only "0" to "4" may publish; any other value, including null, gets the
                // toast. The current activity must be an RDBaseActivityO for the cast to work.
                String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                if ("0".equals(permission)||"1".equals(permission)||"2".equals(permission)||"3".equals(permission)||"4".equals(permission))
                ((RDBaseActivityO) AppHook.get().currentActivity()).choosePlay();
                else
                    ToastUtil.shortToast("你没有权限发布视频");
            }
        });
        RxViewEvent.rxEvent(binding.floatingButton, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the page under the new-interface host with an empty parameter string.
                WebViewHelp.open(HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/hobby-circum?_wv_title_hide=1", "");
            }
        });

        RxViewEvent.rxEvent(binding.finish, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Finishes the activity through AppHook.
                AppHook.get().finishActivity();
            }
        });
        RxViewEvent.rxEvent(binding.publish, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                // Uses the same permission rule as kindSend, but here a new
                // HomeDialogPublishDynamicFragment is shown in the child fragment manager under
                // the tag "dynamicFragment".
                if ("0".equals(permission)||"1".equals(permission)||"2".equals(permission)||"3".equals(permission)||"4".equals(permission)) {
                    HomeDialogPublishDynamicFragment dynamicFragment = new HomeDialogPublishDynamicFragment();
                    if (dynamicFragment.isAdded()) {
                        dynamicFragment.dismiss();
                    } else {
                        dynamicFragment.show(getChildFragmentManager(), "dynamicFragment");
                    }
                }
                else {
                    ToastUtil.shortToast("你没有权限发布视频");
                }
            }
        });

        vmHomeTitle = new VMHomeTitle(this, binding);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // gson must exist before loadData and onActivityResult use it.
        gson = new Gson();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 covers two outcomes. RESULT_OK carries a scan under "SCAN_RESULT", and
        // result code 300 carries a local photo result under "LOCAL_PHOTO_RESULT"; both are parsed
        // the same way.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                try {
                    // Gson returns null for a null or empty string, which leads to the failure
                    // toast; malformed JSON throws and is only printed by the catch.
                    AddClassBean schoolIDBean = gson.fromJson(result, AddClassBean.class);
                    if (schoolIDBean == null) {
                        ShowUtil.showToast("失败");
                    } else {
                        SelectChildDialog selectChildDialog = new SelectChildDialog();
                        Bundle bundle = new Bundle();
                        // The dialog receives the parsed school and class ids as string arguments.
                        bundle.putString("school_id", schoolIDBean.getSchool_id());
                        bundle.putString("class_id", schoolIDBean.getClass_id());
                        selectChildDialog.setArguments(bundle);
                        // Shown through the activity's platform FragmentManager, not the child
                        // manager used for publishing.
                        selectChildDialog.show(getActivity().getFragmentManager(), "selectChildDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 0 && resultCode == 300) {
            if(data!=null) {
                String result = data.getStringExtra("LOCAL_PHOTO_RESULT");
                try {
                    AddClassBean schoolIDBean = gson.fromJson(result, AddClassBean.class);
                    if (schoolIDBean == null) {
                        ShowUtil.showToast("失败");
                    } else {
                        SelectChildDialog selectChildDialog = new SelectChildDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("school_id", schoolIDBean.getSchool_id());
                        bundle.putString("class_id", schoolIDBean.getClass_id());
                        selectChildDialog.setArguments(bundle);
                        selectChildDialog.show(getActivity().getFragmentManager(), "selectChildDialog");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread. "float_button" reloads the banner and rechecks the floating button,
     * while "cacheRefresh" and "REFRESH_NEW_KIND_LIST" only touch the title; other messages are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventMsg item) {
        if (item.getMsg().equals("float_button")) {
            loadData();
            controlHobbyCircum();
        } else if ("cacheRefresh".equals(item.getMsg())) {
            vmHomeTitle.notifyTitle();
        } else if("REFRESH_NEW_KIND_LIST".equals(item.getMsg())) {
            vmHomeTitle.refreshTitle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register at the end of initComponents; a recreated view registers again
        // and receives the sticky event again.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // schooleIdn stays null when no school id is stored, and that null is passed to the
        // request.
        String s = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        Integer schooleIdn = null;
        if (!TextUtils.isEmpty(s))
            schooleIdn = Integer.valueOf(s);
        HttpRetrofitUtils.API().getAdsPhysical(0, 0, schooleIdn, 1).compose(RxFactory.<YResultMoudle<ListMoudle<BannerBean>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BannerBean>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            // A failed request is only logged.
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BannerBean>> data) {
                        // errCode 0 is success; any other code shows errMsg as a toast and leaves
                        // the banner untouched.
                        if (data.errCode == 0) {
                            List<String> listBanner = new ArrayList<>();
                            ListMoudle<BannerBean> bannerBeanListMoudle = data.data;
                            // Each banner's coverUrl becomes one page; with no banners, a single
                            // empty string gives the banner one page.
                            if (bannerBeanListMoudle != null && bannerBeanListMoudle.items != null && bannerBeanListMoudle.items.size() > 0) {
                                //返回来的网址列表
                                if (bannerBeanListMoudle.items != null) {
                                    //添加网址
                                    for (BannerBean bean : bannerBeanListMoudle.items) {
                                        listBanner.add(bean.coverUrl);
                                    }
                                }
                            } else
                                listBanner.add("");

                            WebBannerAdapter myBannerAdapter = new WebBannerAdapter(getActivity(), listBanner);
                            myBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Clicks on that placeholder page do nothing because there are
                                    // no items. Otherwise position indexes items, and the url is
                                    // opened with a JSON parameter of the form {"url": url};
                                    // banners with a null url are ignored.
                                    if (bannerBeanListMoudle != null && bannerBeanListMoudle.items != null && bannerBeanListMoudle.items.size() > 0) {
                                        if (bannerBeanListMoudle.items.get(position).url != null) {
                                            Map<String, String> param = new HashMap<>();
                                            param.put("url", bannerBeanListMoudle.items.get(position).url);
                                            WebViewHelp.open(bannerBeanListMoudle.items.get(position).url, gson.toJson(param));
                                        }
                                    }
                                }
                            });
                            // Move speed 0.7 is set before the adapter is attached.
                            binding.bannerLayout.setMoveSpeed(0.7f);
                            binding.bannerLayout.setAdapter(myBannerAdapter);
                            // Autoplay is deferred with post, so it starts on a later pass of the
                            // main thread's queue, after setAdapter has returned.
                            binding.bannerLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.bannerLayout.setAutoPlaying(true);
                                }
                            });
                        } else {
                            ToastUtil.shortToast(data.errMsg);
                        }
                    }
                });
    }

    public void controlHobbyCircum() {
        // Both stored values must be numeric, since Integer.valueOf throws on null or non-numeric
        // text, and this runs on each "float_button" event.
        String s = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        String permissions = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        List<Integer> p = new ArrayList<>();
        // The permission is sent as a one-element list.
        p.add(Integer.valueOf(permissions));
        HttpRetrofitUtils.API().getSelfRoles(Integer.valueOf(s), p).compose(RxFactory.<YResultMoudle<ListMoudle<UserRoleBean>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<UserRoleBean>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            // Shows the HTTP message of the failed response.
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<UserRoleBean>> data) {
                        if (data.errCode == 0) {
                            // Only the first role decides; an empty list leaves the floating
                            // button as it was.
                            if (data.data.items != null && data.data.items.size() > 0) {
                                UserRoleBean item = data.data.items.get(0);
                                int permission = item.school.getFlags();
                                // Bit 0x02 of the school flags controls visibility: flags 6
                                // (binary 110) give 2 and show the button, while flags 5 (binary
                                // 101) give 0 and hide it.
                                if ((permission & 0x02) == 2) {
                                    binding.floatingButton.setVisibility(View.VISIBLE);
                                } else {
                                    binding.floatingButton.setVisibility(View.GONE);
                                }
                            }
                        } else
                            ToastUtil.shortToast(data.errMsg);
                    }
                });

    }

}

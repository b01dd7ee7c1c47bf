/*
 * Package purchase screen. It hosts a MobilePackagefragment in a pager and has two pay buttons.
 * Each button checks the child's selected package and passes it to MyPackageInfoVM.payOrder, with
 * 1 for the aliPay button and 2 for the wxPay button. The fragment registers on EventBus in
 * initComponentsData and unregisters in onDestroyView. A "PAY_OK" message finishes the activity. A
 * helper runs an Alipay PayTask on a new thread and posts the result map to mHandler.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.adapter.PackagePagerAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentMyPackageBinding;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.MyPackageInfoVM;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MyPackageFragment extends BaseFragment{


    private FragmentMyPackageBinding binding;
    private MobilePackagefragment mobilePackagefragment;

    private MyPackageInfoVM myPackageInfoVM;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is only returned here; initComponentsData reads it back through
        // getReferenceDataBinding.
        ViewDataBinding rootView = DataBindingUtil.inflate(inflater, R.layout.fragment_my_package, container, false);
        return rootView;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentMyPackageBinding) getReferenceDataBinding();
        setTitle("套餐");
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        myPackageInfoVM = new MyPackageInfoVM();
        ArrayList<Fragment> mFragmens = new ArrayList<>();
        // The pager gets this single page, and the page is also kept in a field so the pay buttons
        // can ask it for the selection.
        mFragmens.add(mobilePackagefragment = new MobilePackagefragment());
        PackagePagerAdapter baseFragmentFragmentAdapter = new PackagePagerAdapter(getChildFragmentManager(), mFragmens);
        binding.lnBoby.setAdapter(baseFragmentFragmentAdapter);

        RxViewEvent.rxEvent(binding.aliPay, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null selection means no package is chosen, so a toast asks the user to pick
                // one and no order is made.
                if (mobilePackagefragment.getMobilePackageModle() == null){
                    ShowUtil.showToast("请选择一个套餐");
                }else {
                    // Payment type 1 is used for the aliPay button.
                    myPackageInfoVM.payOrder(mobilePackagefragment.getMobilePackageModle(), 1);
                }
            }
        });

        RxViewEvent.rxEvent(binding.wxPay, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mobilePackagefragment.getMobilePackageModle() == null) {
                    ShowUtil.showToast("请选择一个套餐");
                } else {
                    // Payment type 2 is used for the wxPay button.
                    myPackageInfoVM.payOrder(mobilePackagefragment.getMobilePackageModle(), 2);
                }
            }
        });

        // EventBus rejects registering the same subscriber twice, so this must pair one-to-one
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the confirm action. findItem returns null if the inflated menu has no item with
        // this id.
        menu.findItem(R.id.action_confirm).setVisible(false);
    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
        // Only the exact message "PAY_OK" is handled. The activity may already be gone when the
        // event arrives, hence the null check.
        if (msg.getMsg().equals("PAY_OK")) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    private void alipay(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread. The result map is
        // sent to mHandler as msg.obj with what set to 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(MyPackageFragment.this.getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}

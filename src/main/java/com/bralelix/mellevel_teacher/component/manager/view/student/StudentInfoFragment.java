/*
 * Shows one child's profile to a teacher. The child id, class id, class name and a type come from
 * the fragment arguments. getData then fetches the child's detail and fills the header and the
 * parent list, while loadData fetches recent growth archives into a grid. A "REFRESH_CHILD"
 * message on the EventBus reruns getData, and tapping a parent who has a phone number offers to
 * call them. The EventBus registration made in initComponentsData is released in onDestroyView, so
 * the two must stay paired.
 */
package com.bralelix.mellevel_teacher.component.manager.view.student;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.student.GrowthArchivesModle;
import com.garrolia.library.entries.student.NewStuduntInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HeadImgUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.adapter.StudentGvGrowupAdapter;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ChildViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.adapter.StudentInfoAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentStudentInfoBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.NotchScreenUtil;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.functions.Action1;

public class StudentInfoFragment extends BaseFragment {
    private StudentInfoAdapter adapter;
    private FragmentStudentInfoBinding binding;
    private String child_idn;
    private String class_idn;
    private String class_name;
    /**
     * Relative path appended to HttpCommonConst.HOST_URL_NEW_INTERFACE by both the look-all button
     * and every growth-grid item, used exactly as written.
     */
    private String GROWTHDIARY="go/child-archive?id=${childId}";
    /**
     * Holds "2" only until onCreate reads the "type" argument, which yields null when the key is
     * absent.
     */
    private String type="2";

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_student_info, viewGroup, false);
        return viewDataBinding;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception, such as missing arguments, is caught and printed so the fragment is still
        // created; fields read before the failure keep their values and the rest stay null.
        try{
            child_idn=getArguments().getString("child_idn");
            class_idn=getArguments().getString("class_idn");
            class_name=getArguments().getString("class_name");
            // Saves the child id to the app's shared preferences as a side effect of opening this
            // screen.
            SharedPreferencesUtil.setChildIdn(AppHook.getApp(),child_idn);
            type=getArguments().getString("type");
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initComponentsData(Bundle bundle) {
        super.initComponentsData(bundle);
        binding=(FragmentStudentInfoBinding)getReferenceDataBinding();
        getContext().getSupportActionBar().hide();
        new NotchScreenUtil().initImmersive(binding.llBar,R.color.touming);
        // The success handler of getData calls adapter.changeDataSet, so adapter, created just
        // below, has to exist before any response is delivered.
        getData();
        adapter=new StudentInfoAdapter(AppHook.get().currentActivity());
        binding.constanList.setAdapter(adapter);
        // EventBus rejects registering the same object twice, so this method must not run again
        // before onDestroyView has unregistered it.
        EventBus.getDefault().register(this);
        binding.constanList.setOnItemClickListener(onItemClickListener);
        loadData();
        setLis();
    }

    /**
     * Fetches recent growth archives; an error changes nothing, and a null or empty item list
     * leaves the grid with whatever adapter it already had.
     */
    private void loadData() {
        // child_idn must be a decimal integer string, because Integer.valueOf parses it for the
        // request.
        HttpRetrofitUtils.API().GetRecentArchives(Integer.valueOf(child_idn)).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<GrowthArchivesModle>, GrowthArchivesModle>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                    }

                    @Override
                    public void onHttpSuccess(GrowthArchivesModle growthArchivesModle) {
                        List<GrowthArchivesModle.ItemsBean> items = growthArchivesModle.getItems();
                        if (items!=null&&items.size()>0) {
                            setAdapter(items);
                        }
                    }
                });
    }

    /**
     * Wires the header actions: finish closes the current activity, delect asks ChildViewModle to
     * delete this child using the class and child ids from the arguments, and lookall opens the
     * growth page.
     */
    private void setLis() {
        RxViewEvent.rxEvent(binding.finish, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AppHook.get().finishActivity();
            }
        });
        RxViewEvent.rxEvent(binding.delect, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ChildViewModle.deleteChild(class_idn,child_idn);
            }
        });
        binding.lookall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewHelp.open(HttpCommonConst.HOST_URL_NEW_INTERFACE + GROWTHDIARY,"");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventMsg event) {
        String Msg = event.getMsg();
        if(Msg.equals("REFRESH_CHILD")){
            getData();
        }
    }
    private void getData() {
        HttpRetrofitUtils.API().GetChildDetail(Integer.valueOf(child_idn),1).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<NewStuduntInfoModle>, NewStuduntInfoModle>(AppHook.get().currentActivity()) {
                    // On failure any progress dialog is dismissed and the server's message is
                    // shown as a toast.
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }
                    @Override
                    public void onHttpSuccess(final NewStuduntInfoModle newStuduntInfoModle) {
                        Log.e("TAG","="+newStuduntInfoModle.getAvatarUrl());
                        // The avatar path is resolved through HeadImgUtils.getImgUrl, and
                        // baby_head shows until the image loads.
                        Glide.with(StudentInfoFragment.this.getActivity()).load(HeadImgUtils.getImgUrl(newStuduntInfoModle.getAvatarUrl())).
                                apply(new RequestOptions().placeholder(R.mipmap.baby_head)).into(binding.ivChildHead);
                        binding.tvChildName.setText(newStuduntInfoModle.getName());
                        // Gender 0 and 1 pick the two labels; any other value leaves tvSex with
                        // its previous text.
                        if(newStuduntInfoModle.getGender()==0){
                            binding.tvSex.setText("男");
                        }else if(newStuduntInfoModle.getGender()==1){
                            binding.tvSex.setText("女");
                        }
                        // An empty class_name skips this line, so tvClass keeps the text it
                        // already had.
                        if (!TextUtils.isEmpty(class_name)) {
                            binding.tvClass.setText("班级:" + class_name);
                        }
                        if (!TextUtils.isEmpty(newStuduntInfoModle.getHobbies())){
                            binding.tvHobbies.setText("爱好:" + newStuduntInfoModle.getHobbies());
                            binding.tvHobbies.setVisibility(View.VISIBLE);
                        }else{
                            // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                            binding.tvHobbies.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(newStuduntInfoModle.getBirthday())){
                            // Only the first ten characters of the birthday are shown, so the
                            // value must be at least ten characters long for substring to succeed.
                            String substring = newStuduntInfoModle.getBirthday().substring(0, 10);
                            binding.tvShengri.setText("出生于:" + substring);
                            binding.tvShengri.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvShengri.setVisibility(View.INVISIBLE);
                        }
                        List<NewStuduntInfoModle.PatriarchsBean> patriarchs = newStuduntInfoModle.getPatriarchs();
                        // A null or empty parent list does not clear the adapter, so a refresh
                        // that returns no parents keeps the earlier rows.
                        if (patriarchs!=null&&patriarchs.size()>0) {
                            adapter.changeDataSet(false,newStuduntInfoModle.getPatriarchs());
                        }
                    }
                });
    }

    private void setAdapter(List<GrowthArchivesModle.ItemsBean> items) {
        // Builds a new grid adapter on each call, replacing the earlier one; every item opens the
        // same growth page whatever its position.
        StudentGvGrowupAdapter adapter=new StudentGvGrowupAdapter(getActivity(),items);
        binding.gvGrowup.setAdapter(adapter);
        binding.gvGrowup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebViewHelp.open(HttpCommonConst.HOST_URL_NEW_INTERFACE + GROWTHDIARY,"");
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Reads the adapter field at click time, so it only works once initComponentsData has assigned
     * adapter.
     */
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
            // A row with an empty mobile number only shows a toast; otherwise a confirm dialog
            // guards the call, and cancelling simply closes it.
            if (!TextUtils.isEmpty(adapter.getItem(position).getMobile())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
                builder.setMessage("确定联系此家长么？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL dials directly and needs Android's CALL_PHONE permission;
                        // the number is looked up again by position when the user confirms.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + adapter.getItem(position).getMobile());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                builder.create();
                builder.show();
            }else{
                ShowUtil.showToast("家长电话不能为空！");
            }
        }
    };

}

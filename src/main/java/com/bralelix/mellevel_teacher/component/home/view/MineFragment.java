/*
 * Shows the teacher's profile page by binding one shared UserInfoModle to the layout and replacing
 * or filling it in as newer data arrives. Its starting value is the model from the activity
 * intent, or an empty one. An EventBus UserInfoModle event rebinds a new model directly, and a
 * "permission" string event triggers a permission redirect and a recount. getEduTaskCount runs
 * when the page becomes visible and after some activity results. It reads ids from
 * SharedPreferences, fetches counts and profile fields, copies them into the shared model and
 * rebinds it. EventBus registration in initComponents is paired with unregistration in
 * onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.SelfUserInfo;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.viewModle.MineViewModel;
import com.bralelix.mellevel_teacher.databinding.FragmentMineBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

/**
 * 我的（学校老师主页）
 */
public class MineFragment extends BaseFragment {

    FragmentMineBinding binding;

    private MineViewModel mineViewModel;
    /**
     * Shared by the binding, the event handlers and getEduTaskCount. After initComponents it is
     * not null, because a missing intent extra yields an empty model and null events are ignored.
     */
    private UserInfoModle userInfoModle;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        return dataBinding;
    }
   @Override
    public void initImmersionBar() {
        super.initImmersionBar();
       // The bar is set on the current activity, with earlier settings reset first. It gets a
       // title_color background with light icons, and content is fitted below it.
       ImmersionBar.with(AppHook.get().currentActivity()).reset().statusBarColor(R.color.title_color).fitsSystemWindows(true).statusBarDarkFont(false).init();
    }

    @Override
    protected void initComponents(View rootView, Bundle savedInstanceState) {
        super.initComponents(rootView,savedInstanceState);
        binding = (FragmentMineBinding) getReferenceDataBinding();
        userInfoModle = (UserInfoModle)getActivity().getIntent().getSerializableExtra("userInfo");
        // The avatar is loaded only when the intent supplied a model. Otherwise an empty model is
        // bound so the layout expressions have an object to read.
        if(userInfoModle!=null){
            GlideUtils.circleImage(userInfoModle.getImage_id(),binding.ivAvatar);
        }else{
            userInfoModle = new UserInfoModle();
        }
        binding.setUserInfoModle(userInfoModle);
        binding.setMineViewModel(mineViewModel = new MineViewModel());
        // Unregistered in onDestroyView, so events stop arriving once the view and binding are
        // gone.
        EventBus.getDefault().register(this); //注册消息
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Needs mineViewModel, which is created in initComponents.
        mineViewModel.setRecycleView(binding.recyclerView);
    }
    /**
     * Sends the stored user id through RequestParam's Base64 encoding to getUserInfo. When ret is
     * "0", it saves the current field's name and nick to SharedPreferences and binds the returned
     * model.
     */
    private void loadData() {
       RequestParam requestParam = new RequestParam();
       requestParam.setParameter("user_id", SharedPreferencesUtil.getId(AppHook.getApp()));
       requestParam.encodeBase64(requestParam.getParameter());
       Observable<ApiResponseNoDataWraper<UserInfoModle>> dataObservable = BabyApplication.service().getUserInfo(requestParam);
       dataObservable.compose(RxFactory.<ApiResponseNoDataWraper<UserInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<UserInfoModle>>(AppHook.get().currentActivity()) {
           @Override
           public void onHttpError(Response response) {
               // HTTP failures are only logged, with nothing shown to the user.
               if(response!=null){
                   Log.e("response",response.toString()+"/");
               }
           }
           @Override
           public void onHttpSuccess(ApiResponseNoDataWraper<UserInfoModle> modle) {
               // The content view is shown whatever ret is, and only the binding depends on
               // success.
               getStateController().showContent(true);
               if (modle.getRet().equals("0")) {
                   Activity activity = AppHook.get().currentActivity();
                   SharedPreferencesUtil.setUserNickName(activity, userInfoModle.getName());
                   SharedPreferencesUtil.setNickname(activity, userInfoModle.getNick());
                   binding.setUserInfoModle(modle.getData());
               }
           }
       });
   }
   @Subscribe
   public void onMainEvent(UserInfoModle userInfoModle) {
       // A null model is ignored. Otherwise it replaces the shared field, so later getEduTaskCount
       // updates go into this object.
       if (userInfoModle!=null&&binding!=null){
           this.userInfoModle = userInfoModle;
           binding.setUserInfoModle(userInfoModle);
           GlideUtils.circleImage(userInfoModle.getImage_id(),binding.ivAvatar);

       }
   }
   @Subscribe
   public void onMainEvent(String change) {
       // The branch runs only when change equals "permission". In that case the check for "2"
       // fails and the recount uses roleType 1.
       if("permission".equals(change)){ //功能开通或暂停
           mineViewModel.permissionRedirect();
           int roleType;
           if("2".equals(change)){
               roleType=2;
           }else{
               roleType=1;
           }
           getEduTaskCount(roleType);
       }
   }

   @Override
   public void onDestroyView() {
       EventBus.getDefault().unregister(this);
       super.onDestroyView();
   }

   /**
    * Builds the request from stored school, class and child ids plus the school permission, then
    * shows either the attended or created notice-task count. It also copies profile and social
    * counts into the shared model and rebinds it.
    */
   private void getEduTaskCount(final int roleType) {
        // Each id defaults to 0 when its stored string is empty. A non-empty string must be
        // numeric, or Integer.valueOf throws NumberFormatException.
        int schoolId = 0;
        String sId = SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(sId)) {
            schoolId = Integer.valueOf(sId);
        }
        int classId = 0;
        String cId = SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(cId)) {
            classId = Integer.valueOf(cId);
        }
        int userId = 0;
        String uId = SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity());
        if (!TextUtils.isEmpty(uId)) {
            userId = Integer.valueOf(uId);
       }
       int role = 0;
       if (!android.text.TextUtils.isEmpty(SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity())))
           role = Integer.valueOf(SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity()));

       Observable<YResultMoudle<SelfUserInfo>> services = HttpRetrofitUtils.API().getEduTaskCount(schoolId,classId,userId, role,roleType);
       services.compose(RxFactory.<YResultMoudle<SelfUserInfo>>callerSchedulers()).subscribe(new HttpAction<YResultMoudle<SelfUserInfo>>(AppHook.get().currentActivity()) {
           @Override
           public void onHttpError(Response response) {
               // HTTP failures show the response message as a short toast.
               if (response != null) {
                   ToastUtil.shortToast(response.message());
               }
           }

           @Override
           public void onHttpSuccess(YResultMoudle<SelfUserInfo> modle) {
               // Only errCode 0 updates the page. Any other code toasts errMsg and leaves the
               // model unchanged.
               if (modle.errCode == 0) {
                   SelfUserInfo data = modle.data;
                   // roleType 2 shows the attended count. Any other value, such as 1 or 4 from
                   // setUserVisibleHint, shows the created count.
                   if(2 == roleType){
                       //设置参加的班级通知任务数
                       binding.tvJointEduCount.setText(""+modle.data.getAttendEduTaskCount());
                   }else{
                       //自己创建的班级通知任务数
                       binding.tvJointEduCount.setText(""+modle.data.getCreateEduTaskCount());
                   }
                   userInfoModle.setFansCount(modle.data.getFansCount());
                   userInfoModle.setFollowCount(modle.data.getFollowCount());
                   userInfoModle.setWorkCount(modle.data.getContentCount());
                   userInfoModle.setGoldCount(modle.data.getGoldCount());
                   // The mobile number comes from SharedPreferences, not from the response.
                   userInfoModle.setMobile(SharedPreferencesUtil.getMobile(AppHook.getApp()));
                   userInfoModle.setNick(data.getNickname());
                   userInfoModle.setImage_id(data.getAvatarUrl());
                   userInfoModle.setAvatarUrl(data.getAvatarUrl());
                   userInfoModle.setBirthday(data.getBirthday());
                   userInfoModle.setName(data.getName());
                   // Gender 0 maps to "男", and 1 or 2 map to "女". Any other value leaves the
                   // previous sex on the model.
                   if (data.getGender() == 0) {
                       userInfoModle.setSex("男");
                   } else if (1 == data.getGender() || 2 == data.getGender()) {
                       userInfoModle.setSex("女");
                   }
                   if(!TextUtils.isEmpty(data.getId()+"")){
                       SharedPreferencesUtil.setNId(AppHook.getApp(),data.getId()+"");
                   }
                   // The avatar reloads only for a non-empty URL, so an empty one keeps the image
                   // already shown.
                   if(!TextUtils.isEmpty(userInfoModle.getAvatarUrl())){
                       GlideUtils.circleImage(userInfoModle.getAvatarUrl(),binding.ivAvatar);
                   }
                   // Rebinding pushes the mutated shared model to the layout.
                   binding.setUserInfoModle(userInfoModle);
               } else {
                   ToastUtil.shortToast(modle.errMsg);
               }
           }
       });
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
       super.setUserVisibleHint(isVisibleToUser);
       // The stored permission picks roleType. For example, "4" gives 4, while "1", an empty
       // string or any other value such as "2" gives 1.
       if(isVisibleToUser){
           int roleType=1;
           String role = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
           if ("1".equals(role)) {
               roleType = 1;
           }else if("4".equals(role)){
               roleType = 4;
           }else if("".equals(role) ){
               roleType = 1;
           }
           getEduTaskCount(roleType);
       }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // Only these three request codes trigger a recount, always with roleType 1.
       if (requestCode == 3000 || 9999 == requestCode ||  4000== requestCode) {
           getEduTaskCount(1);
       }
   }
}

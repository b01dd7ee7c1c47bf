/*
 * Shows a user's profile: name, avatar, fan, follow, work and received-like counts, a follow
 * toggle and, below them, that user's posts. The "id" argument drives everything. getUuserInfo
 * loads the profile, the embedded MyPostRecyFragment lists posts for the same id, and
 * setUserFollow sends follow or unfollow requests. fansCount, beLickCount and actions are first
 * set from the profile reply. After that they change locally, through follow replies and
 * "MYPOST_LIKE_COUNT" events, with no reload.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentPersonalDetailsBinding;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class PersonalDetailFragment extends BaseFragment {
    private FragmentPersonalDetailsBinding binding;
    private int id;
    /**
     * The fan count shown in fensi, moved by one after each applied follow or unfollow.
     */
    private int fansCount;
    private int actions = 1; //1:关注，2：取消关注
    /**
     * The received-like count shown in tv5. It starts from the profile reply and then follows
     * "MYPOST_LIKE_COUNT" events.
     */
    private int beLickCount;
    /**
     * The child fragment manager, used to place the post list inside this fragment.
     */
    private FragmentManager fragmentManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set. A missing "id" key reads as 0, as Bundle.getInt does.
        id= getArguments().getInt("id");
        EventBus.getDefault().register(this);

    }
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details,container,false);
        return binding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding=(FragmentPersonalDetailsBinding)getReferenceDataBinding();
        setTitle("个人详情");
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // The profile request and the post list load independently. Neither waits for the other.
        getUuserInfo();

        fragmentManager=getChildFragmentManager();
        // The post list gets the same id as a string under "uid", so it shows this user's posts
        // and not the logged-in user's.
        MyPostRecyFragment myPostRecyFragment=new MyPostRecyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid",""+id);
        myPostRecyFragment.setArguments(bundle);
        // Goes through the child fragment manager so the list's lifetime follows this fragment.
        // The list fills the view with id recyclerview.
        fragmentManager.beginTransaction().replace(R.id.recyclerview,myPostRecyFragment).commit();

        // Both buttons send the current actions value. Only one of them is visible at a time:
        // follow when actions is 1, followed when it is 2.
        binding.guanzhuta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               setUserFollow(""+actions);
            }
        });
        binding.yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserFollow(""+actions);
            }
        });
    }
    //更新获赞数
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        if(eventMsg!=null&&eventMsg.getMsg().equals("MYPOST_LIKE_COUNT")){
            if(eventMsg.getMsg_id().equals("0")){
                beLickCount--;
            }else {
                beLickCount++;
            }
            binding.tv5.setText("" + beLickCount);
        }
    }
    //获取用户资料
    public void getUuserInfo(){
        // The dialog shown here is dismissed on both the success and the failure path below.
        ProgressDialogUtils.showDialog(this.getActivity());
        Observable<ApiResponseNoDataWraper<UserInfoModle>> userHttp = BabyApplication.service().GetUserInfo(""+id);
        userHttp.compose(RxFactory.<ApiResponseNoDataWraper<UserInfoModle>> callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<UserInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                        getStateController().showError(true);
                    }
                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<UserInfoModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")){
                            binding.name.setText(schoolModle.getData().getNick());
                            // Kept so follow replies can move the count without another profile
                            // request.
                            fansCount=schoolModle.getData().getFansCount();
                            binding.fensi.setText(schoolModle.getData().getFansCount()+"粉丝");
                            binding.guanzhu.setText(schoolModle.getData().getFollowCount()+"关注");
                            binding.tv3.setText(""+schoolModle.getData().getWorkCount()+"");
                            // Stored so later like events adjust the server's value and don't
                            // restart from zero.
                            beLickCount = schoolModle.getData().getBeLikeCount();
                            binding.tv5.setText("" + schoolModle.getData().getBeLikeCount() + "");
                            GlideUtils.circleImage(schoolModle.getData().getAvatarUrl(),binding.head);
                            // On your own profile both buttons are hidden, so setUserFollow cannot
                            // be triggered from this screen.
                            if(SharedPreferencesUtil.getNId().equals("" + id)){
                                binding.guanzhuta.setVisibility(View.GONE);
                                binding.yiguanzhu.setVisibility(View.GONE);
                            }else {
                                // actions is set to the request that the visible button should
                                // send: follow when not yet followed, unfollow when already
                                // followed.
                                if(!schoolModle.getData().isSelfFollowed()){
                                    actions=1;//未关注
                                    binding.guanzhuta.setVisibility(View.VISIBLE);
                                    binding.yiguanzhu.setVisibility(View.GONE);
                                }else {
                                    actions=2;//已关注
                                    binding.guanzhuta.setVisibility(View.GONE);
                                    binding.yiguanzhu.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            getStateController().showError(true);
                        }
                    }
                });
    }

    /**
     * action is "1" to follow or "2" to unfollow. On ret "0" the button state flips and the fan
     * count moves by one without a reload, so 12 fans and a successful follow shows 13. Any other
     * ret, or a reply to an action that a previous reply already applied, leaves actions and the
     * counts unchanged.
     */
    public  void setUserFollow(final String action){
        // The request carries a single "action" parameter.
        RequestParam parameter = new RequestParam(1);
        parameter.setParameter("action",action);
        Observable<ApiResponseNoDataWraper<BaseEntity>> userHttp = BabyApplication.service().SetUserFollow(""+id,parameter.getParameters());
        userHttp.compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>> callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseEntity> schoolModle) {
                        if (schoolModle.getRet().equals("0")) {
                            if (!action.equals("" + actions)) {
                                return;
                            }
                            if (actions==2) {
                                actions = 1;
                                binding.guanzhuta.setVisibility(View.VISIBLE);
                                binding.yiguanzhu.setVisibility(View.GONE);
                                fansCount=fansCount-1;
                            } else {
                                fansCount=fansCount+1;
                                actions=2;
                                binding.guanzhuta.setVisibility(View.GONE);
                                binding.yiguanzhu.setVisibility(View.VISIBLE);
                            }
                            // The fan label is redrawn only on the ret "0" path, after the count
                            // has moved.
                            binding.fensi.setText(fansCount+"粉丝");
                        } else {
                            getStateController().showError(true);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreate, so this fragment stops receiving like events
        // once its view is gone.
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the inherited confirm action. findItem returns null when the item is absent, so
        // the menu must contain action_confirm.
        menu.findItem(R.id.action_confirm).setVisible(false);
    }
}

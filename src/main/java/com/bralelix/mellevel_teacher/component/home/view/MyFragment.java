/*
 * Shows the signed-in user's profile and current school, class and child, and saves the current
 * selection in shared preferences. initComponents binds an empty user model and registers on
 * EventBus, and initComponentsData reads the saved school position, starts mergeNet and sets the
 * QR-code label. mergeNet merges two user-info requests into one subscriber that branches on the
 * runtime type of each payload: a school list fills and stores the selected school, while a user
 * payload is merged into the bound model. onRrefresh polls until the school list has arrived and
 * then applies the stored position again. EventBus events can replace the bound user or recompute
 * the QR label, and the registration ends in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.SchoolInfoListModle;
import com.garrolia.library.entries.school.SchoolInfoModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentMyBinding;
import com.quanevik.appshelf.components.AppEnvironment;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class MyFragment extends BaseFragment {

    /**
     * Set after every successful mergeNet callback, whatever its ret code.
     */
    public boolean isNetWork = false;
    /**
     * Set only once a school-list payload has been handled, including an empty one; onRrefresh
     * keeps retrying until then.
     */
    public boolean isSCNetWork = false;

    private FragmentMyBinding binding;
    /**
     * The instance bound in initComponents; mergeNet fills it field by field rather than replacing
     * it, so partial responses accumulate.
     */
    private UserInfoModle userInfoModle;
    /**
     * Index into schoolist, loaded from preferences; reset to 0 whenever it falls outside the
     * list.
     */
    private int position;
    /**
     * 学校信息集合
     */
    List<SchoolInfoModle> schoolist;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; BaseFragment takes the returned binding and
        // places the view itself.
        ViewDataBinding root = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        return root;
    }

    @Override
    protected void initComponents(View rootView, Bundle savedInstanceState) {
        super.initComponents(rootView, savedInstanceState);
        // The cast holds because fragment_my generates FragmentMyBinding.
        binding = (FragmentMyBinding) getReferenceDataBinding();
        // Binding an empty model first gives the layout a non-null object before any network data
        // arrives.
        binding.setUserInfoModle(userInfoModle = new UserInfoModle());
        // Paired with the unregister in onDestroyView; the view must be created before events can
        // touch binding.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Must be read before mergeNet, whose success callback indexes schoolist with it.
        position = SharedPreferencesUtil.getPosition(AppHook.getApp());
        mergeNet();
        // Uses the cached permission, which may be stale until mergeNet stores fresh values; the
        // "permission" String event rechecks it later.
        verifyPermission();

        // 调试模式下显示测试相关视图
        if (AppEnvironment.DEBUG) {
            binding.tvTestWeb.setVisibility(View.VISIBLE);
            binding.ivTestWeb.setVisibility(View.VISIBLE);
            binding.tvTestWebText.setVisibility(View.VISIBLE);
            binding.ivTestWebRight.setVisibility(View.VISIBLE);
        }

    }

    private void verifyPermission() {
        String grant = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        // Grant "0" or "1" gives the school QR label; any other value, including the cleared value
        // written when loading fails, gives the personal label.
        if ("0".equals(grant) || "1".equals(grant)) {
            binding.myQrCode.setText("学校二维码");
        } else {
            binding.myQrCode.setText("个人二维码");
        }
    }

    /**
     * Called from outside the fragment. Until the school list has loaded it reposts itself every
     * 1000 ms with no limit. Once loaded it rereads the stored position, which may have been
     * changed elsewhere, and binds that school; for example, with three schools and a stored
     * position of 3 it resets to 0, saves that and fetches again.
     */
    public void onRrefresh() {
        if (isSCNetWork) {
            position = SharedPreferencesUtil.getPosition(AppHook.getApp());
            if (null != schoolist && schoolist.size() > position && schoolist.size() > 0) {
                binding.setSchoolInfoModle(schoolist.get(position));
            } else {
                position = 0;
                SharedPreferencesUtil.setPosition(AppHook.getApp(), position);
                mergeNet();
            }
            // An empty stored nickname means profile data never arrived, so the user is fetched
            // again.
            if (TextUtils.isEmpty(SharedPreferencesUtil.getUserNickName(AppHook.getApp()))) {
                loadData();
            }
        } else {
            // Runs on the looper of the thread that created the handler field, so the retry lands
            // back on the UI.
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    onRrefresh();
                }
            }, 1000);
        }
    }

    public void onEventRrefesh() {

    }

    /**
     * Fetches the user by stored id and, on ret "0", binds the returned model and loads its image
     * into the round head view.
     */
    private void loadData() {
        RequestParam param = new RequestParam();
        param.setParameter("user_id", SharedPreferencesUtil.getId(AppHook.getApp()));
        // Parameters are Base64-encoded from the object's own map before the request is built.
        param.encodeBase64(param.getParameter());

        rx.Observable<ApiResponseNoDataWraper<UserInfoModle>> client = BabyApplication.service().getUserInfo(param);

        // callerSchedulers sets the threads for the call and the callback, so the UI can be
        // touched in onHttpSuccess.
        client.compose(RxFactory.<ApiResponseNoDataWraper<UserInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<UserInfoModle>>(AppHook.get().currentActivity()) {
                    @Override public void onHttpError(Response response) {
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override public void onHttpSuccess(ApiResponseNoDataWraper<UserInfoModle> schoolModle) {
                        // Content is shown even when ret is not "0".
                        getStateController().showContent(true);
                        if (schoolModle.getRet().equals("0")) {
                            SharedPreferencesUtil.setUserNickName(AppHook.getApp(), userInfoModle.getName());
                            binding.setUserInfoModle(schoolModle.getData());
                            GlideUtils.circleImage(schoolModle.getData().getImage_id(), binding.head);
                        }
                    }
                });
    }

    /**
     * Created when the fragment is constructed and bound to that thread's looper; onRrefresh uses
     * it for its delayed retries.
     */
    Handler handler = new Handler();

    /**
     * Two user-info requests run in parallel and feed one subscriber; each emitted response is
     * handled on its own, in whatever order they arrive.
     */
    public void mergeNet() {
        RequestParam param = new RequestParam();
        param.encodeBase64(null);
        BabyApplication.service().getUserSchoolInfo(param);
        // Keyed by the NId stored from an earlier user payload.
        Observable<ApiResponseNoDataWraper<UserInfoModle>> userinfo =
                BabyApplication.service().GetUserInfo(SharedPreferencesUtil.getNId() + "");

        RequestParam param2 = new RequestParam();
        param2.setParameter("user_id", SharedPreferencesUtil.getId(AppHook.getApp()));
        param2.encodeBase64(param2.getParameter());
        Observable<ApiResponseNoDataWraper<UserInfoModle>> user =
                BabyApplication.service().getUserInfo(param2);

        // merge passes on each result as it arrives, so the handler below cannot rely on the
        // school list coming before the user payload.
        Observable.merge(user, userinfo)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<Object>(getActivity()) {

                    @Override public void onHttpError(Response error) {

                    }

                    @Override public void onHttpSuccess(Object model) {
                        ApiResponseNoDataWraper<Object> modle =
                                (ApiResponseNoDataWraper<Object>) model;
                        // A non-"0" ret from either request clears every stored school, class,
                        // child and grant value and sets hide-plaza to false, so later screens see
                        // no selection.
                        if (!modle.getRet().equals("0")) {

                            SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "");
                            SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "");

                            SharedPreferencesUtil.setClassId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setClassName(AppHook.getApp(), "");

                            SharedPreferencesUtil.setChildId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setChildName(AppHook.getApp(), "");

                            SharedPreferencesUtil.setGrant(AppHook.getApp(), "");
                            SharedPreferencesUtil.setHidePlaza(AppHook.getApp(), false);

                            ToastUtil.shortToast("获取用户信息失败");
                        } else {
                            // The payload's runtime type decides whether it is treated as the
                            // school list or as profile data.
                            if (modle.getData() instanceof SchoolInfoListModle) {
                                SchoolInfoListModle schoolModle =
                                        (SchoolInfoListModle) modle.getData();
                                schoolist = schoolModle.getSchoolinfolist();
                                // An empty list clears the same keys as a failed call and tells
                                // home to refresh without a school.
                                if (null == schoolModle || schoolist.size() <= 0) {
                                    EventBus.getDefault()
                                            .post(new EventMsg("REFRESH_HOME_FALSE"));
                                    SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "");
                                    SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "");
                                    SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "");

                                    SharedPreferencesUtil.setClassId(AppHook.getApp(), "");
                                    SharedPreferencesUtil.setClassName(AppHook.getApp(), "");

                                    SharedPreferencesUtil.setChildId(AppHook.getApp(), "");
                                    SharedPreferencesUtil.setChildName(AppHook.getApp(), "");

                                    SharedPreferencesUtil.setGrant(AppHook.getApp(), "");
                                    SharedPreferencesUtil.setHidePlaza(AppHook.getApp(), false);
                                } else {

                                    // Clamps a stale position; with a stored position of 4 and two
                                    // schools the first school is used. The clamped value is not
                                    // written back here.
                                    if (position > schoolist.size() - 1) {
                                        position = 0;
                                    }
                                    // Each value is concatenated with "", so non-string fields
                                    // become text and a null object becomes the text "null".
                                    SharedPreferencesUtil.setClassIdn(AppHook.getApp(),
                                            schoolist.get(position).getClass_idn() + "");
                                    SharedPreferencesUtil.setSchoolIdn(AppHook.getApp(),
                                            schoolist.get(position).getSchool_idn() + "");
                                    SharedPreferencesUtil.setChildIdn(AppHook.getApp(),
                                            schoolist.get(position).getChild_idn()
                                                    + "");

                                    SharedPreferencesUtil.setSchoolId(AppHook.getApp(),
                                            schoolist.get(position).getSchool_id()
                                                    + "");//当前学校的id
                                    SharedPreferencesUtil.setSchoolName(AppHook.getApp(),
                                            schoolist.get(position).getSchool_name()
                                                    + "");//当前学校的名字
                                    SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(),
                                            schoolist.get(position)
                                                    .getGrant() + "");//当前学校的权限

                                    SharedPreferencesUtil.setClassId(AppHook.getApp(),
                                            schoolist.get(position).getClass_id()
                                                    + "");//当前班级的id
                                    SharedPreferencesUtil.setClassName(AppHook.getApp(),
                                            schoolist.get(position).getClass_name()
                                                    + "");//当前班级的名字

                                    SharedPreferencesUtil.setChildId(AppHook.getApp(),
                                            schoolist.get(position).getChild_id()
                                                    + "");//当前学生的id
                                    SharedPreferencesUtil.setChildName(AppHook.getApp(),
                                            schoolist.get(position).getChild_name()
                                                    + "");//当前学生的名字

                                    // Grant is stored under both the school-permission key and the
                                    // grant key from the same field.
                                    SharedPreferencesUtil.setGrant(AppHook.getApp(),
                                            schoolist.get(position).getGrant() + "");

                                    SharedPreferencesUtil.setHidePlaza(AppHook.getApp(),
                                            schoolist.get(position).isHidePlaza());

                                    // Binding after storing means anything reading preferences
                                    // sees the same school the screen shows.
                                    binding.setSchoolInfoModle(schoolist.get(position));

                                    // The stored school id, not the list itself, decides whether
                                    // home refreshes with a school.
                                    if (!TextUtils.isEmpty(
                                            SharedPreferencesUtil.getSchoolId(AppHook.getApp()))) {
                                        EventBus.getDefault()
                                                .post(new EventMsg("REFRESH_HOME_TRUE"));
                                    } else {
                                        EventBus.getDefault()
                                                .post(new EventMsg("REFRESH_HOME_FALSE"));
                                    }
                                }
                                // Set even for an empty list so that onRrefresh stops polling.
                                isSCNetWork = true;

                            } else if (modle.getData() instanceof UserInfoModle) {
                                // The mobile number always comes from preferences, not from the
                                // response.
                                userInfoModle.setMobile(SharedPreferencesUtil.getMobile(AppHook.getApp()));
                                // A payload with no birthday supplies the nick, avatar URL and
                                // counts; a payload with a mobile number supplies birthday, sex,
                                // name and image id. One payload can match both checks.
                                if (TextUtils.isEmpty(((UserInfoModle) modle.getData()).getBirthday())) {
                                    userInfoModle.setFansCount(((UserInfoModle) modle.getData())
                                            .getFansCount());
                                    userInfoModle.setFollowCount(((UserInfoModle) modle.getData())
                                            .getFollowCount());
                                    userInfoModle.setAvatarUrl(((UserInfoModle) modle.getData())
                                            .getAvatarUrl());
                                    userInfoModle.setNick(
                                            ((UserInfoModle) modle.getData()).getNick());
                                    userInfoModle.setBeLikeCount(((UserInfoModle) modle.getData())
                                            .getBeLikeCount());
                                    userInfoModle.setWorkCount(((UserInfoModle) modle.getData())
                                            .getWorkCount());
                                }
                                if (!TextUtils.isEmpty(((UserInfoModle) modle.getData()).getMobile())) {
                                    userInfoModle.setBirthday(
                                            ((UserInfoModle) modle.getData()).getBirthday());
                                    userInfoModle.setSex(((UserInfoModle) modle.getData()).getSex());
                                    userInfoModle.setName(
                                            ((UserInfoModle) modle.getData()).getName());
                                    userInfoModle.setImage_id(
                                            ((UserInfoModle) modle.getData()).getImage_id());
                                }
                                // Stores whatever the merged model holds, which may still be empty
                                // if neither check above matched.
                                SharedPreferencesUtil.setUserNickName(AppHook.getApp(), userInfoModle.getNick());
                                SharedPreferencesUtil.setAvatar(AppHook.getApp(), userInfoModle.getImage_id());
                                if (!TextUtils.isEmpty(userInfoModle.getUser_id())) {
                                    SharedPreferencesUtil.setNId(AppHook.getApp(), userInfoModle.getUser_id());
                                }
                                // The avatar is loaded only when a URL has been merged in, so the
                                // head image is left as it was otherwise.
                                if (!TextUtils.isEmpty(userInfoModle.getAvatarUrl())) {
                                    GlideUtils.circleImage(userInfoModle.getAvatarUrl(), binding.head);
                                }
                                binding.setUserInfoModle(userInfoModle);
                            }
                        }
                        // Reached on every successful callback, including ones whose ret was not
                        // "0".
                        isNetWork = true;
                    }
                });
    }

    /**
     * Lets other screens push an updated user; the null check covers events that arrive before
     * initComponents has set binding.
     */
    @Subscribe public void onMainEvent(UserInfoModle userInfoModle) {
        if (userInfoModle != null && binding != null) {
            binding.setUserInfoModle(userInfoModle);
        }
    }

    /**
     * Only the exact String "permission" triggers a recheck; other String events are ignored.
     */
    @Subscribe public void onMainEvent(String permission) {
        if ("permission".equals(permission)) {
            verifyPermission();
        }
    }

    /**
     * Unregistering before super stops events from reaching a binding whose view is being torn
     * down.
     */
    @Override public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

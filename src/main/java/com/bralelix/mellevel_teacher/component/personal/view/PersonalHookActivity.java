/*
 * Hosts one support Fragment chosen by class name at launch and shows it in the ln_class_manager
 * container under a title. The static jump methods pack the class name, the title and one typed
 * payload into Intent extras. onCreate reads them back, builds the fragment by reflection, and
 * uses the title text to decide which payload becomes the fragment's arguments and which header
 * controls to show. Header clicks go through getFragment, which acts on whatever fragment the
 * container currently holds, and setFragmetns can swap in a video settings screen later. Activity
 * results with plain request codes are handed to the fragment built in onCreate.
 */
package com.bralelix.mellevel_teacher.component.personal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.foot.footlistModle;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.entries.pay.PayInfoModle;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.RecipesInfosFragment;
import com.bralelix.mellevel_teacher.component.personal.view.child.AddChildFragment;
import com.bralelix.mellevel_teacher.component.personal.view.child.MyChildListfragment;
import com.bralelix.mellevel_teacher.component.personal.view.school.SchooCreatelListfragment;
import com.bralelix.mellevel_teacher.component.school.view.VideoSettingFragment;
import com.bralelix.mellevel_teacher.component.zxing.app.CaptureActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityClassManagerBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

import rx.functions.Action1;

/**
 * 按类名加载Fragment，并根据标题为其传递参数的宿主Activity
 */
public class PersonalHookActivity extends BaseRxActivity {
    /**
     * Data-bound layout; its title, rlTilte, add and back views are driven from onCreate and
     * initComponentsData.
     */
    private ActivityClassManagerBinding binding;
    /**
     * Fragment built from fragmentStr in onCreate; setFragmetns does not update this field.
     */
    private Fragment fragment;
    /**
     * Last VideoSettingFragment created by setFragmetns; it is written nowhere else.
     */
    private Fragment fragmentSetting;
    /**
     * Fully qualified class name of the fragment to host, read from the framgmentStr extra.
     */
    private String fragmentStr;
    /**
     * Title read from the tilte extra; it is shown in the header, and its exact text picks which
     * payload becomes the fragment's arguments.
     */
    private String tilte;

    /**
     * The extra keys framgmentStr and tilte must match the keys onCreate reads. No payload is
     * added, so unless a title branch sets arguments, the fragment gets the whole extras bundle
     * through the fallback at the end of onCreate.
     */
    public static void jumpPersonalHookActivity(Context context, String framgmentStr, String title) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        context.startActivity(intent);
    }

    /**
     * Merges the caller's bundle into the extras after the two fixed keys, so a bundle entry named
     * framgmentStr or tilte overrides them. Unless a title branch in onCreate claims it, the
     * merged extras become the fragment's arguments.
     */
    public static void jumpPersonalHookActivity(Context context, String framgmentStr, String title, Bundle bundle) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Same as the bundle launcher but started for a result; the result returns to the calling
     * activity under requestCode.
     */
    public static void jumpPersonalHookActivity(Activity context, String framgmentStr, String title, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Carries sqaure_id, which onCreate forwards only for the title 点赞列表.
     */
    public static void jumpPersonalHookActivityofSqaure(Context context, String framgmentStr, String title, String sqaure_id) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("sqaure_id", sqaure_id);
        context.startActivity(intent);
    }

    /**
     * The payload is read back only when the title is exactly 教师信息修改.
     */
    public static void jumpPersonalHookActivityOfTeacherInfo(Context context, String framgmentStr, String title, TeacherInfoModle.InfoListBean teacherInfoModle) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("teacherInfoModle", teacherInfoModle);
        context.startActivity(intent);
    }

    /**
     * Shares the noticeListBean key with the question overload below, and onCreate picks the cast
     * from the title. This overload must therefore be paired with 通知详情; with 问卷详情 the cast to
     * QuestionInfoListBean would fail.
     */
    public static void jumpPersonalHookActivityOfinfo(Context context, String framgmentStr, String title, NoticeModle.NoticeListBean noticeListBean) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("noticeListBean", noticeListBean);
        context.startActivity(intent);
    }

    /**
     * Read back only under the title 支付详细信息.
     */
    public static void jumpPersonalHookActivityOfpay(Context context, String framgmentStr, String title, PayInfoModle.PayInfoListBean payInfoListBean) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("payInfoListBean", payInfoListBean);
        context.startActivity(intent);
    }

    /**
     * Stores a QuestionInfoListBean under the noticeListBean key; onCreate casts it back only for
     * the title 问卷详情.
     */
    public static void jumpPersonalHookActivityOfinfo(Context context, String framgmentStr, String title, QuestionModle.QuestionInfoListBean noticeListBean) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("noticeListBean", noticeListBean);
        context.startActivity(intent);
    }

    /**
     * The id is forwarded only for the title 教师信息, and only when non-empty.
     */
    public static void jumpPersonalHookActivityOfteacher(Context context, String framgmentStr, String title, String id) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts for a result with the fixed request code 9999, so the caller's onActivityResult sees
     * 9999. The user model is forwarded only for the title 个人资料.
     */
    public static void jumpPersonalHookActivityOfPersonal(Activity context, String framgmentStr, String title, UserInfoModle userInfoModle) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("userInfoModle", userInfoModle);
        context.startActivityForResult(intent, 9999);
    }

    /**
     * The student model is forwarded whatever the title, as long as it is non-null.
     */
    public static void jumpPersonalHookActivityOfBaby(Context context, String framgmentStr, String title, StuduntInfoModle studuntInfoModle) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("studuntInfoModle", studuntInfoModle);
        context.startActivity(intent);
    }

    /**
     * Supplies class_id; onCreate stores it as id when the title contains 二维码 and as class_id
     * otherwise.
     */
    public static void jumpPersonalHookActivityOfClass(Context context, String framgmentStr, String title, String class_id) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("class_id", class_id);
        context.startActivity(intent);

    }

    /**
     * Uses the key FoodListBean with a capital F, the same key onCreate reads; the bean is
     * forwarded whatever the title.
     */
    public static void jumpPersonalHookActivityOfFoot(Context context, String framgmentStr, String title, footlistModle.FoodListBean foodListBean) {
        Intent intent = new Intent(context, PersonalHookActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("tilte", title);
        intent.putExtra("FoodListBean", foodListBean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityClassManagerBinding) getDataBinding(R.layout.activity_class_manager);
        setContentView(binding);
        Intent intent = getIntent();
        // Extras and the title are read without a null check, so every launch must supply both, as
        // the jump methods do.
        fragmentStr = intent.getExtras().getString("framgmentStr");
        tilte = intent.getExtras().getString("tilte");
        binding.title.setText(tilte);
        // Instantiated by reflection with no arguments. Each matching block below replaces the
        // arguments with a fresh bundle, so the last match wins. For example, a launch carrying
        // both class_id and FoodListBean ends with only FoodListBean in the arguments.
        fragment = Fragment.instantiate(this, fragmentStr);
        String class_id = intent.getStringExtra("class_id");
        // Uses contains, not equals: any title with 二维码 in it passes class_id under the key id,
        // and all other titles pass it under class_id. Nothing is set when class_id is absent.
        if (tilte.contains("二维码")) {
            if (class_id != null) {
                Bundle bundle = new Bundle();
                bundle.putString("id", class_id);
                bundle.putString("title", tilte);
                fragment.setArguments(bundle);
            }
        } else {
            if (tilte.equals("学生列表")) {
                if (class_id != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("class_id", class_id);
                    bundle.putString("title", tilte);
                    fragment.setArguments(bundle);
                }
            } else {
                if (class_id != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("class_id", class_id);
                    bundle.putString("title", tilte);
                    fragment.setArguments(bundle);
                }

            }
        }
        // Checked for every title; getSerializable returns null when the key is missing, which
        // skips the block.
        footlistModle.FoodListBean foodListBean = (footlistModle.FoodListBean) intent.getExtras().getSerializable("FoodListBean");
        if (foodListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("FoodListBean", foodListBean);
            fragment.setArguments(bundle);
        }
        // Also independent of the title; because it runs after the food block, it overwrites those
        // arguments when both payloads are present.
        StuduntInfoModle studuntInfoModle = (StuduntInfoModle) intent.getExtras().getSerializable("studuntInfoModle");
        if (studuntInfoModle != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("studuntInfoModle", studuntInfoModle);
            fragment.setArguments(bundle);
        }

        if (tilte != null && tilte.equals("个人资料")) {
            UserInfoModle userInfoModle = (UserInfoModle) intent.getExtras().getSerializable("userInfoModle");
            if (userInfoModle != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfoModle", userInfoModle);
                fragment.setArguments(bundle);
            }
        }

        // Shows the header bar and turns the add button into an entry to PersonalAddActivity with
        // AddChildFragment.
        if (tilte != null && tilte.equals("我的宝宝")) {
            ViewUtils.showView(binding.rlTilte);
            binding.add.setImageResource(R.mipmap.time_add);
            RxViewEvent.rxEvent(binding.add, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddChildFragment.class.getName(), "修改学生");
                }
            });
        }

        if (tilte != null && tilte.equals("通知详情")) {
            NoticeModle.NoticeListBean noticeListBean = (NoticeModle.NoticeListBean) intent.getExtras().getSerializable("noticeListBean");
            if (noticeListBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeListBean", noticeListBean);
                fragment.setArguments(bundle);
            }
        }

        if (tilte != null && tilte.equals("问卷详情")) {
            QuestionModle.QuestionInfoListBean noticeListBean = (QuestionModle.QuestionInfoListBean) intent.getExtras().getSerializable("noticeListBean");
            if (noticeListBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("noticeListBean", noticeListBean);
                fragment.setArguments(bundle);
            }
        }

        if (tilte != null && tilte.equals("教师信息")) {
            String id = intent.getExtras().getString("id");
            if (!TextUtils.isEmpty(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                fragment.setArguments(bundle);
            }
        }

        if (tilte != null && tilte.equals("教师信息修改")) {
            TeacherInfoModle.InfoListBean teacherInfoModle = (TeacherInfoModle.InfoListBean) intent.getExtras().getSerializable("teacherInfoModle");
            if (teacherInfoModle != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teacherInfoModle", teacherInfoModle);
                fragment.setArguments(bundle);
            }
        }

        // Unlike the other branches, arguments are set even when sqaure_id is missing. The
        // fragment then receives a bundle holding a null value rather than the raw extras.
        if (tilte != null && tilte.equals("点赞列表")) {
            ViewUtils.showView(binding.rlTilte);
            ViewUtils.hideView(binding.add);
            String sqaure_id = intent.getExtras().getString("sqaure_id");
            Bundle bundle = new Bundle();
            bundle.putSerializable("sqaure_id", sqaure_id);
            fragment.setArguments(bundle);
        }
        // Only adjusts the header, showing the bar and hiding add; no arguments are set here, so
        // the fallback below supplies the extras.
        if (tilte != null && tilte.equals("我的消息")) {
            ViewUtils.showView(binding.rlTilte);
            ViewUtils.hideView(binding.add);
        }

        if (tilte != null && tilte.equals("支付详细信息")) {
            PayInfoModle.PayInfoListBean payInfoListBean = (PayInfoModle.PayInfoListBean) intent.getExtras().getSerializable("payInfoListBean");
            if (payInfoListBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payInfoListBean", payInfoListBean);
                fragment.setArguments(bundle);
            }
        }
        // Header only, as for 我的消息.
        if (tilte.equals("联系家长")) {
            ViewUtils.showView(binding.rlTilte);
            ViewUtils.hideView(binding.add);
        }

        //处理由Activity路由过来要传递Bundle的业务
        if (intent.getExtras() != null && fragment.getArguments() == null) {
            // Fallback for when no branch above set arguments: the whole extras bundle, including
            // the framgmentStr and tilte entries, becomes the arguments.
            fragment.setArguments(intent.getExtras());
        }


        // replace clears whatever the container held and shows the new fragment; it is not added
        // to the back stack, so back leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ln_class_manager, fragment)
                .commit();
    }

    @Override
    public void initComponentsData() {

        super.initComponentsData();
        // The back and add header buttons both run getFragment, so their effect depends on which
        // fragment is in the container; for other fragment types neither click does anything here.
        ViewUtils.showView(binding.add);
        RxViewEvent.rxEvent(binding.back, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getFragment();
            }
        });

        RxViewEvent.rxEvent(binding.add, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getFragment();
            }
        });
    }


    /**
     * Swaps the displayed fragment for a VideoSettingFragment carrying the channel under
     * channel_list. With no back stack entry, the replaced fragment is removed rather than kept.
     */
    public void setFragmetns(PlayerListModle.ChannelListBean channelListBean) {
        fragmentSetting = new VideoSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel_list", channelListBean);
        fragmentSetting.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ln_class_manager, fragmentSetting)
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Looks up the fragment in the container rather than the field, so after setFragmetns it sees
     * the VideoSettingFragment. MyChildListfragment opens the add-child screen with title a, and
     * SchooCreatelListfragment starts the scanner for a result from AppHook's current activity;
     * other types are ignored.
     */
    public void getFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.ln_class_manager);
        if (fragment instanceof MyChildListfragment) {
            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddChildFragment.class.getName(), "a");
        } else if (fragment instanceof SchooCreatelListfragment) {
            // When the current activity is this one, request code 1 has zero upper bits, so
            // onActivityResult forwards the scan result to the fragment field.
            AppHook.get().currentActivity().startActivityForResult(new Intent(AppHook.get().currentActivity(), CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of requests the activity started go to the fragment created in onCreate, even
        // after setFragmetns has replaced what is displayed. RecipesInfosFragment only adds a log
        // line.
        if (fragment instanceof RecipesInfosFragment && (requestCode >> 16) == 0) {
            Log.e("onActivityResult", "onActivityResult");
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if ((requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Super alone routes results for requests that a fragment started itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

}

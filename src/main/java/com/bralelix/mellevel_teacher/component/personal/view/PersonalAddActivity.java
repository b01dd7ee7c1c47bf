/*
 * Hosts a single fragment whose class name arrives in the launching intent, shows a title, and
 * builds that fragment's argument Bundle from the intent extras according to the exact title
 * string. Each static jump method starts this activity with a fragment class name, a title and its
 * own set of extras. onCreate reads those extras back, instantiates the fragment, runs a chain of
 * title checks that each call setArguments, and then commits the fragment into the
 * ln_class_manager container. Because setArguments replaces the whole bundle, a later matching
 * check overrides an earlier one. Touch events are passed to registered listeners before normal
 * dispatch, and activity results are forwarded to the fragment.
 */
package com.bralelix.mellevel_teacher.component.personal.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;

import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.entries.work.WorkAttendaceModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.workattendance.bean.SetChildAttendanceBean;
import com.bralelix.mellevel_teacher.databinding.ActivityPersonalAddBinding;
import com.bralelix.mellevel_teacher.yby.base.YActBase;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

import java.util.ArrayList;

public class PersonalAddActivity extends YActBase {

    /**
     * Created once in onCreate and used again by onActivityResult, so it is only valid after
     * onCreate has run.
     */
    private Fragment fragment;
    private String fragmentStr;
    /**
     * Compared by exact equality against fixed Chinese strings, and it decides which argument
     * bundle the fragment receives.
     */
    private String tilte;
    private ActivityPersonalAddBinding binding;

    /**
     * Passes only the fragment name and title, so onCreate's default branch gives the fragment a
     * bundle holding just "title", unless a later title check replaces it.
     */
    public static void jumpPersonalAddActivity(Context context, String framgmentStr, String title) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        Log.e("TAG","2");
        context.startActivity(intent);
    }

    /**
     * The "bundle" extra is read only for the title "套餐详情", which hands it to the fragment
     * unchanged as its arguments.
     */
    public static void jumpPersonalAddActivity(Context context, String framgmentStr, String title,Bundle bundle) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("bundle", bundle);
        Log.e("TAG","2");
        context.startActivity(intent);
    }

    /**
     * notice_id is read for "通知查看详情" and also for "联系家长"; the latter forwards it under the key
     * "class_id".
     */
    public static void jumpPersonalAddActivityOfNotice(Context context, String framgmentStr, String title, String notice_id) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("notice_id", notice_id);
        Log.e("TAG","3");
        context.startActivity(intent);
    }

    /**
     * onCreate reads squareInfoListBean back with getSerializable, but only for the titles "广场"
     * and "班级圈".
     */
    public static void jumpPersonalAddActivityOfSqaure(Context context, String framgmentStr, String title, WonderfulEntry.SquareInfoListBean squareInfoListBean) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("squareInfoListBean", squareInfoListBean);
        context.startActivity(intent);
    }

    /**
     * schoolListBean is read only for "编辑信息", which forwards the title under the key "tilte".
     */
    public static void jumpPersonalAddActivityOfschool(Context context, String framgmentStr, String title, CreateSchoolModle.SchoolListBean schoolListBean) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("schoolListBean", schoolListBean);
        Log.e("TAG","4");
        context.startActivity(intent);
    }

    /**
     * For "选择老师", onCreate first builds a class_id bundle and then replaces it with one holding
     * both class_id and grant.
     */
    public static void jumpPersonalAddActivityOfteacher(Context context, String framgmentStr, String title, String class_id, String grant) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("class_id", class_id);
        intent.putExtra("grant", grant);
        Log.e("TAG","5");
        context.startActivity(intent);
    }

    /**
     * With "我的宝宝" the bean supplies child_id and child_idn. With other titles and no class_id it
     * supplies child_idn, class_idn and class_name.
     */
    public static void jumpPersonalAddActivityOfInfo(Context context, String framgmentStr, String title, ChildInfoModle.ChildListBean childInfoModle) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("childInfoModle", childInfoModle);
        Log.e("TAG","6");
        context.startActivity(intent);
    }

    /**
     * A non-empty class_id makes onCreate give the fragment a bundle with class_id, and it skips
     * the default title-only bundle.
     */
    public static void jumpPersonalAddActivityOfClass(Context context, String framgmentStr, String title, String class_id) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("class_id", class_id);
        Log.e("TAG","1"+class_id);
        Log.e("TAG","7");
        context.startActivity(intent);
    }

    /**
     * class_name goes into the fragment bundle only alongside a non-empty class_id. With the title
     * "统计" it also replaces the visible title text.
     */
    public static void jumpPersonalAddActivityOfClass2(Context context, String framgmentStr, String title, String class_id,String class_name) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("class_id", class_id);
        intent.putExtra("class_name", class_name);
        Log.e("TAG","8");
        context.startActivity(intent);
    }

    public static void jumpPersonalAddActivityOfClass(Context context, String framgmentStr, String title, ClassListModle.ClassListBean classListBean) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("classListBean", classListBean);
        Log.e("TAG","9");
        context.startActivity(intent);
    }

    /**
     * The attendance model is stored under "WorkAttendaceModle" here, but the fragment receives it
     * under "workAttendaceModle" with a lowercase w.
     */
    public static void jumpPersonalAddActivityOfWork(Context context, String framgmentStr, String title, String child_id, WorkAttendaceModle workAttendaceModle, SetChildAttendanceBean setChildAttendanceBean) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("title", title);
        intent.putExtra("child_id", child_id);
        intent.putExtra("WorkAttendaceModle", workAttendaceModle);
        intent.putExtra("setChildAttendanceBean", setChildAttendanceBean);
        Log.e("TAG","10");
        context.startActivity(intent);
    }

    /**
     * school_id is forwarded only when the title is "选择班级".
     */
    public static void jumpPersonalAddActivityOfClassList(Context context, String framgmentStr, String title, String schoolId) {
        Intent intent = new Intent(context, PersonalAddActivity.class);
        intent.putExtra("framgmentStr", framgmentStr);
        intent.putExtra("school_id", schoolId);
        intent.putExtra("title", title);
        Log.e("TAG","11");
        context.startActivity(intent);
    }

    /**
     * The capacity of 10 is only an initial size, not a limit. Listeners are called in
     * registration order, and a listener registered twice is called twice.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before binding.title and binding.rlTilte are touched below.
        binding= (ActivityPersonalAddBinding) getDataBinding(R.layout.activity_personal_add);
        setContentView(binding);
        Intent intent = getIntent();
        fragmentStr = intent.getStringExtra("framgmentStr");
        // Every jump method puts at least two extras, so getExtras() returns a bundle for launches
        // made through them.
        String class_id= intent.getExtras().getString("class_id");
        Log.e("TAG","12----"+class_id);
        String class_name= intent.getExtras().getString("class_name");
        // fragmentStr must be the fully qualified name of a Fragment subclass with a public
        // no-argument constructor. Instantiation is reflective, and a bad name fails at runtime.
        fragment = Fragment.instantiate(this, fragmentStr);
        tilte = intent.getExtras().getString("title");
        binding.title.setText(tilte);
        // This class_id bundle is kept unless a later title check calls setArguments again.
        if(!TextUtils.isEmpty(class_id)){
            Bundle bundle = new Bundle();
            bundle.putString("class_id",class_id);
            if(!TextUtils.isEmpty(class_name)){
                bundle.putString("class_name",class_name);
            }
            fragment.setArguments(bundle);
        }

        // rlTilte is shown only for "联系老师", "统计" and "我发布的精彩瞬间"; for other titles it keeps its
        // layout visibility.
        if (tilte != null && tilte.equals("联系老师")){
            ViewUtils.showView(binding.rlTilte);
            }
        if (tilte!=null&&tilte.equals("统计")){
            binding.title.setText(class_name);
            ViewUtils.showView(binding.rlTilte);
        }
        // This is null when the launcher did not pass a ChildListBean.
        ChildInfoModle.ChildListBean childInfoModle= (ChildInfoModle.ChildListBean) intent.getExtras().getSerializable("childInfoModle");
        // "我的宝宝" always gets type "1". It gets child_id and child_idn only when a ChildListBean
        // was passed, so the fragment must cope with them missing.
        if(tilte!=null&&tilte.equals("我的宝宝")){
            Bundle bundle = new Bundle();
            if(childInfoModle!=null){
                bundle.putString("child_id",childInfoModle.getChild_id());
                bundle.putString("child_idn",childInfoModle.getChild_idn());
            }
            bundle.putString("type","1");
            fragment.setArguments(bundle);
        }else {
            // The default bundle applies only when no class_id came in. For example,
            // jumpPersonalAddActivityOfNotice with "联系家长" first gets {title}, and then the check
            // further down replaces it with {class_id: notice_id}.
            if(TextUtils.isEmpty(class_id)){
                Bundle bundle = new Bundle();
                bundle.putString("title",tilte);
                if(childInfoModle!=null) {
                    bundle.putString("child_idn",childInfoModle.getChild_idn());
                    bundle.putString("class_idn",childInfoModle.getClass_idn());
                    bundle.putString("class_name",childInfoModle.getClass_name());
                }
                fragment.setArguments(bundle);
            }
        }

        if(tilte !=null && tilte.equals("选择老师")){
            // This re-reads the same extra. The new bundle replaces the one from the class_id
            // branch and adds grant.
            class_id = intent.getExtras().getString("class_id");
            String grant = intent.getExtras().getString("grant");
            Bundle bundle = new Bundle();
            bundle.putString("class_id",class_id);
            bundle.putString("grant",grant);
            fragment.setArguments(bundle);
        }

        // These extras are expected from jumpPersonalAddActivityOfWork. The resulting bundle
        // replaces the default title-only bundle.
        if (tilte != null && tilte.equals("考勤")) {
            String child_id = intent.getExtras().getString("child_id");
            WorkAttendaceModle workAttendaceModle = (WorkAttendaceModle) intent.getExtras().getSerializable("WorkAttendaceModle");
            SetChildAttendanceBean setChildAttendanceBean = (SetChildAttendanceBean) intent.getExtras().getSerializable("setChildAttendanceBean");
            Bundle bundle = new Bundle();
            bundle.putString("child_id", child_id);
            bundle.putSerializable("workAttendaceModle", workAttendaceModle);
            bundle.putSerializable("setChildAttendanceBean", setChildAttendanceBean);
            fragment.setArguments(bundle);
        }
        if (tilte != null && tilte.equals("编辑信息")) {
            CreateSchoolModle.SchoolListBean schoolListBean = (CreateSchoolModle.SchoolListBean) intent.getExtras().getSerializable("schoolListBean");
            Bundle bundle = new Bundle();
            // The key is spelled "tilte", so the receiving fragment must read that exact key.
            bundle.putString("tilte", tilte);
            bundle.putSerializable("schoolListBean", schoolListBean);
            fragment.setArguments(bundle);
        }
        // "广场" and "班级圈" produce identical bundles and differ only in the title shown.
        if (tilte != null && tilte.equals("广场")) {
            WonderfulEntry.SquareInfoListBean squareInfoListBean = (WonderfulEntry.SquareInfoListBean) intent.getExtras().getSerializable("squareInfoListBean");
            Bundle bundle = new Bundle();
            bundle.putSerializable("squareInfoListBean", squareInfoListBean);
            fragment.setArguments(bundle);
        }
        if (tilte != null && tilte.equals("班级圈")) {
            WonderfulEntry.SquareInfoListBean squareInfoListBean = (WonderfulEntry.SquareInfoListBean) intent.getExtras().getSerializable("squareInfoListBean");
            Bundle bundle = new Bundle();
            bundle.putSerializable("squareInfoListBean", squareInfoListBean);
            fragment.setArguments(bundle);
        }
        if (tilte != null && tilte.equals("我发布的精彩瞬间")) {
            ViewUtils.showView(binding.rlTilte);
            // The empty bundle replaces the default {title} bundle, so this fragment receives no
            // title argument.
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }

        if (tilte != null && tilte.equals("通知查看详情")) {
            String notice_id = intent.getStringExtra("notice_id");
            // When notice_id is empty, the fragment keeps the earlier default {title} bundle,
            // because the notice launcher passes no class_id.
            if(!TextUtils.isEmpty(notice_id)){
                Bundle bundle = new Bundle();
                bundle.putString("notice_id",notice_id);
                fragment.setArguments(bundle);
            }

        }

        if (tilte != null && tilte.equals("联系家长")) {
            String notice_id = intent.getStringExtra("notice_id");
            if(!TextUtils.isEmpty(notice_id)){
                Bundle bundle = new Bundle();
                // The notice_id extra is forwarded under the key "class_id".
                bundle.putString("class_id",notice_id);
                fragment.setArguments(bundle);
            }
        }
        if (tilte != null && tilte.equals("班级信息")) {
            Bundle bundle = new Bundle();
            bundle.putString("title",tilte);
            // The class_id extra is in practice the only source here, since the reassignment above
            // happens only for "选择老师".
            bundle.putString("class_id",class_id);
            fragment.setArguments(bundle);
        }

        if (tilte != null && tilte.equals("套餐详情")) {
            Bundle bundle=intent.getBundleExtra("bundle");
            fragment.setArguments(bundle);
        }

        if (tilte != null && tilte.equals("选择班级")) {
            String  schoolId= intent.getStringExtra("school_id");
            Bundle bundle = new Bundle();
            bundle.putString("school_id", schoolId);
            fragment.setArguments(bundle);
        }

        // The commit comes after every setArguments call, so the fragment is added with its final
        // bundle.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ln_class_manager, fragment)
                .commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for requests started by the activity itself are forwarded to the hosted fragment
        // first, then to the activity's own handling. Super alone delivers the fragment's own
        // requests.
        if ((requestCode >> 16) == 0) {
            // A request code of 100 shifts to 0 and is forwarded here. A code of 0x10064 shifts to
            // 1 and reaches the fragment only through super.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Listeners' return values are ignored, so they observe events but cannot consume them; the
     * result always comes from super. A listener must not register or unregister from inside
     * onTouch while this for-each loop is iterating.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    // 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // There is no duplicate check, so each call adds one more entry.
        onTouchListeners.add(myOnTouchListener);
    }

    // 提供给Fragment通过getActivity()方法来取消注册自己的触摸事件的方法
    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // This removes the first equal entry, and does nothing if the listener is absent.
        onTouchListeners.remove(myOnTouchListener);
    }

    //自己定义的接口,Fragment用来实现以获取Touch事件
    public interface MyOnTouchListener {
        /**
         * The returned boolean is discarded by dispatchTouchEvent.
         */
        boolean onTouch(MotionEvent ev);
    }

}

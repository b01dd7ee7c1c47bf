/*
 * Loads the user's roles from the server into a list and, when one is picked, saves its school,
 * class, child and role to shared preferences, posts refresh events and finishes the current
 * activity. initComponentsData sets up the adapter, starts the first load, registers on EventBus
 * and hooks a gesture detector into the touch dispatch of the hosting PersonalAddActivity.
 * schoolInfoModles holds the full loaded list, while the adapter may show a subset filtered by
 * search events. chooseItemClick maps a tapped row back to its index in the full list before
 * saving it. The fragment must be hosted by PersonalAddActivity, since getActivity() is cast to it
 * on setup and on view destruction.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.MySchoolAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.SchoolModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.mta_helper.MTAHelper;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * The gesture listener is implemented only so that onFling can trigger a reload; the other
 * callbacks do nothing.
 */
public class SchoolListfragment extends BaseRecyclerViewFragment<MySchoolAdapter> implements GestureDetector.OnGestureListener{
    /**
     * Kept as a field so the same instance can be unregistered from the activity in onDestroyView.
     */
    private PersonalAddActivity.MyOnTouchListener myOnTouchListener;
    /**
     * Full result of the last successful load; search filtering always reads from here, never from
     * the adapter's current list.
     */
    private List<UserRoleBean> schoolInfoModles = new ArrayList<UserRoleBean>();
    private MySchoolAdapter adapter;
    /**
     * Set by a REFRESH_CHILD event; when it is set, a load that returns exactly one entry selects
     * that entry without a tap.
     */
    private boolean isAfterAddChild = false;



    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Top padding of 20 pixels, applied in raw pixels rather than dp.
        getRecyclerView().setPadding(0, 20, 0, 0);
        getRecyclerView().setBackgroundColor(getContext().getResources().getColor(R.color.f0f0f0));
        adapter = new MySchoolAdapter(getActivity());
        adapter.registerViewType(new SchoolModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // position indexes the adapter's current list, which may be a filtered subset, so
                // the bean is read from the adapter rather than from schoolInfoModles.
                UserRoleBean userRoleBean = SchoolListfragment.this.adapter.getList().get(position);
                chooseItemClick(userRoleBean,position);

            }
        });
        onLoadingPage();
        EventBus.getDefault().register(this);
        // Declared final so the anonymous touch listener can capture it; the detector calls back
        // into this fragment's gesture methods.
        final GestureDetector mGestureDetector = new GestureDetector(getActivity(), this);
        myOnTouchListener = new PersonalAddActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                // The detector's result is returned to the activity unchanged.
                boolean result = mGestureDetector.onTouchEvent(ev);
                return result;
            }
        };
        ((PersonalAddActivity) getActivity()).registerMyOnTouchListener(myOnTouchListener);


    }
    /**
     * REFRESH_CHILD reloads the list; an empty message restores the full list; any other text is
     * used as a school-name search.
     */
    @Subscribe
    public void onMainEvent(EventMsg eventMsg){
        if (eventMsg.getMsg().equals("REFRESH_CHILD")){
            onLoadingPage();
            isAfterAddChild = true;

        }else {
            if (TextUtils.isEmpty(eventMsg.getMsg())){
                // Empty search text puts the complete loaded list back in the adapter.
                adapter.changeDataSet(false,schoolInfoModles);
            }else {

                List<UserRoleBean> lists = new ArrayList<UserRoleBean>();
                String string = eventMsg.getMsg().toString();
                List<UserRoleBean> adapterList =schoolInfoModles;
                if (adapterList != null){
                    for (int i = 0;i <adapterList.size();i++){
                        // Filters the full loaded list, so each search starts from all entries.
                        // Role 2 entries are always dropped, and the role is compared as text.
                        if (adapterList.get(i).school.getName().contains(string) && !"2".equals(adapterList.get(i).role + "")){
                            lists.add(adapterList.get(i));
                        }
                    }
                    // Example: loaded entries "Sun A" with role 1, "Sun B" with role 2 and "Moon"
                    // with role 0; a search for "Sun" shows only "Sun A".
                    adapter.changeDataSet(false, lists);
                }

            }

        }

    }


    /**
     * Shows a progress dialog and requests the roles, passing null and the integer list 0, 1, 3,
     * 4, 5, 6, which leaves out 2. Both callbacks dismiss the dialog.
     */
    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        List<Integer> integerList = new ArrayList<>();
        integerList.add(0);
        integerList.add(1);
        integerList.add(3);
        integerList.add(4);
        integerList.add(5);
        integerList.add(6);
        HttpRetrofitUtils.API().getSelfRoles(null, integerList)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<UserRoleBean>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<UserRoleBean>> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // A nonzero errCode shows the empty state and leaves both the stored list
                        // and the adapter as they were.
                        if (schoolModle.errCode != 0) {
                            showOnEmpty(true);
                            return;
                        }
                        // The field list is refilled in place rather than replaced, so code
                        // holding a reference to it sees the new entries.
                        schoolInfoModles.clear();
                        List<UserRoleBean> modleList = schoolModle.data.items;
                        schoolInfoModles.addAll(modleList);
                        adapter.changeDataSet(false, schoolInfoModles);

                        // after adding a child, a single entry is chosen automatically
                        if (isAfterAddChild && schoolInfoModles.size() == 1){
                            // Posts a plain String event before selecting; chooseItemClick then
                            // finishes the activity.
                            EventBus.getDefault().post("update_inited");
                            chooseItemClick(schoolInfoModles.get(0),0);

                        }


                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initComponentsData.
        EventBus.getDefault().unregister(this);
        ((PersonalAddActivity) getActivity()).unregisterMyOnTouchListener(myOnTouchListener);
    }
    /**
     * Saves the chosen role's school, class, child and role to shared preferences, stores its
     * index in the full list, posts refresh events and finishes the current activity.
     */
    private void chooseItemClick(UserRoleBean userRoleBean, int position){
        // Comparing against the stored numeric school id: switching to a different school resets
        // the value saved with setAD to empty.
        if (!SharedPreferencesUtil.getSchoolIdn(AppHook.getApp()).equals(String.valueOf(userRoleBean.school.getId()))){
            SharedPreferencesUtil.setAD("");

        }
        SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "" + userRoleBean.school.getOid());
        SharedPreferencesUtil.setSchoolIdn(AppHook.getApp(), "" + userRoleBean.school.getId());
        SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "" + userRoleBean.school.getName());
        // With no class, the class oid and name are saved as "" and the class id as "0"; with no
        // child, all three child values are saved as "".
        SharedPreferencesUtil.setClassId(AppHook.getApp(),(userRoleBean==null?"":(userRoleBean.className == null?"":"" + userRoleBean.className.getOid())));
        SharedPreferencesUtil.setClassIdn(AppHook.getApp(),(userRoleBean==null?"0":(userRoleBean.className == null?"0":"" + userRoleBean.className.getId())));
        SharedPreferencesUtil.setClassName(AppHook.getApp(),(userRoleBean==null?"":(userRoleBean.className == null?"":"" + userRoleBean.className.getName())));
        SharedPreferencesUtil.setChildId(AppHook.getApp(),(userRoleBean==null?"":(userRoleBean.child == null?"":"" + userRoleBean.child.getOid())));
        SharedPreferencesUtil.setChildIdn(AppHook.getApp(),(userRoleBean==null?"":(userRoleBean.child == null?"":"" + userRoleBean.child.getId())));
        SharedPreferencesUtil.setChildName(AppHook.getApp(),(userRoleBean==null?"":(userRoleBean.child == null?"":"" + userRoleBean.child.getName())));
        SharedPreferencesUtil.setGrant(AppHook.getApp(), "" + userRoleBean.role);
        SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "" + userRoleBean.role);
        // The sizes differ only while the adapter shows a filtered list. The tapped row is then
        // matched against the full list by school oid, role, class oid and child oid. Example: the
        // full list has 5 entries and the search shows 2; tapping filtered row 1, which is full
        // entry 3, stores 3. If nothing matches, the filtered position is kept.
        if (schoolInfoModles != null && adapter.getList() != null && schoolInfoModles.size() != adapter.getList().size()){
            for (int i = 0; i < schoolInfoModles.size() ; i++) {
                if (schoolInfoModles.get(i).school.getOid().equals(userRoleBean.school.getOid())
                        && schoolInfoModles.get(i).role.equals("" + userRoleBean.role)
                        && (schoolInfoModles.get(i).className == null ? userRoleBean.className == null
                            : userRoleBean.className != null && schoolInfoModles.get(i).className.getOid().equals(userRoleBean.className.getOid()))
                        && (schoolInfoModles.get(i).child == null ? userRoleBean.child == null
                            : userRoleBean.child != null && schoolInfoModles.get(i).child.getOid().equals(userRoleBean.child.getOid()))){
                    position = i;
                    break;
                }
            }
        }
        // All preferences are written before the events below are posted.
        SharedPreferencesUtil.setPosition(AppHook.getApp(), position);
        EventBus.getDefault().post(new EventMsg("REFRESH_SCHOOL"));
        EventBus.getDefault().post(new EventMsg("REFRESH_NEW_KIND_LIST"));
        EventBus.getDefault().post("permission");
        EventBus.getDefault().post("refresh_class_list");
        WebViewHelp.setUserInfo();
        // Clears the cached class list and resets the video-server login flag for the newly chosen
        // school.
        SharedPreferencesUtil.setClassList(AppHook.getApp(), "");
        BabyApplication.isLoginVideoServer = false;
        SharedPreferencesUtil.setLoginServer(true,null);
        MTAHelper.reportProperty();
        // Finishes the current activity, which closes the list after a choice.
        AppHook.get().finishActivity();
    }
    /**
     * Returning false means a plain press is not claimed; only a fling produces an action.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // a downward fling reloads the list
        if (e2.getY() - e1.getY() > 89) {
            // Reloads only on a fling that moves down more than 89 pixels. Example: from y=100 to
            // y=200 gives 100, which reloads; an upward fling gives a negative value and never
            // reloads.
            onLoadingPage();
        }
        // Returns true for every fling, including ones too short to reload.
        return true;
    }
}

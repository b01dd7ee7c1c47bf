/*
 * Lists the children of one class, or when no class id is given the school's children without a
 * class, and reacts to EventBus messages about them. loadData keeps the full result in list and
 * shows it, and tapping a row stores its position before opening the child's profile. Later
 * messages work on that state: "DELETE_BABY" removes the stored row, "ADD_ALL_CHILD" passes the
 * ids of the shown rows to a class picker through ClassViewModle.listChild, and any other message
 * except "REFRESH_TEXT" filters list by name.
 */
package com.bralelix.mellevel_teacher.component.manager.view.student;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.SelectClassDialog;
import com.bralelix.mellevel_teacher.component.manager.adapter.StudentListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.StudentListModel;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class StudentListfragment extends BaseRecyclerViewFragment<StudentListAdapter> {
    /**
     * -1 means no row is stored; it is reset after each delete, filter and load, because positions
     * then refer to a different list.
     */
    private int selectedPosition=-1;
    /**
     * lists holds the last filter result, while list holds the full result of the last successful
     * load that every filter starts from.
     */
    private List<ChildInfoModle.ChildListBean> lists;
    private String class_id;
    private List<ChildInfoModle.ChildListBean> list;
    private StudentListAdapter adapter;
    private Map<Integer,Boolean> map;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            class_id=getArguments().getString("class_id");
        }catch(Exception e){
            e.printStackTrace();
            // An empty class_id makes loadData send no class id and keep only children whose
            // class_id is empty.
            class_id="";
        }
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter=new StudentListAdapter(getActivity());
        map = new HashMap<>();
        adapter.registerViewType(new StudentListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                // Stores the position within the rows currently shown, so a later "DELETE_BABY"
                // removes exactly this row.
                selectedPosition=position;
                PersonalAddActivity.jumpPersonalAddActivityOfInfo(AppHook.get().currentActivity(), StudentInfoFragment.class.getName(),"学生信息",adapter.getItem(position));
            }
        });
        EventBus.getDefault().register(this);
        loadData();

    }
    @Subscribe
    public void onEventMainThread(EventMsg event) {
        String Msg = event.getMsg();
        if(Msg.equals("DELETE_BABY")){
            if (selectedPosition!=-1) {
                // Removing by index returns the child, which is then also removed from list,
                // keeping the full list in step whether or not a filter is showing.
                list.remove(adapter.getList().remove(selectedPosition));
                selectedPosition=-1;
                adapter.notifyDataSetChanged();
            }
        } else if(Msg.equals("REFRESH_CHILD")){
            ClassViewModle.listChild.clear();
            loadData();
        } else if(Msg.equals("ALL_CHILD")){
            adapter.notifyDataSetChanged();
        } else if(Msg.equals("ADD_ALL_CHILD")){
            ClassViewModle.listChild.clear();
            // Collects the ids of the rows now shown, so while a filter is active only the
            // matching children reach the dialog.
            for (int i = 0; i < adapter.getList().size(); i++) {
                    ClassViewModle.listChild.add(adapter.getItem(i).getChild_id());
            }
            SelectClassDialog selectClassDialog=new SelectClassDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", ClassViewModle.listChild);
            selectClassDialog.setArguments(bundle);
            selectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectClassDialog");
            ClassViewModle.isSelect=false;
        } else if(!Msg.equals("REFRESH_TEXT")){
            // Treats the message as search text: "Li" keeps only children whose names contain
            // "Li", and an empty string restores the full list.
            lists = new ArrayList<>();
            selectedPosition=-1;
            String s = event.getMsg();

            if (!TextUtils.isEmpty(s)) {
                // Filtering runs over the full result of the last load. The contains match is
                // case-sensitive.
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).getChild_name().contains(s)) {
                        lists.add(list.get(i));
                    }
                }
                adapter.changeDataSet(false,lists);
            }else{
                adapter.changeDataSet(false,list);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Both the error handler and the success handler dismiss this progress dialog.
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        if(!TextUtils.isEmpty(class_id)) {
            param.setParameter("class_id",class_id);
        }

        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The parameters, class_id only when set plus school_id from shared preferences, pass
        // through encodeBase64 before the request is made.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> httpInterface= BabyApplication.service().ClassGetChildList(param);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString()+"/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" counts as success; any other ret leaves list and the adapter
                // unchanged.
                if (schoolModle.getRet().equals("0")) {
                    list = new ArrayList<>();
                    selectedPosition=-1;
                    // Without a class id, a reply of three children of whom only one has an empty
                    // class_id shows one row; with a class id every returned child is shown.
                    if (TextUtils.isEmpty(class_id)) {
                        for (int i = 0; i < schoolModle.getData().getChild_list().size(); i++) {
                            if (TextUtils.isEmpty(schoolModle.getData().getChild_list().get(i).getClass_id())) {
                                list.add(schoolModle.getData().getChild_list().get(i));
                            }
                        }
                        adapter.changeDataSet(false,list);
                    }else{
                        list.addAll(schoolModle.getData().getChild_list());
                        adapter.changeDataSet(false,list);
                    }
                }
            }
        });
    }
}

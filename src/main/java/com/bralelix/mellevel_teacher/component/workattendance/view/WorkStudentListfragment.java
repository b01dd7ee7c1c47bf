/*
 * Shows the children of one class, or of the whole school when no class id was passed, in a
 * recycler list, and filters or trims that list in response to EventBus messages. The fetch starts
 * once in initComponentsData, right after the fragment registers with EventBus. Three pieces of
 * state work together: the saved full list from the last successful fetch, the rows the adapter
 * currently shows, and the last tapped position. A "DELETE_BABY" message removes the tapped child
 * from both lists. Any other message is treated as search text matched against child names. The
 * fragment unregisters in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.workattendance.view;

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
import com.bralelix.mellevel_teacher.component.manager.adapter.StudentListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.StudentListModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class WorkStudentListfragment extends BaseRecyclerViewFragment<StudentListAdapter>  {
    /**
     * Read from the arguments in onCreate; if that read throws, for example because the fragment
     * has no arguments, it falls back to an empty string. An empty value makes loadData send no
     * class_id and keep only children that carry a class id.
     */
    private String class_id;
    private StudentListAdapter adapter;
    /**
     * Full list from the last successful fetch; searches start from it and an empty search
     * restores it. It stays null until a fetch with ret "0" arrives.
     */
    private List<ChildInfoModle.ChildListBean> list;
    /**
     * Last tapped adapter position, or -1 until the first tap; DELETE_BABY does nothing while it
     * is -1.
     */
    private int selectedPosition = -1;
    /**
     * Rebuilt from scratch on every search message, so results from an earlier search never carry
     * over.
     */
    private List<ChildInfoModle.ChildListBean> lists;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            class_id=getArguments().getString("class_id");
        } catch (Exception e) {
            e.printStackTrace();
            class_id="";
        }
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new StudentListAdapter(getActivity());
        // The row model gets an inflater from the activity AppHook reports as current, not from
        // this fragment's own context.
        adapter.registerViewType(new StudentListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                selectedPosition = position;
            }
        });
        // Registration happens before loadData and is undone in onDestroyView, so messages only
        // arrive while the view exists.
        EventBus.getDefault().register(this);
        loadData();
    }
    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        // Any message other than "DELETE_BABY" falls into the search branch, so every other event
        // string is used as a name filter.
        if(eventMsg.getMsg().equals("DELETE_BABY")) {
            if (selectedPosition != -1) {
                // Removes by position from the adapter's current list, and that child from the
                // saved full list. After a filter, that position refers to the filtered rows.
                list.remove(adapter.getList().remove(selectedPosition));
                adapter.notifyDataSetChanged();
            }
        }else {
            lists = new ArrayList<>();
            String eventStr = eventMsg.getMsg();
            // Matching uses String.contains, so it is a case-sensitive substring test. For
            // example, "Li" keeps "Lily" and "Li Ming" but drops "lily".
            if (!TextUtils.isEmpty(eventStr)) {
                // Matches against the saved full list, so each new search starts from all
                // children. An empty string restores the saved full list.
                List<ChildInfoModle.ChildListBean> source = list != null ? list : adapter.getList();
                for (int i = 0; i < source.size(); i++) {
                    if (source.get(i).getChild_name().contains(eventStr)) {
                        lists.add(source.get(i));
                    }
                }
                adapter.changeDataSet(false, lists);
            } else {
                adapter.changeDataSet(false, list);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private void loadData(){
        // The dialog opened here is closed in both the error and the success callback.
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param=new RequestParam();
        if(!TextUtils.isEmpty(class_id)){
            param.setParameter("class_id",class_id);
        }
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // This runs after every parameter has been set and receives the current parameter map.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> httpInterface = BabyApplication.service().ClassGetChildList(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ChildInfoModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response",response.toString()+"/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" changes the data. Any other value just dismisses the dialog and
                // leaves both lists as they were.
                if(schoolModle.getRet().equals("0")){
                    // With no class id the request covers the school, and children with an empty
                    // class id are dropped. For example, if three children come back and one has
                    // no class id, two rows are shown.
                    if(TextUtils.isEmpty(class_id)) {
                        list = new ArrayList<>();
                        for (int i = 0; i < schoolModle.getData().getChild_list().size(); i++) {
                            if (!TextUtils.isEmpty(schoolModle.getData().getChild_list().get(i).getClass_id())) {
                                list.add(schoolModle.getData().getChild_list().get(i));
                            }
                        }
                        adapter.changeDataSet(false, list);
                    }else {
                        // With a class id the server list is kept as-is, and the same list object
                        // is saved and handed to the adapter.
                        list = schoolModle.getData().getChild_list();
                        adapter.changeDataSet(false, list);
                    }
                }
            }

        });
    }
}

/*
 * Second page of the flow: it lists the school's classes under a leading all-classes entry and
 * records the chosen class id on the shared question bean. The class list comes from JSON cached
 * in shared preferences when present. Otherwise it is requested from the server by school id,
 * cached as JSON and parsed the same way. Tapping a row highlights it and maps the row back to its
 * class.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.question.adapter.SelectClassListAdapter;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddQuestionSecondBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * 班级选择fragment
 */

public class AddQuestionSecondFragment extends BaseFragment {
    private FragmentAddQuestionSecondBinding binding;
    private QuestionListfragment questionListfragment;
    private SelectClassListAdapter classListAdapter;
    private Gson gson = new Gson();
    private ArrayList<ClassListModle.ClassListBean> listClass;
    private String classStr;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_question_second, container, false);
        return binding;
    }


    @Override
    protected void initComponentsData(Bundle savedState) {
        super.initComponentsData(savedState);
        binding = (FragmentAddQuestionSecondBinding) getReferenceDataBinding();
        // The adapter is attached before loading, so the asynchronous result can fill it later.
        classListAdapter = new SelectClassListAdapter(AppHook.get().currentActivity());
        binding.lvClass.setAdapter(classListAdapter);
        getClassList();
    }

    public void getClassList() {
        // Index 0 is always the all-classes entry, so row n maps to class n-1. The list is final
        // because the network callback and the click handler use it after this method returns.
        final List<String> lists = new ArrayList<>();
        lists.add("所有班级");
        // The TypeToken keeps the generic element type Gson needs; a plain ArrayList class would
        // leave the elements as untyped maps.
        final Type type = new TypeToken<ArrayList<ClassListModle.ClassListBean>>() {
        }.getType();
        // The assignment inside the test both reads the cache into classStr and picks the branch,
        // so a non-empty cache skips the network.
        if (!TextUtils.isEmpty(classStr = SharedPreferencesUtil.getClassList(AppHook.getApp()))) {
            listClass = gson.fromJson(classStr, type);
            for (int i = 0; i < listClass.size(); i++) {
                lists.add(listClass.get(i).getClass_name());
            }
            classListAdapter.changeDataSet(false, lists);
        } else {
            // The dialog is dismissed in both the error and the success callbacks.
            ProgressDialogUtils.showDialog(AppHook.getApp());
            RequestParam requestParam = new RequestParam();
            requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            requestParam.encodeBase64(requestParam.getParameter());
            Observable<ApiResponseNoDataWraper<ClassListModle>> observable = BabyApplication.service().getClassList(requestParam);
            observable.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                    .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            if (null != response) {
                                Log.e("response", response.toString() + "/");
                            }
                        }

                        @Override
                        public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                            ProgressDialogUtils.dismissDialog();
                            // Only a ret of "0" fills the list; any other value leaves the adapter
                            // without class rows.
                            if (schoolModle.getRet().equals("0")) {
                                // The class list is turned into JSON once and saved, so the next
                                // visit takes the cache branch. It is then parsed back into the
                                // same type the cache branch uses.
                                String classList = gson.toJson(schoolModle.getData().getClass_list());
                                SharedPreferencesUtil.setClassList(AppHook.getApp(), classList);
                                listClass = gson.fromJson(classList, type);
                                for (int i = 0; i < listClass.size(); i++) {
                                    lists.add(listClass.get(i).getClass_name());
                                }
                                classListAdapter.changeDataSet(false, lists);
                            }
                        }
                    });
        }
        // The listener is set in both branches, even while the request is pending. No rows exist
        // until the load finishes, so the position-1 lookup runs only after listClass has been
        // set.
        binding.lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classListAdapter.setClass_name(lists.get(position));
                // Example: tapping row 2 stores the id of listClass entry 1, while row 0 stores an
                // empty id for all classes.
                if (position > 0) {
                    QuestionViewModle.addQuestionBean.setClass_id(listClass.get(position-1).getClass_id());
                } else {
                    QuestionViewModle.addQuestionBean.setClass_id("");
                }
            }
        });
    }
}

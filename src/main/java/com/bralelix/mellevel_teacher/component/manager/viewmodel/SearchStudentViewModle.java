/*
 * Fetches the child list for the school id stored in shared preferences, tags each child with an
 * index letter, and sorts the list with StudentPinyinComparator once the request succeeds. The
 * filter step runs before the HttpAction subscriber sees the response, so every child has its
 * letter before onHttpSuccess sorts. The filter always returns true, so it never drops a response
 * and serves only to mutate the beans in place.
 */
package com.bralelix.mellevel_teacher.component.manager.viewmodel;

import android.util.Log;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.chatlib.utils.pinyin.StudentPinyinComparator;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.quanevik.appshelf.components.AppHook;

import java.util.Collections;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description:搜索成员 viewModle
 */
public class SearchStudentViewModle {
    private void loadData() {
        // The progress dialog is closed in both the error and the success callback below.
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> http = BabyApplication.service().ClassGetChildList(param);
        http.compose(RxFactory.<ApiResponseNoDataWraper<ChildInfoModle>>callerSchedulers())
                .filter(new Func1<ApiResponseNoDataWraper<ChildInfoModle>, Boolean>() {
                    @Override
                    public Boolean call(ApiResponseNoDataWraper<ChildInfoModle> childInfoModle) {
                        // Walks every child in the response and writes its letter field in place.
                        // getData() and getChild_list() must be non-null for this loop to run.
                        for (int i = 0; i < childInfoModle.getData().getChild_list().size(); i++) {
                            ChildInfoModle.ChildListBean childListBean = childInfoModle.getData().getChild_list().get(i);

                            // Takes the first character of the name and upper-cases it, so the
                            // name must be non-empty or substring throws. For example, "lily"
                            // gives "L"; a name starting with a Chinese character is unchanged by
                            // toUpperCase, fails the [A-Z] test, and is tagged "#".
                            String pinyin = childListBean.getChild_name().substring(0, 1).toUpperCase();
                            String sortString;

                            // 正则表达式，判断首字母是否是英文字母
                            if (pinyin.matches("[A-Z]")) {
                                sortString = pinyin.toUpperCase();
                            } else {
                                sortString = "#";
                            }
                            childListBean.letter = sortString;
                        }
                        return true;
                    }
                })
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // Sorts the child list in place, only after ret is "0" and after every
                            // child has a letter.
                            Collections.sort(schoolModle.getData().getChild_list(), new StudentPinyinComparator());

                        }

                    }
                });
    }
}

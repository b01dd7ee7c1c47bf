/*
 * Static helpers behind the kindergarten add/edit form and the school list. Each spinner setup
 * method builds its label list with the bean's current code first, binds it through an
 * ArrayAdapter on the current activity, and writes the chosen code back into the shared
 * SchoolListBean on selection, so that bean holds the whole form state. saveSchoole checks that
 * the bean's required fields are filled, then loadData sends them as Base64-encoded parameters to
 * either the update or the add endpoint, depending on whether a school_id is present. deleteSchool
 * and the string mappers serve rows of the school list.
 */
package com.bralelix.mellevel_teacher.component.manager.viewmodel;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.DB.DLAreaBean;
import com.garrolia.library.entries.school.AddClassModle;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.view.school.AddSchoolFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class SchoolViewMolle {

    public static void addSchool() {
        // Opens PersonalAddActivity hosting AddSchoolFragment from whichever activity AppHook
        // reports as current, passing the screen title label.
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddSchoolFragment.class.getName(), "添加幼儿园");
    }

    /**
     * Area codes are strings "0" to "3" that index the canonical order 100～200, 200～500, 500～1000,
     * 1000以上. The stored code's label is moved to position 0, which the spinner shows first, and
     * the other labels keep canonical order; for example, area "2" gives [500～1000平, 100～200平,
     * 200～500平, 1000平以上].
     */
    public static void setAreaSpinner(Spinner spinner, final CreateSchoolModle.SchoolListBean addSchoolBean) {
        final List<String> list = new ArrayList<>();

        if (!TextUtils.isEmpty(addSchoolBean.getArea())) {
            switch (addSchoolBean.getArea()) {
                case "0":
                    list.add("100～200平");
                    list.add("200～500平");
                    list.add("500～1000平");
                    list.add("1000平以上");

                    break;
                case "1":
                    list.add("200～500平");
                    list.add("100～200平");
                    list.add("500～1000平");
                    list.add("1000平以上");
                    break;
                case "2":
                    list.add("500～1000平");
                    list.add("100～200平");
                    list.add("200～500平");
                    list.add("1000平以上");
                    break;
                case "3":
                    list.add("1000平以上");
                    list.add("100～200平");
                    list.add("200～500平");
                    list.add("500～1000平");
                    break;
                // Unknown non-empty codes fall back to canonical order, so the first selection
                // maps back to "0".
                default:
                    list.add("100～200平");
                    list.add("200～500平");
                    list.add("500～1000平");
                    list.add("1000平以上");
                    break;
            }
        } else {
            list.add("100～200平");
            list.add("200～500平");
            list.add("500～1000平");
            list.add("1000平以上");

        }


        ArrayAdapter arrayAdapter = new ArrayAdapter<>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(arrayAdapter);
        // Trace with area "2": tapping position 1 picks 100～200平, whose canonical index is 0, so
        // the bean is set to "0". A label not in the canonical list would give indexOf -1 and
        // store "-1", but every label built above is in it.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // the list is reordered, so map the selected text back to its area code
                addSchoolBean.setArea("" + Arrays.asList("100～200平", "200～500平", "500～1000平", "1000平以上").indexOf(list.get(i)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only fills in a default when the bean has no area yet, so an existing code is
                // kept.
                if (TextUtils.isEmpty(addSchoolBean.getArea())) {
                    addSchoolBean.setArea("0");
                }
            }
        });
    }

    /**
     * listCity holds display names and beanList the area records. They are linked only by matching
     * text against city_name, so the two lists need not share order or length.
     */
    public static void setCity(Spinner spinner, final CreateSchoolModle.SchoolListBean addSchoolBean
            , final List<String> listCity, final List<DLAreaBean> beanList) {

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, listCity);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first bean whose city_name equals the chosen text sets region_id, so
                // duplicate names resolve to the earliest record. If nothing matches, region_id
                // keeps its previous value.
                for (DLAreaBean regionsBean : beanList) {
                    if (listCity.get(i).equals(regionsBean.getCity_name())) {
                        addSchoolBean.setRegion_id(regionsBean.getId());
                        break;

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to the first record's id, so beanList must be non-empty whenever this
                // callback can fire.
                addSchoolBean.setRegion_id(beanList.get(0).getId());


            }
        });


    }

    /**
     * Same reordering scheme as the area spinner, over the student-count codes "0" to "3" with
     * canonical order 10～50, 50～100, 100～200, 200以上. For example, code "3" gives [200名以上, 10～50名,
     * 50～100名, 100～200名], and picking position 0 maps back through indexOf to "3".
     */
    public static void setStudentSumSpinner(Spinner spinner, final CreateSchoolModle.SchoolListBean addSchoolBean) {
        final List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(addSchoolBean.getStudent_sum())) {
            switch (addSchoolBean.getStudent_sum()) {
                case "0":
                    list.add("10～50名");
                    list.add("50～100名");
                    list.add("100～200名");
                    list.add("200名以上");
                    break;

                case "1":
                    list.add("50～100名");
                    list.add("10～50名");
                    list.add("100～200名");
                    list.add("200名以上");
                    break;
                case "2":
                    list.add("100～200名");
                    list.add("10～50名");
                    list.add("50～100名");
                    list.add("200名以上");
                    break;
                case "3":
                    list.add("200名以上");
                    list.add("10～50名");
                    list.add("50～100名");
                    list.add("100～200名");
                    break;
                default:
                    list.add("10～50名");
                    list.add("50～100名");
                    list.add("100～200名");
                    list.add("200名以上");
                    break;
            }
        } else {
            list.add("10～50名");
            list.add("50～100名");
            list.add("100～200名");
            list.add("200名以上");

        }

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // the list is reordered, so map the selected text back to its student count code
                addSchoolBean.setStudent_sum("" + Arrays.asList("10～50名", "50～100名", "100～200名", "200名以上").indexOf(list.get(i)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Keeps an existing student-count code and only defaults to "0" when none is set.
                if (TextUtils.isEmpty(addSchoolBean.getStudent_sum())) {
                    addSchoolBean.setStudent_sum("0");
                }
            }
        });
    }

    /**
     * Two-option spinner: code "0" puts the private label first, and any other non-empty code puts
     * the public label first. Selection writes "0" for the private label and "1" for anything
     * else, so the stored code is always "0" or "1" after a pick.
     */
    public static void setTypeSpinner(Spinner spinner, final CreateSchoolModle.SchoolListBean addSchoolBean) {
        final List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(addSchoolBean.getType())) {
            if (addSchoolBean.getType().equals("0")) {
                list.add("私立幼儿园");
                list.add("公立幼儿园");
            } else {
                list.add("公立幼儿园");
                list.add("私立幼儿园");
            }
        } else {
            list.add("私立幼儿园");
            list.add("公立幼儿园");
        }


        ArrayAdapter arrayAdapter = new ArrayAdapter<>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (list.get(i).equals("私立幼儿园")) {
                    addSchoolBean.setType("0");
                } else
                    addSchoolBean.setType("1");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (TextUtils.isEmpty(addSchoolBean.getType())) {
                    addSchoolBean.setType("0");
                }
            }
        });
    }

    /**
     * Same two-option scheme for language: code "0" shows the Chinese-language label first, and
     * any other non-empty code shows bilingual first. Selection writes "0" for the
     * Chinese-language label and "1" otherwise.
     */
    public static void setLanguageSpinner(Spinner spinner, final CreateSchoolModle.SchoolListBean addSchoolBean) {
        final List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(addSchoolBean.getLanguage())) {
            if (addSchoolBean.getLanguage().equals("0")) {
                list.add("汉语幼儿园");
                list.add("双语幼儿园");
            } else {
                list.add("双语幼儿园");
                list.add("汉语幼儿园");
            }
        } else {
            list.add("汉语幼儿园");
            list.add("双语幼儿园");

        }

        ArrayAdapter arrayAdapter = new ArrayAdapter<>(AppHook.get().currentActivity(), android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (list.get(i).equals("汉语幼儿园")) {
                    addSchoolBean.setLanguage("0");
                } else
                    addSchoolBean.setLanguage("1");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (TextUtils.isEmpty(addSchoolBean.getLanguage())) {
                    addSchoolBean.setLanguage("0");
                }
            }
        });
    }


    /**
     * Checks the fields in a fixed order and toasts only the first empty one, so the user fixes
     * one prompt at a time. The request is sent only when all eight fields are non-empty.
     */
    public static void saveSchoole(CreateSchoolModle.SchoolListBean addSchoolBean){
        if (TextUtils.isEmpty(addSchoolBean.getImage_id())){
            ShowUtil.showToast("请选择图片");
        }else if (TextUtils.isEmpty(addSchoolBean.getAddress())){
            ShowUtil.showToast("请输入地址");
        }else if (TextUtils.isEmpty(addSchoolBean.getArea())){
            ShowUtil.showToast("请选择面积");
        }else if (TextUtils.isEmpty(addSchoolBean.getLanguage())){
            ShowUtil.showToast("请选择语言");
        }else if (TextUtils.isEmpty(addSchoolBean.getSchool_name())){
            ShowUtil.showToast("请输入名称");
        }else if (TextUtils.isEmpty(addSchoolBean.getStudent_sum())){
            ShowUtil.showToast("请选择学生人数");
        }else if (TextUtils.isEmpty(addSchoolBean.getType())){
            ShowUtil.showToast("请选择类型");
        }else if (TextUtils.isEmpty(addSchoolBean.getRegion_id())){
            ShowUtil.showToast("请选择区域");
        }else {
            loadData(addSchoolBean);
        }
    }

    /**
     * The progress dialog shown here is dismissed in both the error and the success callback, so
     * every path through the request closes it.
     */
    private static void loadData(CreateSchoolModle.SchoolListBean addSchoolBean) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_name", addSchoolBean.getSchool_name());
        param.setParameter("area", addSchoolBean.getArea());
        param.setParameter("type", addSchoolBean.getType());
        param.setParameter("language", addSchoolBean.getLanguage());
        param.setParameter("address", addSchoolBean.getAddress());
        param.setParameter("student_sum", addSchoolBean.getStudent_sum());
        param.setParameter("image_id", addSchoolBean.getImage_id());
        param.setParameter("region_id", addSchoolBean.getRegion_id());
        Observable<ApiResponseNoDataWraper<AddClassModle>> http;

        // A non-empty school_id means an existing school is being edited. school_id must be added
        // before encodeBase64 runs over the parameter map, which is why the encode call is
        // repeated inside each branch instead of once before the if.
        if (!TextUtils.isEmpty(addSchoolBean.getSchool_id())) {
            param.setParameter("school_id", addSchoolBean.getSchool_id());
            param.encodeBase64(param.getParameter());
            http = BabyApplication.service().UpdateSchoolInfo(param);
        } else {
            param.encodeBase64(param.getParameter());
            http = BabyApplication.service().AddSchool(param);
        }
        // callerSchedulers is composed before subscribing, and the HttpAction is bound to the
        // activity that is current at call time.
        http.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<AddClassModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<AddClassModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only a ret of "0" counts as success. In that case the code toasts, posts a
                // REFRESH_SCHOOL event so listeners can reload their school lists, then finishes
                // the current activity to close the form. Any other ret only toasts failure and
                // leaves the form open for another try.
                if (schoolModle.getRet().equals("0")) {
                    ShowUtil.showToast(AppHook.getApp(), "成功");
                    EventBus.getDefault().post(new EventMsg("REFRESH_SCHOOL"));
                    AppHook.get().finishActivity();

                } else {
                    ShowUtil.showToast(AppHook.getApp(), "失败");
                }


            }
        });
    }

    /**
     * position must index this school in the adapter's list. On success, that entry is removed
     * locally and the whole list is redrawn, instead of fetching the list again.
     */
    public static void deleteSchool(CreateSchoolModle.SchoolListBean addSchoolBean, final RecyclerAdapter<CreateSchoolModle.SchoolListBean, ViewHolderCompat.BaseBindViewHolder> adapter, final int position) {
        ProgressDialogUtils.showDialog(AppHook.getApp());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", addSchoolBean.getSchool_id());
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> http = BabyApplication.service().DeleteSchool(param);
        http.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if (schoolModle.getRet().equals("0")) {
                    ShowUtil.showToast(AppHook.getApp(), "删除幼儿园成功");
                    // If the list has changed since position was taken, remove(position) drops
                    // whatever entry now sits there, or throws when position is past the end.
                    adapter.getListData().remove(position);

                    adapter.notifyDataSetChanged();


                } else {
                    ShowUtil.showToast(AppHook.getApp(), "删除幼儿园失败");
                }

            }
        });

    }

    /**
     * Maps "0" to the Chinese-language label and every other value to the bilingual label. equals
     * is called on type itself, so a null type throws.
     */
    public static String getSchoolType(String type) {
        String s = "";
        if (type.equals("0")) {
            s = "汉语";
        } else {
            s = "双语";
        }

        return s;
    }

    /**
     * Maps the same student-count codes used by the spinner: "0", "1" and "2" give their ranges,
     * and any other value, including "3" or an unknown code, gives the 200以上 label. A null count
     * throws.
     */
    public static String getSchoolStuNum(String count) {
        String s = "";
        if (count.equals("0")) {
            s = "10-50";
        } else if (count.equals("1")) {
            s = "50-100";
        } else if (count.equals("2")) {
            s = "100-200";
        } else {
            s = "200以上";
        }

        return s;
    }

    /**
     * A null bean gives "". role is concatenated with "" and compared as text, so codes 0, 1, 3,
     * 4, 5 and 6 map to fixed role labels. Any other value, for example 2, falls through to the
     * child's name, or to "" when there is no child.
     */
    public static String getName(UserRoleBean schoolInfoModle) {
        String name = "";
        if ( schoolInfoModle==null){
           return name;
           
        }else if (TextUtils.isEmpty(schoolInfoModle.role+"")){
            name = schoolInfoModle.child==null?"":schoolInfoModle.child.getName();
        }else if ("0".equals(schoolInfoModle.role+"")){
            name = "管理员";
        }else if ("1".equals(schoolInfoModle.role+"")){
            name = "园长";
        }else if ("3".equals(schoolInfoModle.role+"")){
            name = "班主任老师";
        }else if ("4".equals(schoolInfoModle.role+"")){
            name = "老师";
        }else if ("5".equals(schoolInfoModle.role+"")){
            name = "游客";
        }else if ("6".equals(schoolInfoModle.role+"")){
            name = "代理商";
        }else {
            name = schoolInfoModle.child==null?"":schoolInfoModle.child.getName();
        }
        return name;
    }
}

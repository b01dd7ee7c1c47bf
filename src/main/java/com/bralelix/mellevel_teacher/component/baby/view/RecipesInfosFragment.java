/*
 * Shows one food entry and lets the user add it as a new recipe when it has neither image id nor
 * name. The entry arrives as a serializable argument, and getUrl stores the uploaded image id on
 * it when PhotoUtil reports one. The save button checks the typed name and that id, then loadData
 * posts them with the entry's school, week and type. On a ret of "0" it posts REFRESH_FOOT so the
 * recipe screens reload, then closes the current activity a second later.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.foot.footlistModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.ReciesViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesInfoBinding;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

public class RecipesInfosFragment extends BaseFragment implements PhotoUtil.UrlListener{
    private FragmentRecipesInfoBinding binding;
    private ReciesViewmodle reciesViewmodle;
    /**
     * Read from the arguments in onCreate; getUrl writes its image id, and loadData reads
     * school_id, week, type and image_id from it.
     */
    private footlistModle.FoodListBean foodListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // initComponentsData dereferences this field, so the "FoodListBean" argument must be
            // supplied; an exception here is only printed and leaves the field null.
            foodListBean= (footlistModle.FoodListBean) getArguments().getSerializable("FoodListBean");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDb = DataBindingUtil.inflate(inflater, R.layout.fragment_recipes_info, container, false);
        return viewDb;
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentRecipesInfoBinding) getReferenceDataBinding();
        reciesViewmodle=new ReciesViewmodle();
        //判断是否是添加食谱如果是显示保存按钮
        if(TextUtils.isEmpty(foodListBean.getImage_id())&&TextUtils.isEmpty(foodListBean.getName())){
            // Add mode covers an empty entry such as a list page placeholder: the name field is
            // editable and the save button and add-image picture are shown.
            binding.setFoodListBean(foodListBean);
            ViewUtils.showView(binding.footSave);
            binding.addImage.setImageResource(R.mipmap.add_foot);
            binding.etName.setEnabled(true);
        }else{
            // View mode shows an existing entry read-only, with no way to save it from here.
            ViewUtils.hideView(binding.footSave);
            binding.etName.setEnabled(false);
            binding.setFoodListBean(foodListBean);
        }
        // Registers this fragment so the image url reported by PhotoUtil is stored on foodListBean
        // through getUrl.
        PhotoUtil.setUrlListener(this);
       //保存食谱
        RxViewEvent.rxEvent(binding.footSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The name is checked before the image id, so a missing name is reported even when
                // no image was chosen; loadData runs only when both are present.
                if(TextUtils.isEmpty(binding.etName.getText().toString())){
                    ShowUtil.showToast(AppHook.getApp(),"请输入菜名");
                }else if(TextUtils.isEmpty(foodListBean.getImage_id())){
                    ShowUtil.showToast(AppHook.getApp(),"请选择图片");
                } else{
                    loadData();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==0&&resultCode==Activity.RESULT_OK){

        }else if(requestCode==PictureConfig.CHOOSE_REQUEST){
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful picker result is forwarded, together with the add-image view
                // that shows it.
                SelectPhotoUtils.onActivityResult(binding.addImage, data);
            }
        }
    }

    @Override
    public void getUrl(String url) {
        // Saving stays blocked until this has stored a non-empty image id.
        foodListBean.setImage_id(url);
    }
    //添加食物接口
    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        final RequestParam param=new RequestParam();
        param.setParameter("school_id",foodListBean.getSchool_id());
        param.setParameter("week",foodListBean.getWeek());
        param.setParameter("type",foodListBean.getType());
        param.setParameter("name",binding.etName.getText().toString().trim());
        param.setParameter("image_id",foodListBean.getImage_id());
        // Runs after every parameter is set, so it is given the complete parameter map.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().AddCookbook(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // The progress dialog opened at the start of loadData is dismissed on both
                        // the error and the success path.
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }
                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // Only a ret of "0" counts as success; any other value shows the failure
                        // toast and leaves the screen open for another try.
                        if(schoolModle.getRet().equals("0")){
                            EventBus.getDefault().post(new EventMsg("REFRESH_FOOT"));
                            ShowUtil.showToast(AppHook.getApp(),"添加成功");
                            Handler handler=new Handler();
                            // The finish waits 1000 ms, so the success toast appears before the
                            // current activity closes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppHook.get().finishActivity();
                                }
                            },1000);
                        }else{
                            ShowUtil.showToast(AppHook.getApp(),"添加失败");
                        }
                    }
                });

    }
}

/*
 * Shows one week's recipes as five meal slots, each a RecyclerView whose RecipesListAdapter comes
 * from a per-page ReciesViewmodle keyed by slot code "0" to "4". Loading is lazy: init runs once
 * the view exists and the page is visible, building adapters, wiring clicks and calling loadData,
 * which fetches the week and fills each slot. EventBus messages toggle edit mode, adding one empty
 * placeholder per slot that opens RecipesInfosFragment, while clicks on real items open an image
 * pager over the whole week. Each onStart reloads once init has run.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.foot.footlistModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.baby.adapter.RecipesListAdapter;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.ReciesViewmodle;
import com.bralelix.mellevel_teacher.component.image.view.RecipesImagePagerActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentRecipesListBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class RecipesListFragment extends BaseFragment {
    private FragmentRecipesListBinding binding;
    /**
     * Week code taken from the "titleCode" argument; it is the week sent to the server and stamped
     * on placeholder items.
     */
    private String titileCode;
    /**
     * Becomes true once the binding exists, so setUserVisibleHint calls that arrive before the
     * view is created do not run init.
     */
    private boolean isInit=false;
    private ReciesViewmodle reciesViewmodle;
    private RecipesListAdapter recipesAdapter1;
    private RecipesListAdapter recipesAdapter2;
    private RecipesListAdapter recipesAdapter3;
    private RecipesListAdapter recipesAdapter4;
    private RecipesListAdapter recipesAdapter5;
    /**
     * Last successful server response; the image pager receives it whole, along with an index
     * computed across all five slots.
     */
    private footlistModle footlistModle;
    //所在edit页面是否执行刷新操作
    public static boolean isVisible=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titileCode=getArguments().getString("titleCode");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDb = DataBindingUtil.inflate(inflater, R.layout.fragment_recipes_list, container, false);
        return viewDb;
    }
    //懒加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Once the view is ready, every hint change reruns init, whether the page is being shown
        // or hidden, which rebuilds the view model and adapters and reloads.
        super.setUserVisibleHint(isVisibleToUser);
        if(isInit){
            init();
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding= (FragmentRecipesListBinding) getReferenceDataBinding();
        try {
            // The check avoids a second registration, which EventBus rejects with an exception;
            // any exception is printed and setup continues.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        isInit=true;
        // The first visible page is initialised here because its visibility hint may have come
        // before the view existed.
        if(getUserVisibleHint()){
            init();
        }
    }
    private void init() {
        binding= (FragmentRecipesListBinding) getReferenceDataBinding();
        // A new view model is made on each init and given this page's week code; the adapter
        // fields below are replaced each time.
        reciesViewmodle=new ReciesViewmodle();
        reciesViewmodle.setWeek(titileCode);
        //设置adapter名字
        binding.layoutRecipesList1.recipesName.setText("早餐");
        binding.layoutRecipesList2.recipesName.setText("早间餐");
        binding.layoutRecipesList3.recipesName.setText("午餐");
        binding.layoutRecipesList4.recipesName.setText("晚间餐");
        binding.layoutRecipesList5.recipesName.setText("晚餐");
        //初始化adapter
        recipesAdapter1= reciesViewmodle.setRecycleView(binding.layoutRecipesList1.recipesRl,"0");
        recipesAdapter2= reciesViewmodle.setRecycleView(binding.layoutRecipesList2.recipesRl,"1");
        recipesAdapter3= reciesViewmodle.setRecycleView(binding.layoutRecipesList3.recipesRl,"2");
        recipesAdapter4=reciesViewmodle.setRecycleView(binding.layoutRecipesList4.recipesRl,"3");
        recipesAdapter5=reciesViewmodle.setRecycleView(binding.layoutRecipesList5.recipesRl,"4");
        //监听adapter的点击
        adapterClick(recipesAdapter1,"0");
        adapterClick(recipesAdapter2,"1");
        adapterClick(recipesAdapter3,"2");
        adapterClick(recipesAdapter4,"3");
        adapterClick(recipesAdapter5,"4");
        //请求数据
        loadData();
    }

    //adapter点击事件
    public void adapterClick(final RecipesListAdapter recipesListAdapter, final String type) {
        recipesListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                // Clicks on an empty list are ignored.
                if(recipesListAdapter.getList().size()>0){
                    //编辑状态是点击添加食物，正常模式是点击图片进行放大
                    if(TextUtils.isEmpty(recipesListAdapter.getItem(position).getType())){
                        // A placeholder has no type, so it gets this page's week, the slot code
                        // and the stored school id before going to RecipesInfosFragment, which
                        // treats an entry without image id or name as a new recipe.
                        recipesListAdapter.getItem(position).setWeek(titileCode);
                        recipesListAdapter.getItem(position).setType(type);
                        recipesListAdapter.getItem(position).setSchool_id(SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
                        PersonalHookActivity.jumpPersonalHookActivityOfFoot(AppHook.get().currentActivity(),
                                RecipesInfosFragment.class.getName(),"食谱详情",
                                recipesListAdapter.getItem(position));
                    }else{
                        // Example: item 1 of slot "2" with 3 items in slot one and 2 in slot two
                        // gives 3+2+1+1=7, so the pager opens at 6; in edit mode those slots hold
                        // 4 and 3, giving 4+3+2=9, minus 2 is 7, again index 6.
                        int positions=0;
                        //实现点击每个adapter displaypager进行图片浏览，所有选则页面聚合进行赋值，因为编辑状态多出一个添加按钮所有有此处计算position
                        switch ((Integer.valueOf(type) -1)+""){
                            case "4":
                                positions+=recipesAdapter5.getList().size();
                            case "3":
                                positions+=recipesAdapter4.getList().size();
                            case "2":
                                positions+=recipesAdapter3.getList().size();
                            case "1":
                                positions+=recipesAdapter2.getList().size();
                            case "0":
                                positions+=recipesAdapter1.getList().size();
                                break;
                        }
                        positions+=position+1;
                        // In edit mode each earlier slot holds one extra placeholder, which is not in the viewer's list.
                        if(TextUtils.isEmpty(recipesListAdapter.getItem(recipesListAdapter.getList().size()-1).getType())){
                            positions-=Integer.valueOf(type);
                        }
                        // positions counts from one, so one is subtracted to give the zero-based
                        // index passed with footlistModle.
                        RecipesImagePagerActivity.jumpImagePagerActivity(AppHook.get().currentActivity(),footlistModle,positions-1);
                    }
                }

            }
        });
    }

    //请求食谱数据
    private void loadData() {
        // Needs init to have run, since the success handler uses reciesViewmodle and all five
        // adapters.
        ProgressDialogUtils.showDialog(AppHook.getApp());
        final RequestParam param=new RequestParam();
        param.setParameter("school_id",SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("week",titileCode);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<footlistModle>> httpInterface = BabyApplication.service().GetCookbookInfo(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<footlistModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<footlistModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<footlistModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        // Any successful response clears the shared edit flag whatever its ret,
                        // but the slot data is replaced only when ret is "0"; an error leaves both
                        // untouched.
                        isVisible=false;
                        if(schoolModle.getRet().equals("0")){
                            footlistModle=schoolModle.getData();
                            // The full food list goes to the view model once, then notifys is
                            // called with each slot code and its adapter.
                            reciesViewmodle.setFootlist(schoolModle.getData().getFoodList());
                            reciesViewmodle.notifys("0",recipesAdapter1);
                            reciesViewmodle.notifys("1",recipesAdapter2);
                            reciesViewmodle.notifys("2",recipesAdapter3);
                            reciesViewmodle.notifys("3",recipesAdapter4);
                            reciesViewmodle.notifys("4",recipesAdapter5);
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initComponentsData; the static flag is cleared because
        // the view that held edit placeholders is gone.
        EventBus.getDefault().unregister(this);
        isVisible=false;
    }

    @Override
    public void onStart() {
        super.onStart();
        //所有列表在页面出现时进行刷新
        if(reciesViewmodle!=null){
            loadData();
        }
        isVisible=false;
    }

    //eventbus添加adapter编辑状态以及保存数据后刷新数据
    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) { //接收消息
        // Messages can arrive before init builds the adapters; all five are created together, so
        // checking the first is enough.
        if(recipesAdapter1==null){
            return;
        }
        if(eventMsg.getMsg().equals("RECIPES_EDIT")){
            // isVisible is static, so entering edit mode on one page sets the flag seen by every
            // page.
            isVisible=true;
            // Each slot gets one empty bean as its last item; its missing type is what click
            // handling and the exit branch test for.
            recipesAdapter1.getList().add(new footlistModle.FoodListBean());
            recipesAdapter2.getList().add(new footlistModle.FoodListBean());
            recipesAdapter3.getList().add(new footlistModle.FoodListBean());
            recipesAdapter4.getList().add(new footlistModle.FoodListBean());
            recipesAdapter5.getList().add(new footlistModle.FoodListBean());
            notiftChange();
        }else if(eventMsg.getMsg().equals("REFRESH_FOOT")){
            // Posted after a recipe is added; the reload replaces the slot data and the flag is
            // cleared.
            loadData();
            isVisible=false;
        }else{
            // Any other message, including RECIPES_DIS, leaves edit mode by removing the last item
            // of each slot, but only when slot one ends with a placeholder, since all slots get
            // one together.
            if(recipesAdapter1.getList().size()>0 && TextUtils.isEmpty(recipesAdapter1.getList().get(recipesAdapter1.getList().size() - 1).getType())){
                isVisible=false;
                recipesAdapter1.getList().remove(recipesAdapter1.getList().size() - 1);
                recipesAdapter2.getList().remove(recipesAdapter2.getList().size() - 1);
                recipesAdapter3.getList().remove(recipesAdapter3.getList().size() - 1);
                recipesAdapter4.getList().remove(recipesAdapter4.getList().size() - 1);
                recipesAdapter5.getList().remove(recipesAdapter5.getList().size() - 1);
                notiftChange();
            }

        }
    }
    //通知adapter更新
    public void notiftChange(){
        // Called after the lists are changed in place, since the adapters hold those same lists
        // and must be told to redraw.
        recipesAdapter1.notifyDataSetChanged();
        recipesAdapter2.notifyDataSetChanged();
        recipesAdapter3.notifyDataSetChanged();
        recipesAdapter4.notifyDataSetChanged();
        recipesAdapter5.notifyDataSetChanged();
    }
}

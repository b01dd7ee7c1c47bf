/*
 * Builds the tab list for the plaza screen. The list starts with two fixed tabs, ids -1 and -2,
 * and then gets the sections fetched from the server. The constructor starts the request, so
 * homeInterface must be usable as soon as the object is built. initTitle receives the same list
 * once the request finishes, on both the error path and the success path.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.util.Log;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.entries.squre.NewSqureTypeInfo;
import com.garrolia.library.utils.HttpAction;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.interl.HomeInterface;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class SqureViewModle {

    /**
     * The order is the fixed tabs first, followed by the server sections in the order they arrive;
     * this same list instance is handed to initTitle.
     */
    private List<NewSqureTypeInfo.ItemsBean> titles=new ArrayList<>();
    private HomeInterface homeInterface;
    /**
     * The constructor reuses this field to build each fixed tab, so afterwards it holds the second
     * tab.
     */
    private NewSqureTypeInfo.ItemsBean itemsBean;
    public static void jumpPubish() {
    }

    public static void jumpMyWonderful() {

    }

    public SqureViewModle(HomeInterface homeInterface) {
        this.homeInterface=homeInterface;
        itemsBean=new NewSqureTypeInfo.ItemsBean();
        itemsBean.setName("推荐");
        itemsBean.setId(-1);
        titles.add(itemsBean);
        itemsBean=new NewSqureTypeInfo.ItemsBean();
        itemsBean.setName("关注");
        itemsBean.setId(-2);
        titles.add(itemsBean);
        // The request is started last, so both fixed tabs are already in titles before any
        // callback can run.
        getInfo();
    }

    private void getInfo() {
        Observable<ApiResponseNoDataWraper<NewSqureTypeInfo>> httpInterface=BabyApplication.service().plazaSections();
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<NewSqureTypeInfo>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NewSqureTypeInfo>>(AppHook.get().currentActivity() ) {
                    @Override
                    public void onHttpError(Response response) {
                        if(response!=null)Log.e("response",response.toString()+"/");
                        // On an HTTP error the screen still gets the two fixed tabs.
                        homeInterface.initTitle(titles);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NewSqureTypeInfo> result) {
                        if (result.getRet().equals("0")) {
                            // Server items are added only when data and items are non-null and
                            // non-empty; otherwise only the fixed tabs remain.
                            if(result.getData()!=null&&result.getData().getItems()!=null&&result.getData().getItems().size()>0){
                                titles.addAll(result.getData().getItems());
                            }
                        } else {
                            // When ret is not "0", the server's description is shown as a toast.
                            ToastUtil.shortToast(result.getDesc());
                        }
                        // This runs even when ret is not "0", so the fixed tabs still show. On an
                        // HTTP error initTitle is called with the fixed tabs only.
                        homeInterface.initTitle(titles);
                    }
                });
    }

}

/*
 * Formats like counts and toggles the current user's like on a plaza item. setInfo chooses the
 * request action from the item's current local state and sends it. On a reply with ret "0" it
 * flips the heart icon, the item's liked flag and its count, then broadcasts the change on the
 * default EventBus. The param field is replaced on each setInfo call. jumpPersonDetails opens a
 * person's detail page with an id and an action in a Bundle.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class RecommendVM{
    RequestParam param;

    /**
     * Values above 9999 are divided by 10000 as a float and get a "w" suffix, with no rounding:
     * 12345 gives "1.2345w" and 10000 gives "1.0w", while 9999 gives "9999".
     */
    public String getLickCount(int resume) {
        return resume > 9999 ? (resume / 10000F + "w") : (resume + "");
    }

    public void setInfo(final NewSqureInfo.ItemsBean itemsBean, final ImageView view) {
        // A fresh RequestParam is built on each call, so the field only ever holds the most recent
        // request's parameters.
        param=new RequestParam(1);
        // The action comes from the state before the request: "2" if the item is already liked,
        // "1" if not, so each call asks for the opposite of the current state.
        param.setParameter("action", itemsBean.isSelfLiked() ? "2" : "1");
        Observable<ApiResponseNoDataWraper<BaseEntity>> httpInterface = BabyApplication.service().SetContentLike(itemsBean.getId() + "", param.getParameters());
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseEntity>>(AppHook.get().currentActivity() ) {
                    @Override
                    public void onHttpError(Response response) {
                        // On an HTTP error the response is only logged; the icon, liked flag and
                        // count stay as they were.
                        if (response != null) Log.e("response", response.toString() + "/");

                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseEntity> baseEntiyRsponse) {
                        // Only ret "0" applies the change; any other ret is ignored with no
                        // feedback.
                        if (baseEntiyRsponse.getRet().equals("0")) {
                            // The icon is chosen from the old state, before the flag is flipped
                            // below.
                            if (!itemsBean.isSelfLiked()) {
                                view.setImageResource(R.mipmap.ic_heart_red);
                            } else {
                                view.setImageResource(R.mipmap.ic_heart_gray);
                            }
                            // The flag is flipped first and the count follows the new state. For
                            // example, an unliked item with count 5 becomes red and liked, its
                            // count goes to 6, and "1" is posted.
                            itemsBean.setSelfLiked(!itemsBean.isSelfLiked());
                            if (itemsBean.isSelfLiked()) {
                                itemsBean.setLikeCount(itemsBean.getLikeCount() + 1);
                                //点赞之后通知我的文章更新点赞数
                                EventBus.getDefault().post(new EventMsg("MYPOST_LIKE_COUNT", "1"));
                            } else {
                                EventBus.getDefault().post(new EventMsg("MYPOST_LIKE_COUNT", "0"));
                                itemsBean.setLikeCount(itemsBean.getLikeCount() - 1);
                            }

                            // The whole item is posted as an event, so subscribers to this type
                            // receive the updated flag and count.
                            EventBus.getDefault().post(itemsBean);
                        }
                    }
                });
    }

    public void jumpPersonDetails(int id,int fansAction) {

        // The id and fansAction values are handed to PersonalDetailFragment under the keys "id"
        // and "action".
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("action",fansAction);
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PersonalDetailFragment.class.getName(), "", bundle);
    }
}

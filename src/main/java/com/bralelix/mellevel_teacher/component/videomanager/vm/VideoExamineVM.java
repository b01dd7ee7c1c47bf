/*
 * Sends an approve or reject request for a list of content ids and reacts to the server's answer.
 * On a ret of "0" it posts an EventMsg tagged "AuditContent" carrying the same id list, then shows
 * a toast chosen by tag. Any other ret shows the server's desc text instead.
 */
package com.bralelix.mellevel_teacher.component.videomanager.vm;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class VideoExamineVM {

    RequestParam param;

    //审核或拒绝
    public void AuditContent(String state, List<Integer> list, int tag) {
        // The state string and id list go straight to the service; nothing is sent until subscribe
        // below.
        Observable<ApiResponseNoDataWraper<BaseEntity>> httpInterface = BabyApplication.service().AuditContent(state, list);

        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>>callerSchedulers()).subscribe(new Subscriber<ApiResponseNoDataWraper<BaseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponseNoDataWraper<BaseEntity> base) {
                if (base.getRet().equals("0")) {
                    // Other screens learn which ids changed from this event, which is posted
                    // before the toast. A tag other than 1 or 2 gives no toast.
                    EventBus.getDefault().post(new EventMsg("AuditContent", list));
                    if (tag == 1) {
                        ShowUtil.showToast("审核成功");
                    } else if (tag == 2) {
                        ShowUtil.showToast("已拒绝");
                    }

                } else {
                    ShowUtil.showToast(base.getDesc());
                }


            }
        });
    }
}

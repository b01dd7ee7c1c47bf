/*
 * Decides where the launch screen goes next, and runs the countdown that leads there. goHomeTimer
 * picks a start value: remainingTime when it is nonzero, otherwise 3 seconds when there is no ad,
 * otherwise the ad's show time. It then ticks once per second, writes each value into the button,
 * and calls doneJump when the count ends or fails. doneJump opens ActLead until the first-guide
 * flag is set. After that it opens HomeActivity when VerificationUtils.isLogin returns false and
 * LoginActivity otherwise, then finishes the launch activity. cancelTimer disposes the
 * subscription that the latest goHomeTimer call stored.
 */
package com.bralelix.mellevel_teacher.component.launch.viewmodle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.garrolia.library.entries.ad.ADInfoModle;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.VerificationUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.yby.lead.ActLead;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LaunchViewModle {
    public static final String KEY = "frist_launch";

    /**
     * Start value of the current countdown; the map step reads it on the computation thread.
     */
    private int time;

    public LaunchViewModle(Activity activity) {
    }

    public void justSkip(Activity activity) {
        doneJump(activity);
    }

    /**
     * When nonzero, goHomeTimer starts from this value and keeps the button visibility unchanged.
     */
    private int remainingTime = 0;

    void doneJump(Activity activity) {
        // justSkip does not stop the timer, so a later completion still calls this method. This
        // check makes that second call do nothing once the activity is finishing.
        if (!activity.isFinishing()) {
            if (!SharedPreferencesUtil.getFirstGuide(activity)) {
                Intent intent = new Intent(activity, ActLead.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                if (!VerificationUtils.isLogin(activity.getApplication())) {
                    HomeActivity.launch(activity);
                } else {
                    LoginActivity.launch(activity);
                }
                activity.finish();
            }
        }
    }

    //倒计时显示
    private Disposable subscription;


    public void goHomeTimer(Activity activity,ADInfoModle adInfoModle, Button countDownButton) {
        if (remainingTime == 0) {
            if (adInfoModle == null) {
                time = 3;
                countDownButton.setVisibility(View.INVISIBLE);
            } else {
                countDownButton.setVisibility(View.VISIBLE);
                time = adInfoModle.getShowTime();
            }
        }else{
            time = remainingTime;
        }
        // With time = 3, interval emits 0, 1, 2, 3 immediately and then each second, and map turns
        // them into 3, 2, 1, 0. take(4) stops after 0 and triggers the completion Action, which
        // gives about three seconds in all.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        System.out.println("time = " + time + " aLong.intValue() =" + aLong.intValue());
                        return  (time - aLong.intValue());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .take(time + 1)
                .subscribe(new Consumer<Integer>() {
                               @Override
                               public void accept(Integer integer) throws Exception {
                                   countDownButton.setText(String.format(activity.getString(R.string.skip), integer));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed countdown still moves on, so the launch screen is
                                   // not left waiting.
                                   doneJump(activity);
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                doneJump(activity);
                            }
                        });

    }

    /**
     * Disposing before the count ends also stops the completion call, so doneJump is not reached
     * through the timer.
     */
    public void cancelTimer(){
        if (subscription!=null&&!subscription.isDisposed()){
            subscription.dispose();
        }
    }
}

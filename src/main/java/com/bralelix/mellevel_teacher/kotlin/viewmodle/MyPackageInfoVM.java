/*
 * Starts a paid purchase of a package. payOrder copies the package's id, prices, school and type
 * name into request parameters, base64-encodes them and posts them to the payment endpoint. When
 * the reply has ret "0", the returned tn is handed to the Alipay or WeChat pay helper. The same
 * paytype value is sent to the server and also decides how tn is cast, so the two must agree.
 */
package com.bralelix.mellevel_teacher.kotlin.viewmodle;

import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.mobilepackage.MobilePackageModle;
import com.garrolia.library.entries.mobilepackage.PayPackageModle;
import com.garrolia.library.utils.HttpAction;
import com.rd.veuisdk.utils.AlipayTools;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

import rx.Observable;

public class MyPackageInfoVM {
    public void payOrder(MobilePackageModle.PackageModle packageModlelong, final int paytype) {
        RequestParam param = new RequestParam();
        // Each value is read from the given package; a null package fails here before any request
        // is made.
        param.setParameter("setMealId", packageModlelong.getId());
        param.setParameter("mom", packageModlelong.getMom());
        param.setParameter("payType", paytype);
        param.setParameter("schoolId", packageModlelong.getSchool_id());
        param.setParameter("amountPayable", packageModlelong.getOriginal_price());  //原价
        // The discount and the collected amount both use the first price, while the payable amount
        // uses the original price.
        param.setParameter("amountDiscount", packageModlelong.getFirst_price());
        param.setParameter("amountCollected", packageModlelong.getFirst_price());  //实收 ,实付金额
        // The fee is always sent as the fixed string "0.00".
        param.setParameter("fees", "0.00");  //手续费
        param.setParameter("paymentName", "瞧贝视频功能费-" + packageModlelong.getTypename()); //说明
        // Only parameters set before this call are included in the map handed to encodeBase64.
        param.encodeBase64(param.getParameter());

        Observable<ApiResponseNoDataWraper<PayPackageModle>> httpInterface = BabyApplication.service().AliAndWechatPaySetMeal(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<PayPackageModle>>callerSchedulers()).
                subscribe(new HttpAction<ApiResponseNoDataWraper<PayPackageModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<PayPackageModle> modle) {
                        if (modle.getRet().equals("0")) {
                            // With paytype 1 the tn is expected to be a String for Alipay. Any
                            // other value treats tn as the LinkedTreeMap that Gson produces for a
                            // JSON object and passes it to WeChat pay.
                            if (paytype == 1) {
                                AlipayTools.getInstence().clickAlipay((String) modle.getData().getTn());
                            } else {
                                WeChatPayTools.getInstence().pay((LinkedTreeMap) modle.getData().getTn());
                            }

                            // Logged after the payment screen has been requested, so it does not
                            // delay the payment.
                            Log.e("Tn", modle.getData().getTn().toString());
                        }
                    }
                });
    }

}

/*
 * Builds and uploads user behaviour statistics. The constructor reads the school, class, child,
 * user and role ids once from shared preferences, using the current activity. getUserBehaveAction
 * combines those ids with an action code and a JSON string of extra parameters into
 * ReportBehaveData. reportBehave then posts that object as a JSON request body and only reports
 * failures.
 */
package com.bralelix.mellevel_teacher.behave_report

import android.text.TextUtils
import com.google.gson.Gson
import com.garrolia.library.utils.ShowUtil
import com.garrolia.library.utils.SharedPreferencesUtil
import com.orhanobut.logger.Logger
import com.bralelix.commonlibrary.api.HttpCodeAction
import com.bralelix.commonlibrary.api.RxFactory
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils
import com.quanevik.appshelf.components.AppHook
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 行为统计上报
 */
class BehaveRepostUtils {
    /**
     * One serializer is used for both the extra-parameter map and the request body.
     */
    internal var gson: Gson = Gson()
    /**
     * Each id below stays 0 when its stored preference is empty.
     */
    internal var schoolIdn: Int = 0
    internal var classIdn: Int = 0
    internal var childIdn: Int = 0
    internal var userId: Int = 0
    internal var role: Int = 0

    init {
        val activity = AppHook.get().currentActivity()
        var schoolIds = SharedPreferencesUtil.getSchoolIdn(activity)
        var classIds = SharedPreferencesUtil.getClassIdn(activity)
        var childIds = SharedPreferencesUtil.getChildIdn(activity)
        var roles = SharedPreferencesUtil.getSchoolPermission(activity)
        var userIds = SharedPreferencesUtil.getNId()
        // Non-empty values must be numeric text, because toInt throws NumberFormatException
        // otherwise and construction fails.
        if (!TextUtils.isEmpty(schoolIds)) schoolIdn = schoolIds.toInt()
        if (!TextUtils.isEmpty(classIds)) classIdn = classIds.toInt()
        if (!TextUtils.isEmpty(childIds)) childIdn = childIds.toInt()
        if (!TextUtils.isEmpty(userIds)) userId = userIds.toInt()
        if (!TextUtils.isEmpty(roles)) role = roles.toInt()
    }

    /**
     * 行为数据上报
     */
    internal fun reportBehave(data: ReportBehaveData) {
        // The payload is the whole ReportBehaveData, serialized by Gson and sent as a JSON request
        // body.
        val JSON = MediaType.parse("application/json; charset=utf-8")
        val requestBody = RequestBody.create(JSON, gson.toJson(data))
        HttpRetrofitUtils.API().ReportBehaveData(requestBody)
                .compose(RxFactory.callerSchedulers())
                .subscribe(object : HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    // Success bodies are ignored, so the report is fire-and-forget.
                    override fun onHttpSuccess(r: ResponseBody?) {
                    }

                    // A failure appears only as a toast and a debug log, and nothing retries.
                    override fun onHttpError(errorMsg: String?) {
                        ShowUtil.showToast(errorMsg)
                        Logger.d(errorMsg)
                    }
                })
    }

    /**
     * 获取行为数据
     */
    internal fun getUserBehaveAction(action: Int, vararg extra: ExtraBean): ReportBehaveData {
        // The action code decides how many extras are read: none, the first two, or the first one.
        return when (action) {
            // The main page carries an empty extra string, so any extras passed are ignored.
            MAINPAGE -> {
                ReportBehaveData(
                        action,
                        schoolIdn,
                        classIdn,
                        childIdn,
                        userId,
                        role,
                        "")
            }
            SHAREARCHIVE -> {
                val twoParam: MutableMap<String, Int> = mutableMapOf()
                extra.let {
                    // At least two extras are required, or the index access throws. If both share
                    // a key, the second value wins. For example, ("a",1),("b",2) gives
                    // {"a":1,"b":2}.
                    twoParam.put(it[0].string, it[0].value);
                    twoParam.put(it[1].string, it[1].value)
                }
                ReportBehaveData(
                        action,
                        schoolIdn,
                        classIdn,
                        childIdn,
                        userId,
                        role,
                        gson.toJson(twoParam))
            }
            else -> {
                val oneParam: MutableMap<String, Int> = mutableMapOf()
                extra?.let {
                    // Only the first extra is used, and at least one is required. For example,
                    // ExtraBean("id", 5) becomes {"id":5}, and any further extras are dropped.
                    it[0].let {
                        oneParam.put(it.string, it.value)
                    }
                }
                ReportBehaveData(
                        action,
                        schoolIdn,
                        classIdn,
                        childIdn,
                        userId,
                        role,
                        gson.toJson(oneParam))
            }
        }
    }
}

/*
 * Defines the behaviour action codes and a one-call entry point that builds and uploads a report
 * through a new BehaveRepostUtils.
 */
@file:JvmName("BehaveRepostUtilsKt")

package com.bralelix.mellevel_teacher.behave_report

/**
 * 行为统计 action
 */

const val MAINPAGE = 100000//主页面
const val SHARECONTENT = 100100//分享本次浏览内容
const val WATCHEDCONTENT = 100101//查看分享内容
const val SHAREEDU = 100200//分享时机-新课堂菜单
const val SHAREACTVIE = 100300//分享时机-活动
const val SHAREARCHIVE = 100400//分享时机-档案

/**
 * 统计
 * @param extra 参数关键字与值
 */
fun reportBehaveAction(action: Int, vararg extra: ExtraBean) {
    // A new instance rereads the ids from preferences on every report.
    val behave = BehaveRepostUtils()
    val data: ReportBehaveData
    // Extras are spread into the call only when some were given.
    if (extra.isNotEmpty()) {
        data = behave.getUserBehaveAction(action, *extra)
    } else {
        data = behave.getUserBehaveAction(action)
    }
    behave.reportBehave(data)
}

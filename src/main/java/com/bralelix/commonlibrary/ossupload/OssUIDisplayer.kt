/*
 * Shows a progress overlay and toasts for uploads on top of an activity. The constructor inflates
 * the overlay once and adds it to the window's decor view. Each public method only builds a
 * Message with a `what` code and its arguments and posts it to a main-looper Handler, so callers
 * may run on any thread. handleMessage then does all the view work. Showing and hiding only toggle
 * the visibility of progressLayout; the overlay itself stays attached.
 */
package com.bralelix.commonlibrary.ossupload

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.bralelix.commonlibrary.R

//用于显示oss上传下载的界面提示
class OssUIDisplayer(activity: Activity) {
    /**
     * These are message `what` codes. They must stay distinct because handleMessage picks its
     * branch by comparing against each one in turn.
     */
    internal val UPLOADCOMPLETE = 1 //上传完成
    internal val UPLOADFAIL = 2 //上传错误
    internal val UPLOADPROGRESS = 3 //更新上传进度
    internal val UPLOADPROGRESSTEXT = 4 //更新上传进度文字
    internal val SHOW = 5//显示信息
    internal val CLOSE = 6//关闭信息
    internal val SHOWTOAST = 7//吐司

    /**
     * Root of the inflated overlay; every view the handler changes is looked up under it.
     */
    internal var linear: LinearLayout

    private val handler: Handler

    init {

        val window = activity.window
        // The cast throws ClassCastException if the decor view is not a FrameLayout. The inflate
        // call passes decor as parent with attachToRoot false, so it gets decor's layout params,
        // and addView then places it above the existing content.
        val decor = window.decorView as FrameLayout
        val inflate = LayoutInflater.from(activity)
        linear = inflate.inflate(R.layout.layout_oss_upload_progress, decor, false) as LinearLayout
        decor.addView(linear)
        // The handler is bound to the main looper, so view updates always run on the UI thread no
        // matter which thread posted them.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == UPLOADPROGRESS) {
                    val progressBar = linear.findViewById<View>(R.id.progressBar) as ProgressBar
                    // arg1 is applied as is; ProgressBar clamps it into 0..max.
                    progressBar.progress = msg.arg1
                } else if (msg.what == UPLOADPROGRESSTEXT) {
                    val cateGory = msg.obj.toString()
                    // An empty category hides the label; otherwise the label gets the text and is
                    // made visible.
                    if (TextUtils.isEmpty(cateGory)) {
                        val cate = linear.findViewById<View>(R.id.uploadCateGory) as TextView
                        cate.visibility = View.GONE
                    } else {
                        val cate = linear.findViewById<View>(R.id.uploadCateGory) as TextView
                        cate.text = cateGory
                        val cate1 = linear.findViewById<View>(R.id.uploadCateGory) as TextView
                        cate1.visibility = View.VISIBLE
                    }
                    val setTextProgress = linear.findViewById<View>(R.id.uploadProgress) as TextView
                    // Shows index/count; for example, arg1 2 and arg2 5 give "上传中。。。2/5".
                    setTextProgress.text = "上传中。。。" + msg.arg1.toString() + "/" + msg.arg2.toString()
                } else if (msg.what == UPLOADCOMPLETE) {
                    val isContinueUpload = msg.arg1
                    // A value of 1 means more uploads follow, so the overlay stays. Any other
                    // value (uploadComplete sends 2) posts a separate CLOSE message through
                    // closeProgress.
                    if (isContinueUpload != 1) {
                        closeProgress()
                    }
                } else if (msg.what == UPLOADFAIL) {
                } else if (msg.what == SHOW) {
                    val lay = linear.findViewById<View>(R.id.progressLayout) as LinearLayout
                    lay.visibility = View.VISIBLE
                } else if (msg.what == CLOSE) {
                    val lay = linear.findViewById<View>(R.id.progressLayout) as LinearLayout
                    lay.visibility = View.GONE
                } else if (msg.what == SHOWTOAST) {
                    val message = msg.obj.toString()
                    // The toast uses the activity captured by the constructor.
                    Toast.makeText(activity,message, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    fun showToast(message : String?){
        val msg = Message.obtain(handler, SHOWTOAST)
        msg.obj = message
        msg.sendToTarget()
    }
    fun showProgress(){
        val msg = Message.obtain(handler, SHOW)
        msg.sendToTarget()
    }

    fun closeProgress(){

        val msg = Message.obtain(handler, CLOSE)
        msg.sendToTarget()
    }

    /**
     * 上传完成后要执行的操作
     *
     * @param isContinueUpload 是否继续上传
     */
    fun uploadComplete(isContinueUpload: Boolean) {
        val msg = Message.obtain(handler, UPLOADCOMPLETE)
        if (isContinueUpload)
            // true maps to 1, which keeps the overlay; false maps to 2, which closes it once
            // handled.
            msg.arg1 = 1
        else
            msg.arg1 = 2
        msg.sendToTarget()
    }
    /**
     * 更新百分比
     *
     * @param progress
     */
    fun uploadProgress(progress: Int) {
        val msg = Message.obtain(handler, UPLOADPROGRESS)
        msg.arg1 = progress
        msg.sendToTarget()
    }

    /**
     * 设定上传类别和总数
     *
     * @param index    当前序号
     * @param count    总数
     * @param category 上传类别
     */
    fun uploadProgressText(index: Int,count:Int, category: String) {
        // This message only changes the label texts; the progress bar value is not touched.
        val msg = Message.obtain(handler, UPLOADPROGRESSTEXT)
        msg.arg1 = index
        msg.arg2 = count
        msg.obj = category
        msg.sendToTarget()
    }

    fun uploadProgress(progress: String) {
        val msg = Message.obtain(handler, UPLOADPROGRESS)
        // toInt throws NumberFormatException for non-numeric input: "42" gives 42, but "42%"
        // throws, and then nothing is sent.
        msg.arg1 = progress.toInt()
        msg.sendToTarget()
    }

    /**
     * 上传失败要执行的操作
     */
    fun uploadFail() {
        val msg = Message.obtain(handler, UPLOADFAIL)
        msg.sendToTarget()
    }
}

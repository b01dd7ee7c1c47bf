/*
 * Shows a full-screen, non-cancellable dialog with an image that Glide loads from the url stored
 * under the "ad" argument. Tapping the image dismisses the dialog and runs the registered
 * callback, while the cancel view only dismisses it. newInstance reuses the fragment found under
 * the class-name tag in the activity's fragment manager, or creates one. In both cases it replaces
 * the arguments with the new url.
 */
package com.bralelix.commonlibrary.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bralelix.commonlibrary.R
import com.bralelix.commonlibrary.view.CornerImageView

class AdvertDialogFragment : DialogFragment() {
    /**
     * Stays null until setOnClickListener is called, and the image tap invokes it with !!. The
     * callback must therefore be set before the image can be tapped.
     */
    private var callBack:(()->Unit)?=null
    internal lateinit var dialog: Dialog
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val  viewDialog = inflater.inflate(R.layout.layout_advert_dialog, container, false)
        dialog = getDialog()
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the next line, this stops back presses and outside touches from closing
        // the dialog, which leaves the image and the cancel view as the only ways out.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        val url:String = arguments!!.get("ad") as String
        Glide.with(activity!!).load(url).into(viewDialog.findViewById<CornerImageView>(R.id.iv_ad_show))
        viewDialog.findViewById<CornerImageView>(R.id.iv_ad_show).setOnClickListener {
            dismiss()
            callBack!!.invoke()
        }
        viewDialog.findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        return viewDialog
    }

    fun setOnClickListener(callback: ()->Unit){
        callBack = callback
    }

    fun close() {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = getDialog()
        val mWindow: Window = dialog.window
        mWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val  params = mWindow.attributes
        params.gravity = Gravity.CENTER
         // Width and height are both set to MATCH_PARENT, so the transparent window covers the
         // whole screen and the layout decides where the image sits.
         params.width = WindowManager.LayoutParams.MATCH_PARENT//设置dialog宽度
         params.height = WindowManager.LayoutParams.MATCH_PARENT//设置dialog高度
        mWindow.attributes = params
    }
    companion object {
        fun newInstance(context: AppCompatActivity,url: String): AdvertDialogFragment? {
            val tag = AdvertDialogFragment::class.java.name
            var fragment = context.supportFragmentManager.findFragmentByTag(tag)
            return if (fragment == null) {
                // Creates the fragment by class name through Fragment.instantiate, which needs the
                // no-argument constructor.
                fragment = Fragment.instantiate(context,tag)
                val bundle = Bundle()
                bundle.putString("ad", url)
                fragment.arguments = bundle
                fragment as AdvertDialogFragment
            } else {
                val bundle = Bundle()
                bundle.putString("ad", url)
                fragment.arguments = bundle

                fragment as AdvertDialogFragment

            }
        }
    }
}

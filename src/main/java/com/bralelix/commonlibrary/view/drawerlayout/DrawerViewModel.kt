/*
 * Manages a right-hand filter drawer. It keeps the chosen criteria (start and end time, a related
 * choice, a tag, and publisher text read live from its EditText), wires the drawer's views to
 * update them, and sends a ScreenBean to the host's CallBack when the user confirms or resets. The
 * host supplies time strings through conditionScreen and tag labels through loadTags. Listeners
 * read callBack only when they fire, so taps before setCallBackListener do nothing. After each
 * edit, verifyResetState recomputes isResetState, which tells the host whether no criteria are
 * set.
 */
package com.bralelix.commonlibrary.view.drawerlayout

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.google.android.flexbox.FlexboxLayout
import com.bralelix.commonlibrary.R

import java.text.SimpleDateFormat

/**
 * 配置侧边栏筛选
 */
class DrawerViewModel(
        drawerView: View, drawerLayout: DrawerLayout, context: Activity, showArchive: Boolean) {
    /**
     * Stored as nullable, though the constructor always passes non-null values.
     */
    private var context: Activity? = null
    private var drawerView: View? = null
    private var drawerLayout: DrawerLayout? = null
    private var callBack: CallBack? = null
    /**
     * Empty means unset. When set, it must match "yyyy/MM/dd HH:mm:ss", because timeComplete
     * parses it with that pattern.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * 0 means all, 1 unrelated and 2 related, set from rg_screen_archive.
     */
    private var related = 0
    /**
     * Holds either the label of the checked tag CheckBox or the text typed in et_screen_tag,
     * whichever changed last.
     */
    private var tag = ""
    /**
     * Holds the tag CheckBoxes built by loadTags, so that only one can be checked and reset can
     * clear them all.
     */
    private var checkBoxList: MutableList<CheckBox> = arrayListOf()
    /**
     * True when every criterion is at its default. It is passed to the host in each ScreenBean.
     */
    private var isResetState = false

    init {
        startTime = ""
        endTime = ""
        tag = ""
        this.drawerLayout = drawerLayout
        this.context = context
        this.drawerView = drawerView
        // Same visibility rule as showArchive(). When the archive row is hidden, related stays at
        // "all".
        when {
            showArchive -> {
                drawerView.findViewById<TextView>(R.id.tv_screen_archive).visibility = View.VISIBLE
                drawerView.findViewById<RadioGroup>(R.id.rg_screen_archive).visibility = View.VISIBLE
            }
            !showArchive -> {
                drawerView.findViewById<TextView>(R.id.tv_screen_archive).visibility = View.GONE
                drawerView.findViewById<RadioGroup>(R.id.rg_screen_archive).visibility = View.GONE
                //不显示归档状态默认选择全部
                related = 0
            }
        }
        //初始化侧边筛选样式与事件
        val mToggle = ActionBarDrawerToggle(context, drawerLayout, R.string.open, R.string.close)
        // Syncs the toggle with the drawer's current open state, then registers it so it follows
        // later opens and closes.
        mToggle.syncState()
        drawerLayout.addDrawerListener(mToggle)
        initEvent(drawerView)
        checkBoxList = arrayListOf()

        // A new drawer has no criteria set, so it starts in the reset state.
        isResetState = true
    }

    /** 初始化点击paddig */
    fun initPadding(drawerView: View) {
        // init does not call this, so the host applies these paddings itself. Each side is 10dp
        // converted to pixels by toDp.
        drawerView.findViewById<LinearLayout>(R.id.time_start).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
        drawerView.findViewById<LinearLayout>(R.id.time_end).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
        drawerView.findViewById<LinearLayout>(R.id.ll_screen_publisher).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
        drawerView.findViewById<LinearLayout>(R.id.ll_screen_tag).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))

        drawerView.findViewById<RadioButton>(R.id.rb_all).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
        drawerView.findViewById<RadioButton>(R.id.rb_unrelated).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
        drawerView.findViewById<RadioButton>(R.id.rb_related).setPadding(toDp(10f), toDp(10f), toDp(10f), toDp(10f))
    }

    /**
     * 初始化事件
     */
    fun initEvent(drawerView: View) {
        //筛选
        drawerView.findViewById<TextView>(R.id.tv_positive).setOnClickListener {
            // timeComplete passes true only when both times are set and the end is before the
            // start. Otherwise it passes false or "", so only that case shows the error and keeps
            // the drawer open.
            timeComplete {
                if (it is Boolean && it) {
                    Toast.makeText(context?.application, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show()
                } else {
                    closeDrawer()
                    // Publisher is read from the EditText at tap time, because it is not kept in a
                    // field.
                    callBack?.callBack(
                            ScreenBean(
                                    startTime,
                                    endTime,
                                    drawerView.findViewById<EditText>(R.id.et_screen_publisher).text.toString(),
                                    related,
                                    tag,
                                    isResetState))
                }
            }
        }
        //开始时间
        drawerView.findViewById<LinearLayout>(R.id.time_start).setOnClickListener {
            // The host picks a time and returns it asynchronously through this lambda. The label
            // shows only the first 10 characters, the yyyy/MM/dd part. A value of 10 or fewer
            // characters is still stored, but the label reverts to the placeholder.
            callBack?.conditionScreen {
                startTime = it
                if (startTime.length > 10) {
                    drawerView.findViewById<TextView>(R.id.tv_time_start).text = startTime.substring(0, 10)
                } else {
                    drawerView.findViewById<TextView>(R.id.tv_time_start).text = "输入开始时间"
                }
                verifyResetState()
            }
        }
        //结束时间
        drawerView.findViewById<LinearLayout>(R.id.time_end).setOnClickListener {
            callBack?.conditionScreen {
                endTime = it
                if (endTime.length > 10) {
                    drawerView.findViewById<TextView>(R.id.tv_time_end).text = endTime.substring(0, 10)
                } else {
                    drawerView.findViewById<TextView>(R.id.tv_time_end).text = "输入截止时间"
                }
                verifyResetState()
            }
        }
        //是否相关
        drawerView.findViewById<RadioGroup>(R.id.rg_screen_archive).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all -> {
                    related = 0
                }
                R.id.rb_unrelated -> {
                    related = 1
                }
                R.id.rb_related -> {
                    related = 2
                }
            }
            verifyResetState()
        }
        //重置
        drawerView.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Each step here also fires other listeners. Checking rb_all runs the RadioGroup
            // listener, setText("") runs both TextWatchers (clearing tag), and unchecking boxes
            // runs their listeners. isResetState is then forced to true.
            startTime = ""
            drawerView.findViewById<TextView>(R.id.tv_time_start).text = "输入开始时间"
            endTime = ""
            drawerView.findViewById<TextView>(R.id.tv_time_end).text = "输入截止时间"
            related = 0
            drawerView.findViewById<RadioButton>(R.id.rb_all).isChecked = true
            drawerView.findViewById<EditText>(R.id.et_screen_publisher).setText("")
            drawerView.findViewById<EditText>(R.id.et_screen_tag).setText("")
            isResetState = true
            for (i in checkBoxList) {
                i.isChecked = false
            }
            tag = ""
            closeDrawer()
            // Fires at once with default criteria, so the host can refresh without a separate
            // confirm tap. The tag comes from the now-empty et_screen_tag.
            callBack?.callBack(
                    ScreenBean(
                            startTime,
                            endTime,
                            drawerView.findViewById<EditText>(R.id.et_screen_publisher).text.toString(),
                            related,
                            drawerView.findViewById<EditText>(R.id.et_screen_tag).text.toString(),
                            isResetState))
        }
        //筛选和重置状态切换
        drawerView.findViewById<EditText>(R.id.et_screen_publisher).addTextChangedListener(object : TextWatcher {
            /** 改变*/
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /** 改变前*/
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            /** 改变后*/
            override fun afterTextChanged(s: Editable?) {
                // Publisher text is not stored. Only the reset state is recomputed.
                verifyResetState()
            }
        })
        drawerView.findViewById<EditText>(R.id.et_screen_tag).addTextChangedListener(object : TextWatcher {
            /** 改变*/
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            /** 改变前*/
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            /** 改变后*/
            override fun afterTextChanged(s: Editable?) {
                // Typing here replaces any tag chosen by a CheckBox.
                tag = drawerView.findViewById<EditText>(R.id.et_screen_tag).text.toString()
                verifyResetState()
            }
        })
    }

    /** 打开侧边筛选*/
    fun openDrawer() {
        drawerLayout?.openDrawer(Gravity.END)
    }

    /** 关闭侧边筛选 */
    fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.END)
    }

    /** 侧边动态加载标签*/
    fun loadTags() {
        //侧边标签加载
        callBack?.loadTags {
            // An empty list hides the tag area. Each call appends new boxes and does not remove
            // existing ones.
            if (it.size > 0) {
                for (index in it.indices) {
                    val checkBox: CheckBox = CheckBox(context)
                    checkBox.text = it[index]
                    checkBox.textSize = 12f
                    // A BitmapDrawable with no bitmap removes the standard check mark, so
                    // selection shows only through the background and text colour selectors.
                    checkBox.buttonDrawable = BitmapDrawable(null as Bitmap?)
                    checkBox.setTextColor(context?.resources?.getColorStateList(R.color.shape_color_selector_checkbox))
                    checkBox.background = ContextCompat.getDrawable(context!!, R.drawable.shape_selector_checkbox)
                    checkBox.setPadding(toDp(10f), toDp(5f), toDp(10f), toDp(5f))
                    // The view tag is what the single-select loop compares. Two boxes with the
                    // same label share a tag, so checking one does not uncheck the other.
                    checkBox.tag = it[index]
                    checkBox.isChecked = false
                    drawerView?.findViewById<FlexboxLayout>(R.id.flexBox)?.addView(checkBox)
                    checkBoxList.add(checkBox)
                    (checkBox.layoutParams as FlexboxLayout.LayoutParams).also {
                        it.topMargin = 5
                        it.bottomMargin = 5
                        it.leftMargin = 10
                        it.rightMargin = 10
                        checkBox.layoutParams = it
                    }
                    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        when (isChecked) {
                            true -> {
                                // Unchecking the other boxes fires their listeners with false,
                                // which sets tag to "". That is why tag is assigned after this
                                // loop: so it ends as this box's label.
                                for (i in checkBoxList) {
                                    if (i.tag != buttonView.tag) {
                                        i.isChecked = false
                                    }
                                }
                                tag = checkBox.text.toString()
                            }
                            false -> {
                                // Unchecking the selected box clears tag, even if text was typed
                                // into et_screen_tag.
                                tag = ""
                                Log.d("DrawerView", tag + "清除tag,等待重新加载")
                            }
                        }
                        verifyResetState()
                        Log.d("DrawerView", tag)
                    }
                }
                drawerView?.findViewById<FlexboxLayout>(R.id.flexBox)?.visibility = View.VISIBLE
            } else {
                drawerView?.findViewById<FlexboxLayout>(R.id.flexBox)?.visibility = View.GONE
            }
        }
    }

    /** 是否显示是否归档*/
    fun showArchive(showArchive: Boolean) {
        // When hiding, only the related field is reset to 0. The radio selection is left as it is.
        when {
            showArchive -> {
                drawerView?.findViewById<TextView>(R.id.tv_screen_archive)?.visibility = View.VISIBLE
                drawerView?.findViewById<RadioGroup>(R.id.rg_screen_archive)?.visibility = View.VISIBLE
            }
            !showArchive -> {
                drawerView?.findViewById<TextView>(R.id.tv_screen_archive)?.visibility = View.GONE
                drawerView?.findViewById<RadioGroup>(R.id.rg_screen_archive)?.visibility = View.GONE

                //不显示归档状态默认选择全部
                related = 0
            }
        }
    }

    /** 验证侧边筛选的状态,切换筛选与重置的状态*/
    private fun verifyResetState() {
        // True only if both times are empty, publisher text is empty, rb_all is checked and tag is
        // empty. Publisher and rb_all are read from the views, not from fields.
        isResetState = startTime == ""
                && endTime == ""
                && drawerView?.findViewById<EditText>(R.id.et_screen_publisher)?.text.toString() == ""
                && drawerView?.findViewById<RadioButton>(R.id.rb_all)?.isChecked!!
                && tag == ""
    }

    /** 设置回调*/
    fun setCallBackListener(callBack: CallBack) {
        this.callBack = callBack
    }

    /** 转换dp*/
    private fun toDp(value: Float): Int {
        // Converts dp to pixels using the display density. With density 2.0, 10f becomes 20. toInt
        // truncates any fraction.
        val metrics = context?.resources?.displayMetrics
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics)
        return dp.toInt()
    }

    /** 时间*/
    private fun timeComplete(param: (Any) -> Unit) {
        // If either time is empty, the result is "", which the confirm handler treats as valid.
        // SimpleDateFormat.parse throws ParseException if a stored time does not match the
        // pattern.
        if (!TextUtils.isEmpty(startTime) and !TextUtils.isEmpty(endTime)) {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // Equal times count as valid. An end time one second before the start gives -1000 ms,
            // so the result is true.
            if (sdf.parse(endTime).time - sdf.parse(startTime).time >= 0) {
                param(false)
            } else {
                param(true)
            }

        } else {
            param("")
        }
    }

    /**
     * Implemented by the host. loadTags and conditionScreen hand data back through their lambdas,
     * and callBack receives the final criteria.
     */
    interface CallBack {
        /** 加载标签*/
        fun loadTags(conditionTags: (MutableList<String>) -> Unit)

        /** 筛选回调*/
        fun callBack(screenBean: ScreenBean)

        /** 筛选开始*/
        fun conditionScreen(condit: (String) -> Unit)
    }
}

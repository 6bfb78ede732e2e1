/*
 * A row view with a title and a value text. The constructor reads the title and a value text color
 * from UserItemStyle XML attributes and applies them once. After that, callers fill the value with
 * setData or setValue and toggle an arrow icon with setArrowVisible.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.base.utils.android.views.iconStart
import com.android.base.utils.android.views.iconStartDrawable
import com.android.base.utils.android.views.onClick
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.item_user_info.view.*

class UserInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    private var title: String? = null
    private var textColorRes: Int = 0

    init {
        inflate(context, R.layout.item_user_info, this)

        // The typed array is recycled right after both attributes are copied into fields, so it is
        // not read again after that point.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserItemStyle)
        title = a.getString(R.styleable.UserItemStyle_app_text_title)
        // 0 means no color attribute was given, and the layout's own text color then stays.
        textColorRes = a.getResourceId(R.styleable.UserItemStyle_app_text_color, 0)
        a.recycle()

        // With no title attribute, the layout's own title text stays as it is.
        title?.let {
            tvTitle.text = it
        }
        if (textColorRes != 0) {
            tvValue.setTextColor(ColorUtils.getColor(textColorRes))
        }
    }

    fun setData(text: String, onClick: () -> Unit = {}) {
        tvValue.text = text
        // The default empty lambda lets a caller set only the text, while a click action is still
        // passed to tvValue.
        tvValue.onClick { onClick.invoke() }
    }

    /** Shows [text] as the row's value, leaving its click action as it is. */
    fun setValue(text: String) {
        tvValue.text = text
    }

    fun setArrowVisible(isShow: Boolean) {
        tvValue?.apply {
            if (isShow) {
                // The arrow is placed as a start-side icon on the value text; passing false clears
                // it with a null drawable.
                iconStart(R.drawable.icon_right_arrow_grey)
            } else {
                iconStartDrawable(null)
            }
        }
    }

}

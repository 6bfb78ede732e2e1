/*
 * A settings row whose title, icon and value color come from the SettingItemStyle XML attributes.
 * They are read once at construction, and the row offers no setters, so changes must go through
 * the layout attributes.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.item_setting_view.view.*

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {
    companion object {
        /**
         * 0 is never a valid resource id, so it marks "no icon given".
         */
        const val DEFAULT_ICON = 0
    }

    private var title: String? = null
    private var iconRes: Int = DEFAULT_ICON
    // Set at 282 to the attribute color or, when that attribute is missing, to font_f1.
    private var valueColor: Int = 0

    init {
        View.inflate(context, R.layout.item_setting_view, this)
        // The TypedArray is read completely and then recycled at 284, so it is not used after
        // that.
        context.obtainStyledAttributes(attrs, R.styleable.SettingItemStyle).also {
            title = it.getString(R.styleable.SettingItemStyle_app_item_title)
            iconRes = it.getResourceId(R.styleable.SettingItemStyle_app_item_src, DEFAULT_ICON)
            valueColor = it.getColor(R.styleable.SettingItemStyle_app_item_value_color,
                ColorUtils.getColor(R.color.font_f1))
            it.recycle()
        }

        // A missing title leaves the label's text from the inflated layout.
        title?.let {
            tvTitle.text = it
        }
        // With no icon attribute, the layout's own image stays in place.
        if (iconRes != DEFAULT_ICON) {
            ivIcon.setImageResource(iconRes)
        }
        tvValue.setTextColor(valueColor)
    }
}

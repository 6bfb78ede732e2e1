package com.app.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.base.R

/**
 * The title bar of the app's screens: a back button on the left, a title with an optional
 * subtitle (and a small arrow for a choice behind it) in the middle, a text and an icon button on
 * the right, and a divider line at the bottom. Style 0 is the light bar (white, dark text); the
 * other style is the dark one (transparent, white text).
 *
 * The screens call these members under many names; the aliases at the end map them onto the real
 * setters (u/C/t/n/s/q/b are the short names some screens use).
 */
class AppNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backView = WordImageView(context)
    /** The middle area (title and subtitle), e.g. to open a choice when it is tapped. */
    val titleArea = LinearLayout(context)
    private val titleView = TextView(context)
    private val subTitleView = TextView(context)
    private val subTitleArrow = ImageView(context)
    private val rightTextView = TextView(context)
    private val rightIconView = WordImageView(context)
    private val divider = View(context)
    private var style = 0
    private var backIconRes = 0

    init {
        val barHeight = dp(44)
        backView.apply {
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { (context as? android.app.Activity)?.onBackPressed() }
        }
        addView(backView, LayoutParams(dp(48), barHeight, Gravity.START or Gravity.TOP))

        titleView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            maxLines = 1
            gravity = Gravity.CENTER
        }
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        subTitleArrow.setImageResource(R.drawable.app_base_ic_arrow_down)
        val subTitleRow = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(subTitleView)
            addView(subTitleArrow)
        }
        subTitleView.visibility = View.GONE
        subTitleArrow.visibility = View.GONE
        titleArea.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(titleView)
            addView(subTitleRow)
        }
        addView(titleArea, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL or Gravity.TOP))

        rightTextView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(dp(12), 0, dp(12), 0)
            minWidth = dp(48)
            visibility = View.GONE
        }
        rightIconView.apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
        }
        val rightArea = LinearLayout(context).apply {
            addView(rightTextView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight))
            addView(rightIconView, LinearLayout.LayoutParams(dp(48), barHeight))
        }
        addView(rightArea, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.TOP))

        divider.setBackgroundColor(Color.parseColor("#FFEEEEEE"))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
        // The bar is as tall as its content plus the top padding.
        minimumHeight = barHeight
        setStyle(0)
        // The title a layout gives (android:title), for the screens that show and colour the middle title without setting its text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title)).run { setTitle(getText(0)); recycle() }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    // Title
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(resId: Int) = setTitle(if (resId == 0) "" else context.getString(resId))

    fun setTitleVisible(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleColorRes(colorRes: Int) = titleView.setTextColor(ContextCompat.getColor(context, colorRes))

    fun setTitleBold() = titleView.setTypeface(titleView.typeface, Typeface.BOLD)

    // Subtitle
    fun setSubTitle(subTitle: CharSequence?) {
        subTitleView.text = subTitle
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubTitleArrowVisible(visible: Boolean) {
        subTitleArrow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnSubTitleClickListener(listener: OnClickListener?) = titleArea.setOnClickListener(listener)

    // Back button
    fun setOnBackClickListener(listener: OnClickListener?) = backView.setOnClickListener(listener)

    /** The word drawn on a back button whose icon is a placeholder shape (WordImageView). */
    fun setLeftIconWord(word: CharSequence?) {
        backView.contentDescription = word
    }

    fun setBackVisible(visible: Boolean) {
        backView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The back button's icon; 0 is the style's own arrow. */
    fun setLeftIcon(iconRes: Int) {
        backIconRes = iconRes
        backView.setImageResource(if (iconRes != 0) iconRes else if (style == 0) R.drawable.app_base_icon_back_black else R.drawable.app_base_icon_back_white)
    }

    // Right side
    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
        rightTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightText(text: CharSequence?, listener: OnClickListener) {
        setRightText(text)
        setOnRightClickListener(listener)
    }

    fun setRightTextColorRes(colorRes: Int) = rightTextView.setTextColor(ContextCompat.getColor(context, colorRes))

    /** The right icon; 0 removes it. */
    fun setRightIcon(iconRes: Int) {
        rightIconView.setImageResource(iconRes)
        rightIconView.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
    }

    /** The word drawn on the right icon (WordImageView), the action's name. */
    fun setRightIconWord(word: CharSequence?) {
        rightIconView.contentDescription = word
    }

    fun setRightIconVisible(visible: Boolean) {
        rightIconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the whole right side. */
    fun setRightVisible(visible: Boolean) {
        (rightTextView.parent as View).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The same action for the right text and the right icon. */
    fun setOnRightClickListener(listener: OnClickListener?) {
        rightTextView.setOnClickListener(listener)
        rightIconView.setOnClickListener(listener)
    }

    fun setRightIconListener(listener: OnClickListener?) = rightIconView.setOnClickListener(listener)

    /** Enables or disables the right text and icon (a disabled one is dimmed). */
    fun setRightEnable(enabled: Boolean) {
        for (v in arrayOf<View>(rightTextView, rightIconView)) {
            v.isEnabled = enabled
            v.alpha = if (enabled) 1f else 0.4f
        }
    }

    /** Space above the bar for a transparent status bar (0 = none). */
    fun setTransitionHeight(height: Int) = setTopPadding(height)

    fun clearRightActions() {
        setRightText(null)
        setRightIcon(0)
    }

    // Look
    fun setBarBackgroundColor(color: Int) = setBackgroundColor(color)

    fun setDividerVisible(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 0: the light bar (white, dark text and arrow); any other: the dark one (transparent, white). */
    fun setStyle(style: Int) {
        this.style = style
        val textColor = if (style == 0) Color.parseColor("#FF222222") else Color.WHITE
        titleView.setTextColor(textColor)
        subTitleView.setTextColor(if (style == 0) Color.GRAY else Color.LTGRAY)
        rightTextView.setTextColor(textColor)
        setBackgroundColor(if (style == 0) Color.WHITE else Color.TRANSPARENT)
        setLeftIcon(backIconRes)
    }

    fun setLightMode(light: Boolean) = setStyle(if (light) 0 else 1)

    fun setTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

    /** Pads the bar by the status bar's height, for screens drawn behind the status bar. */
    fun handleStatusBarPadding() {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        setTopPadding(if (id != 0) resources.getDimensionPixelSize(id) else 0)
    }

    fun fitsStatusBarHeight(fits: Boolean) = if (fits) handleStatusBarPadding() else setTopPadding(0)

    /** Immersive: the bar lies under the status bar and pads itself by its height. */
    fun setImmersive(immersive: Boolean) = fitsStatusBarHeight(immersive)

    /** The black back arrow whatever the style (false: the white one). */
    fun setBlackStyleDrawable(black: Boolean) =
        setLeftIcon(if (black) R.drawable.app_base_icon_back_black else R.drawable.app_base_icon_back_white)

    /** With [fits], the side buttons keep a margin from the screen edges. */
    fun fitsIconMargin(fits: Boolean) {
        val margin = if (fits) dp(8) else 0
        setPadding(margin, paddingTop, margin, paddingBottom)
    }

    /** Lays the bar out again after its settings changed. */
    fun update() = requestLayout()

    // Other names of the members above, as the screens call them.
    var titleText: CharSequence?
        get() = titleView.text
        @JvmName("titleTextProperty") set(value) = setTitle(value)
    var titleTextAppearance: Int = 0
        set(value) {
            field = value
            setStyle(value)
        }
    var needBack: Boolean
        get() = backView.visibility == View.VISIBLE
        set(value) = setBackVisible(value)
    var showRightIcon: Boolean
        get() = rightIconView.visibility == View.VISIBLE
        set(value) = setRightIconVisible(value)
    var showTitleDivider: Boolean
        get() = divider.visibility == View.VISIBLE
        set(value) = setDividerVisible(value)
    var onRightClickListener: OnClickListener? = null
        @JvmName("onRightClickListenerProperty") set(value) {
            field = value
            setOnRightClickListener(value)
        }

    fun setTitleText(title: CharSequence?) = setTitle(title)
    fun setNavigationTitle(title: CharSequence?) = setTitle(title)
    fun setCenterText(title: CharSequence?) = setTitle(title)
    fun makeVisibleTitle(visibility: Int) = setTitleVisible(visibility == View.VISIBLE)
    fun hideTitle() = setTitleVisible(false)
    fun showMiddleTitle(colorRes: Int) {
        setTitleVisible(true)
        setTitleColorRes(colorRes)
    }
    fun textColor(colorRes: Int) = setTitleColorRes(colorRes)
    fun setTitleStyle(style: Int) = setStyle(style)
    fun showTextStyle() = setTitleBold()

    fun setModelName(subTitle: CharSequence?) = setSubTitle(subTitle)
    fun showModelSelector() = setSubTitleArrowVisible(true)
    fun setOnModelClickListener(listener: OnClickListener?) = setOnSubTitleClickListener(listener)

    fun setOnLeftClickListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setOnLeftClick(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setOnBackListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setBackClickListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setOnBackClick(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setNavigationListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setNavigationClickListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setOnNavigationBarClickListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setLeftIconListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setLeftImageClickListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun setListener(listener: OnClickListener?) = setOnBackClickListener(listener)
    fun backClick(listener: OnClickListener?) = setOnBackClickListener(listener)
    /** The back button closes the screen. */
    fun ntbBack() = setOnBackClickListener { (context as? android.app.Activity)?.onBackPressed() }

    fun setShowBack(visible: Boolean) = setBackVisible(visible)
    fun showBackIcon(visible: Boolean) = setBackVisible(visible)
    fun showBackButton(visible: Boolean = true) = setBackVisible(visible)
    fun setShowBackButton(visible: Boolean) = setBackVisible(visible)
    fun showLeftButton(visible: Boolean) = setBackVisible(visible)
    fun setLeftVisible(visible: Boolean) = setBackVisible(visible)
    fun setBackEnable(visible: Boolean) = setBackVisible(visible)
    fun backVisible(visible: Boolean) = setBackVisible(visible)
    fun makeVisibleBack(visible: Boolean) = setBackVisible(visible)
    fun setLeftDrawable(visible: Boolean) = setBackVisible(visible)
    fun setFlag(visible: Boolean) = setBackVisible(visible)
    fun showBack(visibility: Int) = setBackVisible(visibility == View.VISIBLE)
    fun setBackVisibility(visibility: Int) = setBackVisible(visibility == View.VISIBLE)
    fun setNavigationBarBackIcon(iconRes: Int) = setLeftIcon(iconRes)
    fun backIcon(iconRes: Int) = setLeftIcon(iconRes)
    fun setLeftDrawablePadding(padding: Int) = backView.setPadding(padding, padding, padding, padding)

    fun rightText(text: CharSequence?, listener: OnClickListener) = setRightText(text, listener)
    fun addBottomRightButton(text: CharSequence?, listener: OnClickListener) = setRightText(text, listener)
    fun changeRightText(text: CharSequence?) = setRightText(text)
    fun rightTextColor(colorRes: Int) = setRightTextColorRes(colorRes)
    fun rightIcon(iconRes: Int = 0) = setRightIcon(iconRes)
    fun makeRightIcon(iconRes: Int) = setRightIcon(iconRes)
    fun hideRightIcon() = setRightIconVisible(false)
    fun makeRightVisibility(visible: Boolean) = setRightVisible(visible)
    fun setShowRight(visible: Boolean) = setRightVisible(visible)
    fun showRightButton(visible: Boolean) = setRightVisible(visible)
    fun hideRightButton() = setRightVisible(false)

    fun setBgColor(color: Int) = setBarBackgroundColor(color)
    fun setBarColor(color: Int) = setBarBackgroundColor(color)
    fun setBarBackground(color: Int) = setBarBackgroundColor(color)
    fun setNavigationBarBackgroundColor(color: Int) = setBarBackgroundColor(color)
    fun setNavigationBarBackgroundTransparent(transparent: Boolean) {
        if (transparent) setBarBackgroundColor(Color.TRANSPARENT)
    }
    fun setNavigationBarColor(light: Boolean) = setLightMode(light)

    /** Shows or hides the whole bar. */
    fun show(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

    fun setLineVisible(visible: Boolean) = setDividerVisible(visible)
    fun showDivider(visible: Boolean) = setDividerVisible(visible)
    fun hideDivider() = setDividerVisible(false)
    fun hideBottomLine() = setDividerVisible(false)
    fun showTitleDivider() = setDividerVisible(true)

    fun setMode(style: Int) = setStyle(style)
    fun setBarStyle(style: Int) = setStyle(style)
    fun setNavigationStyle(style: Int) = setStyle(style)
    fun applyStyle() = setStyle(0)
    fun applyDefaultStyle() = setStyle(0)
    fun setupDefault() = setStyle(0)
}

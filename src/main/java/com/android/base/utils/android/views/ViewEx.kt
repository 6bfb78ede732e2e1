/*
 * Extension functions on View, TextView and EditText, plus ViewUtils, which wraps them as static
 * calls. Each behaviour lives in one core function: onClick keeps a per-listener timestamp to drop
 * fast repeat clicks, visibleOrGone and visibleOrInvisible set visibility, and setSize and
 * setBottomMargin edit layout params and assign them back. setSideDrawable rewrites one compound
 * drawable slot, and setTextWeight switches between a fake-bold stroke and a bold typeface. Every
 * other function forwards to one of these with fixed arguments, so changing a core function
 * changes all its aliases.
 */
package com.android.base.utils.android.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

/*
 * View helpers. Each job has one implementation (click with debounce, visibility, size, compound
 * drawables, text weight); the app calls them under many names, which all point at it.
 */

/** Clicks closer together than this to the last accepted one are dropped. */
const val CLICK_DEBOUNCE_MS = 500L

/** Sets a click listener that runs [block] at most once per [wait] ms, so a double tap acts once. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.onClick(wait: Long = CLICK_DEBOUNCE_MS, block: (T) -> Unit) {
    // One timestamp per onClick call, kept in the listener's closure; 0 means no click has been
    // accepted yet.
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        // With wait 500 and taps at 1000, 1300 and 1600 ms, 1000 runs, 1300 is dropped, and 1600
        // runs since 600 ≥ 500. Dropped taps do not move last, so the wait counts from the last
        // accepted tap.
        if (last == 0L || now - last >= wait) {
            last = now
            // The listener is on this view, so v is the receiver and the cast to T holds.
            block(v as T)
        }
    }
}

/**
 * Each alias below uses the default 500 ms wait and replaces any earlier click listener on the
 * view.
 */
fun <T : View> T.click(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setOnClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setClickListener(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.onDebouncedClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setOnDebouncedClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.debounceClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.debouncedClickListener(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.onSingleClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.singleClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setOnSingleClickListener(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickNoRepeat(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickSafe(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickAvoidFast(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickThrottleFirst(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickTrigger(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.clickWithHandler(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.hClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.vClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.onViewClick(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.onClicked(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.onClickWithAntiShake(block: (T) -> Unit) = onClick(block = block)
fun <T : View> T.setOnClickAction(block: (T) -> Unit) = onClick(block = block)

/** Dims the view while it is pressed; the touch still goes on to the click listener. */
fun View.applyPressEffect() {
    // Replaces any touch listener set before on the view.
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            // CANCEL covers a press that a parent takes over, so the view does not stay dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        // false leaves the event to the view, so pressed state and the click listener still work.
        false
    }
}

fun View.newClick() = applyPressEffect()

fun View.visibleOrGone(visible: Boolean) {
    // GONE frees the view's layout space; INVISIBLE below keeps it.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() = visibleOrGone(true)
fun View.gone() = visibleOrGone(false)

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE
/**
 * An INVISIBLE view is neither visible nor gone by these checks.
 */
fun View.isGone(): Boolean = visibility == View.GONE

fun View.show(visible: Boolean = true) = visibleOrGone(visible)
fun View.hide() = gone()
fun View.fVisible() = visible()
/**
 * These no-argument forms always show the view.
 */
fun View.setVisibility() = visible()
fun View.setStatusVisible() = visible()
fun View.setStatusGone() = gone()
fun View.setup() = visible()
fun View.setVisible(visible: Boolean) = visibleOrGone(visible)
fun View.setViewVisible(visible: Boolean) = visibleOrGone(visible)
fun View.setVisibleIf(visible: Boolean) = visibleOrGone(visible)
fun View.visibleIf(visible: Boolean) = visibleOrGone(visible)
fun View.showIf(visible: Boolean) = visibleOrGone(visible)
fun View.showGone(visible: Boolean) = visibleOrGone(visible)
fun View.showOrHide(visible: Boolean) = visibleOrGone(visible)
fun View.showSkip(visible: Boolean) = visibleOrGone(visible)
fun View.showView(visible: Boolean) = visibleOrGone(visible)
fun View.visibleView(visible: Boolean) = visibleOrGone(visible)
fun View.applyVisibility(visible: Boolean) = visibleOrGone(visible)
fun View.changeVisible(visible: Boolean) = visibleOrGone(visible)
/**
 * These read only this view's own flag, not whether a parent is hidden or the view is attached.
 */
fun View.isShowing(): Boolean = isVisible()
fun View.isDisplayed(): Boolean = isVisible()
fun View.isViewVisible(): Boolean = isVisible()

/** Sets the layout size; a negative value keeps that side as it is. */
fun View.setSize(width: Int, height: Int) {
    // A view without params gets WRAP_CONTENT on both sides before the given sides are set.
    // MATCH_PARENT and WRAP_CONTENT are negative constants, so they count as keep here; only exact
    // sizes of 0 or more are written.
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    if (width >= 0) params.width = width
    if (height >= 0) params.height = height
    // Assigning layoutParams again is what asks for a new layout; changing the fields alone does
    // not.
    layoutParams = params
}

fun View.resize(width: Int, height: Int) = setSize(width, height)
/**
 * -1 keeps the height as it is.
 */
fun View.setWidth(width: Int) = setSize(width, -1)
fun View.setHeight(height: Int) = setSize(-1, height)
fun View.setLayoutHeight(height: Int) = setHeight(height)
fun View.fixHeight(height: Int) = setHeight(height)

/**
 * Always a new object: the existing width, height and, for margin params, margins are copied, but
 * the result is only a plain MarginLayoutParams.
 */
fun View.newMarginLayoutParams(): ViewGroup.MarginLayoutParams = when (val params = layoutParams) {
    is ViewGroup.MarginLayoutParams -> ViewGroup.MarginLayoutParams(params)
    null -> ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    else -> ViewGroup.MarginLayoutParams(params)
}

fun View.setBottomMargin(margin: Int) {
    val params = layoutParams
    // Margin params are changed in place and others are swapped for a margin copy; either way the
    // assignment triggers a relayout.
    layoutParams = if (params is ViewGroup.MarginLayoutParams) {
        params.apply { bottomMargin = margin }
    } else {
        newMarginLayoutParams().apply { bottomMargin = margin }
    }
}

/** Puts [drawable] on one side of the text (0 start, 1 top, 2 end, 3 bottom), keeping the others. */
fun TextView.setSideDrawable(side: Int, drawable: Drawable?) {
    // A four-slot array in start, top, end, bottom order; a side outside 0..3 throws
    // ArrayIndexOutOfBoundsException.
    val drawables = compoundDrawablesRelative
    // setCompoundDrawablesRelative needs bounds already set on the drawable, so they are set to
    // its intrinsic size; the other slots keep theirs.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    drawables[side] = drawable
    setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}

/**
 * Resource 0 gives null, which clears that side.
 */
private fun TextView.drawable(res: Int): Drawable? = if (res == 0) null else ContextCompat.getDrawable(context, res)

/**
 * Slot 0 is start, so on a right-to-left layout this icon is on the right.
 */
fun TextView.setLeftDrawable(res: Int) = setSideDrawable(0, drawable(res))
fun TextView.iconStart(res: Int) = setLeftDrawable(res)
fun TextView.updateLeftIcon(res: Int) = setLeftDrawable(res)
fun TextView.iconStartDrawable(drawable: Drawable?) = setSideDrawable(0, drawable)
fun TextView.setRightDrawable(drawable: Drawable?) = setSideDrawable(2, drawable)
fun TextView.setRightDrawableRes(res: Int) = setSideDrawable(2, drawable(res))
fun TextView.setBottomDrawable(res: Int) = setSideDrawable(3, drawable(res))

/** Text weight: 0 normal, 1 medium (stroked), 2 or more bold. */
fun TextView.setTextWeight(weight: Int = 1) {
    // weight 1 strokes the normal face; weight 2 or more switches the typeface to bold and turns
    // the stroke off; 0 or less clears both.
    paint.isFakeBoldText = weight == 1
    typeface = Typeface.create(typeface, if (weight >= 2) Typeface.BOLD else Typeface.NORMAL)
    // A paint flag change alone does not redraw the view.
    invalidate()
}

/**
 * The default weight is 1, so each no-argument name below gives the medium stroke, not bold.
 */
fun TextView.setTextStyle(weight: Int) = setTextWeight(weight)
fun TextView.applyStyle() = setTextWeight()
fun TextView.applyTextStyle() = setTextWeight()
fun TextView.applyDigitStyle() = setTextWeight()
fun TextView.beBoldText() = setTextWeight()
fun TextView.setTextBold() = setTextWeight()
fun TextView.setupText() = setTextWeight()

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    // The text is set even when it is null or empty, then the view is hidden as GONE.
    this.text = text
    visibleOrGone(!text.isNullOrEmpty())
}

fun EditText.configureInput() {
    // Replaces all input type bits, dropping any number or password flags set before.
    inputType = InputType.TYPE_CLASS_TEXT
}

fun EditText.configureMultiline() {
    // Adds the multi-line flag to the current type; isSingleLine false then lets the text wrap.
    inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    isSingleLine = false
}

/** The same helpers for Java-style callers: `ViewUtils.gone(view)`. */
object ViewUtils {
    /**
     * Each call installs a new listener with its own debounce state and the default 500 ms wait.
     */
    @JvmStatic fun <T : View> onClick(view: T, listener: (T) -> Unit) = view.onClick(block = listener)
    @JvmStatic fun <T : View> setOnClick(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setClickListener(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setOnClickListener(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> onDebouncedClick(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setDebouncedClickListener(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setClickAction(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> onClickLite(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setOnSingleClickListener(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun <T : View> setSafeClickListener(view: T, block: (T) -> Unit) = view.onClick(block = block)
    @JvmStatic fun applyPressEffect(view: View) = view.applyPressEffect()

    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun <T : View> show(view: T) = view.visible()
    @JvmStatic fun show(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun <T : View> hide(view: T) = view.gone()
    /**
     * hide true makes the view GONE.
     */
    @JvmStatic fun hideIf(view: View, hide: Boolean) = view.visibleOrGone(!hide)
    @JvmStatic fun visibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun setVisibleOrGone(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun visibleIf(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun showOrHide(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun visibleOrInvisible(view: View, visible: Boolean) = view.visibleOrInvisible(visible)
    @JvmStatic fun isVisible(view: View): Boolean = view.isVisible()
    @JvmStatic fun isGone(view: View): Boolean = view.isGone()
    /**
     * True while the view is attached to a window.
     */
    @JvmStatic fun isAlive(view: View): Boolean = view.isAttachedToWindow
    @JvmStatic fun setUp(view: View) = view.visible()

    @JvmStatic fun setHeight(view: View, height: Int) = view.setHeight(height)
    @JvmStatic fun setWidth(view: View, width: Int) = view.setWidth(width)
    @JvmStatic fun setSize(view: View, width: Int, height: Int) = view.setSize(width, height)

    /**
     * setDrawable puts the icon at start; setTextDrawable puts it at end.
     */
    @JvmStatic fun setDrawable(view: TextView, res: Int) = view.setLeftDrawable(res)
    @JvmStatic fun setTextDrawable(view: TextView, res: Int) = view.setRightDrawableRes(res)
    @JvmStatic fun setDrawableBottom(view: TextView, res: Int) = view.setBottomDrawable(res)
    @JvmStatic fun setBottomDrawable(view: TextView, res: Int) = view.setBottomDrawable(res)
    /**
     * Sets the same drawable on all four sides; null clears every side.
     */
    @JvmStatic fun removeDrawable(view: TextView, drawable: Drawable?) =
        view.setCompoundDrawablesRelative(drawable, drawable, drawable, drawable)

    /**
     * The names without a weight apply weight 1, the medium stroke.
     */
    @JvmStatic fun setFontWeight(view: TextView, weight: Int) = view.setTextWeight(weight)
    @JvmStatic fun setTextStyle(view: TextView, weight: Int) = view.setTextWeight(weight)
    @JvmStatic fun setMediumBold(view: TextView) = view.setTextWeight()
    @JvmStatic fun setBold(view: TextView) = view.setTextWeight()
    @JvmStatic fun makeTextFakeBold(view: TextView) = view.setTextWeight()
    @JvmStatic fun styleText(view: TextView) = view.setTextWeight()
    @JvmStatic fun applyBoldStyle(view: TextView) = view.setTextWeight()
    @JvmStatic fun applyStyle(view: TextView) = view.setTextWeight()
    @JvmStatic fun applyTextStyle(view: TextView) = view.setTextWeight()
    @JvmStatic fun setLines(view: TextView) = view.setTextWeight()
    @JvmStatic fun setFade(view: TextView) = view.setTextWeight()
    /**
     * A null view does nothing.
     */
    @JvmStatic fun setTypeface(view: TextView?) = view?.setTextWeight()

    /**
     * A dialog keeps one dismiss listener, so this replaces any set before.
     */
    @JvmStatic fun onDismiss(dialog: Dialog, block: () -> Unit) = dialog.setOnDismissListener { block() }
    @JvmStatic fun setOnDismiss(dialog: Dialog, block: () -> Unit) = onDismiss(dialog, block)
    @JvmStatic fun doOnDismiss(dialog: Dialog, listener: DialogInterface.OnDismissListener) =
        dialog.setOnDismissListener(listener)
}

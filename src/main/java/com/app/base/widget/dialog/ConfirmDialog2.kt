package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A dialog with a title, a message and a cancel and a positive button. The positive button runs
 * its action with the dialog and then closes it; cancel only closes it. A setup function fills it
 * before it shows (see [showConfirmDialog]).
 */
open class ConfirmDialog2(context: Context) : BaseDialog(context, false, 0) {

    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val negativeButton = TextView(context)
    private val positiveButton = TextView(context)
    private var positiveAction: ((Dialog) -> Unit)? = null
    private var negativeAction: ((Dialog) -> Unit)? = null

    init {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        titleView.apply {
            textSize = 17f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        messageView.apply {
            textSize = 15f
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            setPadding(0, padding / 2, 0, padding)
        }
        negativeButton.apply {
            text = "取消"
            setTextColor(Color.GRAY)
            setOnClickListener {
                negativeAction?.invoke(this@ConfirmDialog2)
                dismiss()
            }
        }
        positiveButton.apply {
            text = "确定"
            setTextColor(Color.rgb(0x33, 0x66, 0xFF))
            setOnClickListener {
                positiveAction?.invoke(this@ConfirmDialog2)
                dismiss()
            }
        }
        val buttons = LinearLayout(context)
        for (button in listOf(negativeButton, positiveButton)) {
            button.textSize = 16f
            button.gravity = Gravity.CENTER
            button.setPadding(0, padding / 2, 0, padding / 2)
            buttons.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
            addView(titleView)
            addView(messageView)
            addView(buttons)
        }
        setContentView(root)
        setWidthPercent(0.8f)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }

    fun setPositiveText(text: CharSequence?) {
        positiveButton.text = text
    }

    fun setNegativeText(text: CharSequence?) {
        negativeButton.text = text
    }

    fun setOnPositiveClick(action: (Dialog) -> Unit) {
        positiveAction = action
    }

    // Other names of the setters above.
    fun setTitleColor(color: Int) = titleView.setTextColor(color)

    /** The cancel button's action; the dialog closes after it. */
    fun setNegativeClick(action: (Dialog) -> Unit) = setOnNegativeClick(action)

    fun setTitleText(title: CharSequence?) = setTitle(title)
    fun setContent(message: CharSequence?) = setMessage(message)
    fun setContentText(message: CharSequence?) = setMessage(message)
    fun setMessageText(message: CharSequence?) = setMessage(message)
    fun setConfirmText(text: CharSequence?) = setPositiveText(text)
    fun setPositiveListener(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun setPositiveClickListener(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun setPositiveAction(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun setPositiveClick(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun setOnConfirm(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun setConfirm(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun positiveButton(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun rightButtonListener(action: (Dialog) -> Unit) = setOnPositiveClick(action)
    fun title(title: CharSequence?) = setTitle(title)
    fun content(message: CharSequence?) = setMessage(message)

    fun setOnNegativeClick(action: (Dialog) -> Unit) {
        negativeAction = action
    }

    fun setNegativeListener(action: (Dialog) -> Unit) = setOnNegativeClick(action)
    fun negativeButton(action: (Dialog) -> Unit) = setOnNegativeClick(action)

    fun setCancelableTouchOutside(cancelable: Boolean) = setCanceledOnTouchOutside(cancelable)

    // The same settings written as properties (`title = ...`, `positiveText = ...`).
    var title: CharSequence?
        @JvmName("titleValue") get() = titleView.text
        @JvmName("titleValue") set(value) = setTitle(value)
    var message: CharSequence?
        @JvmName("messageValue") get() = messageView.text
        @JvmName("messageValue") set(value) = setMessage(value)
    var content: CharSequence?
        @JvmName("contentValue") get() = message
        @JvmName("contentValue") set(value) = setMessage(value)
    // Set together with [message] by its caller, in the place of the title.
    var body: CharSequence?
        get() = title
        set(value) = setTitle(value)
    var positiveText: CharSequence?
        @JvmName("positiveTextValue") get() = positiveButton.text
        @JvmName("positiveTextValue") set(value) = setPositiveText(value)
    var positiveColor: Int
        get() = positiveButton.currentTextColor
        set(value) = positiveButton.setTextColor(value)
    var onPositiveClick: ((Dialog) -> Unit)?
        @JvmName("onPositiveClickValue") get() = positiveAction
        @JvmName("onPositiveClickValue") set(value) {
            positiveAction = value
        }
    var onPositive: ((Dialog) -> Unit)?
        get() = positiveAction
        set(value) {
            positiveAction = value
        }
    private var cancelable = true
    var isCancelable: Boolean
        @JvmName("isCancelableValue") get() = cancelable
        @JvmName("isCancelableValue") set(value) {
            cancelable = value
            setCancelable(value)
        }
    private var cancelableOutside = true
    var isCancelableTouchOutside: Boolean
        @JvmName("isCancelableTouchOutsideValue") get() = cancelableOutside
        @JvmName("isCancelableTouchOutsideValue") set(value) {
            cancelableOutside = value
            setCanceledOnTouchOutside(value)
        }
}

/** Builds a [ConfirmDialog2], lets [setup] fill it, and shows it. */
fun Context.showConfirmDialog(setup: ConfirmDialog2.() -> Unit): ConfirmDialog2 =
    ConfirmDialog2(this).apply(setup).apply { show() }

fun Fragment.showConfirmDialog(setup: ConfirmDialog2.() -> Unit): ConfirmDialog2 =
    requireContext().showConfirmDialog(setup)

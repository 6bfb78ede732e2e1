/*
 * A centred confirmation DialogFragment with a title, body text and two action buttons. Empty
 * constructor strings leave the layout's own texts in place. onStart makes the window background
 * transparent and sets the window's gravity and width. onViewCreated wires the left button to just
 * close and the right one to run the listener from setClickListener before closing. The dialog is
 * made non-cancelable, so back press and outside touches do not close it and users leave through
 * the buttons.
 */
package com.solvinix.mainapp.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.android.base.utils.BaseUtils
import com.solvinix.mainapp.main.R

class SettingCommonDialog(
    leftText: String = "",
    rightText: String = "",
    contentText: String = "",
    title: String = "",
    gravity: Int = Gravity.LEFT
) : DialogFragment() {

    // The texts live in the arguments, which the fragment manager gives back to the copy it
    // rebuilds through the no-argument constructor after a rotation or restore.
    init {
        arguments = bundleOf("leftText" to leftText, "rightText" to rightText, "contentText" to contentText, "title" to title, "gravity" to gravity)
    }

    private val leftText get() = requireArguments().getString("leftText").orEmpty()
    private val rightText get() = requireArguments().getString("rightText").orEmpty()
    private val contentText get() = requireArguments().getString("contentText").orEmpty()
    private val title get() = requireArguments().getString("title").orEmpty()
    private val gravity get() = requireArguments().getInt("gravity")

    companion object {
        const val ACTION_NONE = 0
    }

    /**
     * Read only by the right button; while it is null, that button just closes the dialog.
     */
    private var clickListener: View.OnClickListener? = null

    /**
     * The listener is read at click time, so setting it any time before the right button is tapped
     * takes effect.
     */
    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_common_setting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.apply {

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val dm: DisplayMetrics = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)

            val lp: WindowManager.LayoutParams = attributes
            lp.gravity = Gravity.CENTER
            // The window is centred, and its width is the display width less the amount subtracted
            // here.
            lp.width = BaseUtils.getDisplayMetrics().widthPixels - cn.gravity.android.AndroidUiUtils.dp2px(60)
            attributes = lp
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (rightText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvRightAction).text = rightText
        }
        if (leftText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvLeftAction).text = leftText
        }
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.dialogTvTitle).text = title
        }
        if (contentText.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.dialogTvContent).text = contentText
        }
        // Gravity is applied even when contentText is empty, so the layout's default body text
        // also takes the constructor gravity, which is LEFT unless given.
        requireView().findViewById<TextView>(R.id.dialogTvContent).apply {
            this.gravity = this@SettingCommonDialog.gravity
        }

        requireView().findViewById<TextView>(R.id.tvLeftAction).setOnClickListener(ActionClickListener(ACTION_NONE, this))
        requireView().findViewById<TextView>(R.id.tvRightAction).setOnClickListener(ActionClickListener(1, this))

        isCancelable = false
    }

    /**
     * Routes a button tap by its action code. ACTION_NONE only closes the dialog, while 1 passes
     * the tapped view to the dialog's listener, if any, and then closes.
     */
    internal class ActionClickListener(private val action: Int, private val dialog: SettingCommonDialog) : View.OnClickListener {
        override fun onClick(v: View) {

            when (action) {
                ACTION_NONE -> {
                    dialog.dismiss()
                }
                1 -> {
                    dialog.clickListener?.onClick(v)
                    dialog.dismiss()
                }
                else -> throw NullPointerException()
            }
        }

    }
}

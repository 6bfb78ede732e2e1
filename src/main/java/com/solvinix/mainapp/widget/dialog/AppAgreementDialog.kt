/*
 * Shows the user agreement as a centered dialog that the user cannot cancel, whose description
 * text carries three tappable links, each opening the browser route with its own document URL. The
 * OK and Cancel buttons get ActionClickListener with actions 0 and 1. Action 0 reads the callback
 * through getAgreeListener, so setAgreeListener must be called before the user taps OK for that
 * callback to run. onStart runs after onViewCreated and then sizes the window.
 */
package com.solvinix.mainapp.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.util.text.TextHelper
import com.android.base.utils.BaseUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.main.R

class AppAgreementDialog : DialogFragment() {
    /**
     * This stays null until setAgreeListener is called. ActionClickListener reads it with a safe
     * call, so a null value just skips the callback.
     */
    private var agreeListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_agreement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Both values are force-unwrapped. By onStart a DialogFragment has already created its
        // dialog and window.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        val padding = cn.gravity.android.AndroidUiUtils.dp2px(40)
        // The width is the display width minus 40 dp. For example, 1080 px at density 3 gives 1080
        // - 120 = 960 px.
        params.width = BaseUtils.getDisplayMetrics().widthPixels - padding
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val svDesc = requireView().findViewById<ScrollView>(R.id.svDesc)
        // The scroll area is fixed at a third of the screen height, for example 2400 px gives 800
        // px, so long agreement text scrolls inside it.
        svDesc.layoutParams.height = ScreenUtils.getScreenHeight() / 3
        requireView().findViewById<TextView>(R.id.dialogDesTvOk)
            .setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<TextView>(R.id.dialogDesTvCancel)
            .setOnClickListener(ActionClickListener(1, this))

        val privacy = getString(R.string.agreement_des)
        val ss = SpannableString(privacy)
        // The first two links use fixed ranges 15 to 21 and 22 to 28, with the end excluded, so
        // each covers six characters. They only fall on the right titles while agreement_des keeps
        // that exact text, so editing or translating the string means updating these offsets.
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // The color is resolved from the context each time the span is drawn, so the
                // fragment must still be attached.
                ds.color = cn.gravity.android.AndroidUiUtils.getColorCompat(requireContext(), R.color.app_main)
            }

            override fun onClick(widget: View) {
                TextHelper.navigateArouter(
                    widget, "widget", "/app_browser/browser", "url_key",
                    "https://docs.example/docx/agreement-1"
                )
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // This clears any background color behind the link text, so only the text color
                // marks it.
                ds.bgColor = cn.gravity.android.AndroidUiUtils.getColorCompat(requireContext(), R.color.transparent)
                ds.color = cn.gravity.android.AndroidUiUtils.getColorCompat(requireContext(), R.color.app_main)
            }

            override fun onClick(widget: View) {
                TextHelper.navigateArouter(
                    widget, "widget", "/app_browser/browser", "url_key",
                    "https://docs.example/docx/agreement-2"
                )
            }
        }, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The span covers the whole 10-character title including the brackets
        val start = privacy.indexOf("《儿童隐私保护声明》", 0)
        // agreement_des must contain this title. Otherwise indexOf gives -1, and setSpan would
        // receive a negative start.
        ss.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = cn.gravity.android.AndroidUiUtils.getColorCompat(requireContext(), R.color.transparent)
                ds.color = cn.gravity.android.AndroidUiUtils.getColorCompat(requireContext(), R.color.app_main)
            }

            override fun onClick(widget: View) {
                TextHelper.navigateArouter(
                    widget, "widget", "/app_browser/browser", "url_key",
                    "https://docs.example/docx/agreement-3"
                )
            }
        }, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Setting the spanned text together with LinkMovementMethod makes the spans respond to
        // taps; without the movement method they would only be styled.
        requireView().findViewById<TextView>(R.id.dialogDesTvDes).text = ss
        requireView().findViewById<TextView>(R.id.dialogDesTvDes).movementMethod =
            LinkMovementMethod.getInstance()

        // Back presses and taps outside do not close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
    }

    fun getAgreeListener(): View.OnClickListener? = agreeListener

    fun setAgreeListener(agreeListener: View.OnClickListener) {
        this.agreeListener = agreeListener
    }
}

/*
 * Builds a phone-binding prompt from a MessageDialog builder. When builder.cancelable is true,
 * only tvToBindOne is shown; otherwise the bind button, background image and close icon are shown
 * instead. Root taps go to CancelableDismissListener, the buttons go to
 * BindPhoneNoticeClickListener, and the bind-success bus event is observed only when a lifecycle
 * owner is given.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.base.utils.android.views.setStatusGone
import com.android.base.utils.android.views.setStatusVisible
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.dialog.BaseDialog
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

import de.hdodenhof.circleimageview.CircleImageView

class BindPhoneNoticeDialog(builder: MessageDialog): BaseDialog(builder.context,true, builder.style){
    init {
        setContentView(R.layout.dialog_bind_phone_notice)
        setWidthRatio(0.8f)
        if (builder.cancelable) {
            findViewById<TextView>(R.id.tvToBind).visibility = View.GONE
            findViewById<CircleImageView>(R.id.civBg).visibility = View.GONE
            findViewById<CircleImageView>(R.id.ivClose).visibility = View.GONE
            findViewById<TextView>(R.id.tvToBindOne).setStatusVisible()
        } else {
            findViewById<TextView>(R.id.tvToBind).visibility = View.VISIBLE
            findViewById<CircleImageView>(R.id.civBg).visibility = View.VISIBLE
            findViewById<CircleImageView>(R.id.ivClose).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvToBindOne).setStatusGone()
        }
        // Giving the content card a listener makes it clickable, so taps on the card itself do not
        // reach dialogRoot's listener.
        findViewById<QMUIConstraintLayout>(R.id.dialogContent).setOnClickListener (NoOpClickListener)
        findViewById<ConstraintLayout>(R.id.dialogRoot).setOnClickListener (CancelableDismissListener(this,builder))
        // Actions 0 and 1 receive the builder, while action 2 for the close icon receives this
        // dialog.
        findViewById<TextView>(R.id.tvToBind).setOnClickListener(BindPhoneNoticeClickListener(0,builder))
        findViewById<TextView>(R.id.tvToBindOne).setOnClickListener(BindPhoneNoticeClickListener(1,builder))
        findViewById<CircleImageView>(R.id.ivClose).setOnClickListener(BindPhoneNoticeClickListener(2,this))
        (builder.lifecycleOwner)?.let {
            LiveDataBus.instance.with<Boolean>("receiver_bind_success").observe(
                it,  BindPhoneDismissObserver(this))
        }
        // This gives the content card 16 dp rounded corners.
        findViewById<QMUIConstraintLayout>(R.id.dialogContent).radius = cn.gravity.android.AndroidUiUtils.dp2px(16)
        // Click-tracking parameters for the bind button
        val fromPage = builder.message
        val params = HashMap<String, String>()
        params["page"] = fromPage
        params["type"] = "button"
        params["name"] = "binding_phone"
        val eventType = CollectConstants.BUTTON_EVENT
    }
}

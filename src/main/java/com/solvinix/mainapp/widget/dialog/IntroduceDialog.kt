/*
 * Shows a full-screen introduction dialog. The builder's title and message fill the layout, and
 * its confirm callback runs from the OK button before the dialog closes.
 */
package com.solvinix.mainapp.widget.dialog

import android.widget.TextView
import com.android.base.utils.android.views.applyStyle
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.ConfirmDialogBuilder
import com.solvinix.mainapp.main.R

class IntroduceDialog(builder: ConfirmDialogBuilder) : BaseDialog(
    builder.context, true, builder.style
) {
    init {
        setContentView(R.layout.dialog_introduce)
        setWidthPercent(1.0f)
        setHeightPercent(1.0f)
        findViewById<TextView>(R.id.tvTitle).applyStyle()
        findViewById<TextView>(R.id.tvOK).applyStyle()
        findViewById<TextView>(R.id.tvOK).onClick {
            builder.confirm?.invoke()
            dismiss()
        }
        // An empty title or message leaves the text the layout already holds, rather than blanking
        // it.
        if (builder.title.isNotEmpty())
            findViewById<TextView>(R.id.tvTitle).text = builder.title
        if (builder.message.isNotEmpty())
            findViewById<TextView>(R.id.tvContent).text = builder.message
    }
}

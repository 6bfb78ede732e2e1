/*
 * Shows the web link from HomeConfigData after a text prefix. Tapping the copy view puts that same
 * link on the clipboard and shows a toast; other data types leave the card untouched.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.data.model.HomeConfigData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_pc_link.view.*

/**
 * 网页版链接
 *
 * @param context Context
 * @param attrs AttributeSet?
 */
class HomePcLinkCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_pc_link, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeConfigData) {
            visible()
            tvPcLink.text = "网页版 ${data.pc_link}"

            tvPcLinkCopy.onClick {
                // Copies pc_link from the data passed to this showView call, not a value read
                // again at tap time.
                ClipboardUtils.copyText(data.pc_link)
                ToastUtils2.show("复制成功")
            }
        }
    }
}

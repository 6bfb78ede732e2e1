/*
 * Asks what an image quoted for image-to-image drawing contributes: all of it, its character
 * ("role") and/or its style. The boxes start from the item's quoteContent, at least one stays
 * checked (QuoteCheckListener), and confirming writes the checked keys back to the item and hands
 * it to the builder's listener.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.onClick
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.main.R

class AIDrawImgQuoteDialog(private val builder: QuoteDialogBuilder) : BaseDialog(builder.context) {

    init {
        setContentView(R.layout.dialog_aidraw_img_quote)
        val item = builder.selectedItem
        val quote = item?.quoteContent ?: listOf("all")
        item?.let { ImageLoader2.getLoader().display(findViewById<ImageView>(R.id.ivQuoteImg), ImageResource.create(it.imgUri)) }
        val role = findViewById<CheckBox>(R.id.cbQuoteRole)
        val style = findViewById<CheckBox>(R.id.cbQuoteStyle)
        val all = findViewById<CheckBox>(R.id.cbQuoteAll)
        role.isChecked = quote.contains("role")
        style.isChecked = quote.contains("style")
        all.isChecked = quote.contains("all") || (!role.isChecked && !style.isChecked)
        role.setOnCheckedChangeListener(QuoteCheckListener(0, this, role))
        style.setOnCheckedChangeListener(QuoteCheckListener(1, this, style))
        all.setOnCheckedChangeListener(QuoteCheckListener(2, this, all))
        findViewById<View>(R.id.btnQuote).onClick {
            if (item != null) {
                item.quoteContent = listOfNotNull(
                    "all".takeIf { all.isChecked },
                    "role".takeIf { role.isChecked },
                    "style".takeIf { style.isChecked }
                )
                builder.onSelectedListener?.invoke(item)
            }
            dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}

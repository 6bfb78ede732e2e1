package com.solvinix.mainapp.aidraw.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

/**
 * Asks what a quoted image stands for in an image-to-image draw: the whole image ("all"), its
 * style ("style") or its character ("role"); QuoteCheckListener keeps at least one checked.
 * Confirm writes the choice into the item's quoteContent, marks it isOK and hands it to the
 * builder's listener.
 */
class AIDrawImgQuoteDialog(builder: QuoteDialogBuilder) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_aidraw_img_quote)
        val item = builder.selectedItem
        val all = findViewById<CheckBox>(R.id.cbQuoteAll)
        val style = findViewById<CheckBox>(R.id.cbQuoteStyle)
        val role = findViewById<CheckBox>(R.id.cbQuoteRole)
        val quote = item?.quoteContent ?: listOf("all")
        all.isChecked = quote.contains("all")
        style.isChecked = quote.contains("style")
        role.isChecked = quote.contains("role")
        role.setOnCheckedChangeListener(QuoteCheckListener(0, this, builder))
        style.setOnCheckedChangeListener(QuoteCheckListener(1, this, builder))
        all.setOnCheckedChangeListener(QuoteCheckListener(2, this, builder))
        item?.let { Glide.with(context).load(it.imgUri).into(findViewById<ImageView>(R.id.ivQuoteImg)) }
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnOK).setOnClickListener {
            if (item != null) {
                item.quoteContent = listOfNotNull(
                    "all".takeIf { all.isChecked },
                    "style".takeIf { style.isChecked },
                    "role".takeIf { role.isChecked }
                )
                item.isOK = true
                builder.onSelectedListener?.invoke(item)
            }
            dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}

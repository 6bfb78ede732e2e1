package cn.gravity.android

import android.content.Context
import com.solvinix.mainapp.aidraw.dialog.AIDrawImgQuoteDialog
import com.solvinix.mainapp.aidraw.dialog.QuoteDialogBuilder

/** Shows the quote dialog for one selected image of the draw screen. */
fun Context.W0(setup: QuoteDialogBuilder.() -> Unit): AIDrawImgQuoteDialog =
    AIDrawImgQuoteDialog(QuoteDialogBuilder(this).apply(setup)).apply { show() }

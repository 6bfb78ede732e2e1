package cn.gravity.android

import android.content.Context
import com.solvinix.mainapp.aidraw.dialog.AIDrawImgQuoteDialog
import com.solvinix.mainapp.aidraw.dialog.QuoteDialogBuilder

/** The image-quote choice of image-to-image drawing. */
fun Context.showImgQuoteDialog(setup: QuoteDialogBuilder.() -> Unit): AIDrawImgQuoteDialog =
    AIDrawImgQuoteDialog(QuoteDialogBuilder(this).apply(setup)).also { it.show() }

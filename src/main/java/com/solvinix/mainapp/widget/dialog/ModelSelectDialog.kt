package com.solvinix.mainapp.widget.dialog

import android.content.Context

/**
 * Fills a MultiModelConfig through the caller's lambda and shows the model picker with it.
 */
fun showModelSelectDialog(context: Context, config: MultiModelConfig.() -> Unit): MultiModelDialog {
    val builder = MultiModelConfig(context).apply(config)
    val dialog = MultiModelDialog(builder)
    dialog.setCancelable(builder.cancelable)
    dialog.show()
    return dialog
}

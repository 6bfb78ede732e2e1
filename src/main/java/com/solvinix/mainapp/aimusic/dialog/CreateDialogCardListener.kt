/*
 * Adapts card events to the create dialog. Parameter, retry, reset and submit events go to the
 * matching nullable hook in AIMusicCreateDialogCallbacks, while close dismisses the dialog
 * directly. Retry reports loading as true, and submit calls the dismiss hook instead of dismissing
 * the dialog itself.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.solvinix.mainapp.aimusic.card.AIMusicCreateCallback
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

internal class CreateDialogCardListener(
    private val dialog: AIMusicCreateDialog,
    private val callbacks: AIMusicCreateDialogCallbacks
) : AIMusicCreateCallback {

    override fun onCreateParams(params: AIMusicCreateParamsData) {
        callbacks.createParamsCallback?.invoke(params)
    }

    override fun onRandomParams(params: AIMusicRandomParamsData) {
        callbacks.randomParamsCallback?.invoke(params)
    }

    override fun onClose() {
        dialog.dismiss()
    }

    override fun onRetry() {
        callbacks.loadingCallback?.invoke(true)
    }

    override fun onReset() {
        callbacks.resetCallback?.invoke()
    }

    override fun onSubmit() {
        callbacks.dismissCallback?.invoke()
    }
}

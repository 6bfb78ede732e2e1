package com.solvinix.mainapp.aimusic.dialog

import com.solvinix.mainapp.aimusic.card.AIMusicCreateCallback
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

class CreateDialogCardListener(
    private val dialog: AIMusicCreateDialog,
    private val callbacks: AIMusicCreateDialogCallbacks
) : AIMusicCreateCallback {

    override fun doCreateParams(params: AIMusicCreateParamsData) {
        callbacks.createParamsCallback?.invoke(params)
    }

    override fun doRandomParams(params: AIMusicRandomParamsData) {
        callbacks.randomParamsCallback?.invoke(params)
    }

    override fun onClose() {
        dialog.dismiss()
    }

    override fun doRetry() {
        callbacks.loadingCallback?.invoke(true)
    }

    override fun doReset() {
        callbacks.resetCallback?.invoke()
    }

    override fun doSubmit() {
        callbacks.dismissCallback?.invoke()
    }
}

package com.solvinix.mainapp.aimusic.dialog

class ActionRunnable(private val dialog: AIMusicRecordPlayDialog2) : Runnable {

    override fun run() {
        dialog.dismissCallback?.invoke()
    }
}

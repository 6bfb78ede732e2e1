/*
 * A Runnable that invokes the given object's dismissCallback when run, if that callback is set.
 */
package com.solvinix.mainapp.aimusic.dialog

class ActionRunnable(private val dialog: AIMusicUploadRecordParams) : Runnable {

    override fun run() {
        dialog.dismissCallback?.invoke()
    }
}

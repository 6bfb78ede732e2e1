/*
 * Configures record play params by installing completion and error handlers, each built around
 * this setup instance, which exposes its fragment and playUrl.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.aimusic.dialog.AIMusicRecordPlayParams

internal class RecordPlayDialogSetup(
    val fragment: AIMusicCreateBaseFragment,
    val playUrl: String
) : (AIMusicRecordPlayParams) -> Unit {
    override fun invoke(params: AIMusicRecordPlayParams) {
        params.onComplete = RecordPlayDialogOnComplete(this)
        params.onError = RecordPlayDialogOnError(this)
    }
}

/*
 * Action that shows the record-after sheet for the setup's playUrl.
 */
package com.solvinix.mainapp.aimusic.presentation.create

class RecordPlayShowAfter(private val setup: ShowRecordPlayDialog1) : Function0<Unit> {
    override fun invoke() {
        setup.fragment.showRecordAfter(setup.playUrl)
    }
}

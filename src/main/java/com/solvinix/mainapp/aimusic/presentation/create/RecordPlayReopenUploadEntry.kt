/*
 * Action that reopens the create page's upload/record entry through the setup's fragment.
 */
package com.solvinix.mainapp.aimusic.presentation.create

class RecordPlayReopenUploadEntry(private val setup: ShowRecordPlayDialog1) : Function0<Unit> {
    override fun invoke() {
        setup.fragment.showUploadRecordDialogEntry()
    }
}

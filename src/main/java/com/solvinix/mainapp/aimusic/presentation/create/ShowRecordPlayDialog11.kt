package com.solvinix.mainapp.aimusic.presentation.create

class ShowRecordPlayDialog11(private val this_: ShowRecordPlayDialog1) : Function0<Unit> {
    override fun invoke() {
        // This callback reopens the upload record entry on the fragment.
        this_.fragment.showUploadRecordDialogEntry()
    }
}

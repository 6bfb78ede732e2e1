package com.solvinix.mainapp.aimusic.presentation.create

class ShowRecordPlayDialog12(private val this_: ShowRecordPlayDialog1) : Function0<Unit> {
    override fun invoke() {
        // Passes the played recording URL on to the after-record step.
        this_.fragment.showRecordAfter(this_.playUrl)
    }
}

package com.solvinix.mainapp.aimusic.presentation.create

/** What the record-after sheet's choice (ShowRecordAfterDialog11) acts on: the create page and the picked or recorded audio. */
class ShowRecordAfterDialog1(val fragment: AIMusicCreateBaseFragment, val playUrl: String)

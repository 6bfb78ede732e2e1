package com.solvinix.mainapp.aimusic.presentation.create

/** What the record-after sheet's choice (RecordAfterRemixChoice) acts on: the create page and the picked or recorded audio. */
class RecordAfterTarget(val fragment: AIMusicCreateBaseFragment, val playUrl: String)

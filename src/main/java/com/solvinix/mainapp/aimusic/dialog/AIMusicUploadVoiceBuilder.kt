package com.solvinix.mainapp.aimusic.dialog

/**
 * The set-up of AIMusicUploadVoiceDialog: firstCallback = upload a file, secondCallback = record,
 * thirdCallback = close.
 */
typealias AIMusicUploadVoiceBuilder = AIMusicVoiceDialogCallbacks

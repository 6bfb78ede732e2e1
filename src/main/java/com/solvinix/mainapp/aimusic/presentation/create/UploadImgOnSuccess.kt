package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.ProgressBar
import com.aliyun.upload.UploadCallbackData
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.uploadImgOnSuccess(
    outer: UploadFileCallback,
    uploadCallbackData: UploadCallbackData
) {
    // With no view, the progress update is skipped, but uploadMusic still runs.
    outer.fragment.view?.findViewById<ProgressBar>(
        R.id.linearProgressRemixMusicUploadAudio
    )?.let{
        it.progress = 100
    }
    // Holds the bar at 100 for 300 ms. If the scope is cancelled during this delay, uploadMusic
    // is never called.
    delay(300)
    outer.fragment.uploadMusic(
        AIMusicUploadParamsData(uploadCallbackData.imgHttpUrl)
    )
}

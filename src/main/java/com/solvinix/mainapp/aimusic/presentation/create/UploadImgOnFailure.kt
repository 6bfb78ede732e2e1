/*
 * Switches the audio upload area from the in-progress container to the failure container, which
 * shows a fixed failure message. It then arms the retry link, hides the loading indicator, and
 * logs the error and shows it in a toast. Each requireView call throws if the fragment's view is
 * gone.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.show
import com.android.base.utils.android.views.singleClick
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.main.R
import logging.core.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.uploadImgOnFailure(
    outer: UploadFileCallback,
    errorMsg: String
) {
    outer.fragment.requireView()
        .findViewById<LinearLayout>(R.id.containerRemixMusicUploadAudioUploadIng).hide()

    outer.fragment.requireView().findViewById<ConstraintLayout>(
        R.id.containerRemixMusicUploadAudioFail
    ).show()
    outer.fragment.requireView().findViewById<TextView>(
        R.id.tvRemixMusicUploadAudioFailContent
    ).text = "上传失败"

    // Retry uploads the same outer.selectedUri again; singleClick keeps a quick double tap from starting
    // two uploads.
    outer.fragment.requireView().findViewById<TextView>(
        R.id.tvRemixMusicUploadAudioReTry
    ).singleClick { outer.fragment.uploadFile(outer.selectedUri) }

    // Loading is hidden only after the failure UI is in place, and the raw errorMsg goes to both
    // the log and the toast.
    outer.fragment.hideLoading()
    Logger.log("this==uploadOnFailure==$errorMsg")
    ToastUtils2.show("uploadOnFailure==$errorMsg")
}

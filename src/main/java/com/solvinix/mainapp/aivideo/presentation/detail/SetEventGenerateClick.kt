package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData

internal class SetEventGenerateClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Opens creation prefilled with this prompt and auto-load on.
        fragment.mainNavigator.openVideoCreate(
            AIVideoBundleData(
                errorPrompt = fragment.fromData.prompt,
                setAutoLoad = true
            )
        )
        // Runs after navigation is requested; the same AndroidUiUtils.popBackStack call follows a successful extend.
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}

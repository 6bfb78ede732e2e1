package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import cn.gravity.android.l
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
        // Runs after navigation is requested; the same l.d0 call follows a successful extend.
        l.d0(fragment, false, 1)
    }
}

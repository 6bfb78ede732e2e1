/*
 * Retries an extend submission in fast mode: it stores fast_video as true in stable storage, sets
 * fast_model on the same params object and resubmits it through submitExtend.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData

internal class QueueFullAction(
    private val fragment: AIVideoDetailFragment,
    private val paramsData: AIVideoCreateParamsData
) : () -> Unit {
    override fun invoke() {
        AppContext.app.stableStorage()
            .putBoolean("fast_video", true)
        paramsData.fast_model = true
        AIVideoDetailFragment.submitExtend(fragment, paramsData)
    }
}

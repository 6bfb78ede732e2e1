/*
 * Forwards create parameters from the dialog to AIVideoDetailFragment.submitExtend;
 * QueueFullAction calls the same method again after turning fast_model on.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData

internal class ExtendSubmitCallback(private val fragment: AIVideoDetailFragment) :
    (AIVideoCreateParamsData) -> Unit {

    override fun invoke(paramsData: AIVideoCreateParamsData) {
        AIVideoDetailFragment.submitExtend(fragment, paramsData)
    }
}

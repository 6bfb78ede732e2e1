/*
 * Handles a full-music creation result by hiding loading, then posting success or passing the
 * error and its parameters to the fragment, and finishing.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import androidx.lifecycle.lifecycleScope

import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FullMusicResultHandler(
    private val fragment: AIMusicCreateBaseFragment,
    private val paramsData: AIMusicFullParamsData
) : (AIMusicCreateData) -> Unit {

    override fun invoke(data: AIMusicCreateData) {
        fragment.hideLoading()
        if (data.error.isEmpty()) {
            fragment.lifecycleScope.launch {
                // The create event is posted 100 ms later in lifecycleScope, so it is dropped if
                // that scope ends first.
                delay(100)
                AIMusicLiveBus.postCreate(true)
            }
        } else {
            fragment.handleCreateError(
                errorCode = data.errorCode,
                errorMsg = data.error,
                paramsData = paramsData
            )
        }
        // Runs on both paths; on success it runs before the delayed post.
        fragment.onCreateFinished()
    }
}

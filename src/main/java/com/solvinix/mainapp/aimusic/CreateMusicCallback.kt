/*
 * Handles the result of a music-creation request. The loading indicator is always hidden first. On
 * success, the create dialog is dismissed, persistent prompts are cleared, the balance is
 * refreshed and a create event is posted. On failure, the error code and message go to the
 * activity's error dispatcher together with the original parameters.
 */
package com.solvinix.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.aimusic.card.PromptCacheStore
import com.solvinix.mainapp.aimusic.data.AIMusicCreateData
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING")
internal class CreateMusicCallback(
    private val activity: AIMusicActivity,
    private val paramsData: AIMusicCreateParamsData
) : (AIMusicCreateData) -> Unit {
    override fun invoke(data: AIMusicCreateData) {
        activity.hideLoading()
        // An empty error means the creation request succeeded
        if (data.error.isEmpty()) {
            AIMusicActivity.getCreateDialog(activity)?.dismiss()
            activity.lifecycleScope.launch {
                // The event is posted after 200 ms on the activity's lifecycle scope, so it is
                // dropped if the activity is destroyed first. The prompt clear and balance refresh
                // below run before it.
                delay(200L)
                AIMusicLiveBus.postCreate(true)
            }
            PromptCacheStore.clearPersistentPrompts()
            activity.refreshLingliBalance()
        } else {
            AIMusicActivity.dispatchCreateError(
                activity,
                data.errorCode,
                data.error,
                null,
                paramsData
            )
        }
    }
}

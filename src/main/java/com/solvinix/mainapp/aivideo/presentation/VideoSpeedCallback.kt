/*
 * Handles the server's answer to a speed-up request for one list item, after dismissing the
 * fragment's loading indicator. Success marks the item as no longer waiting and as sped up, then
 * refreshes its row. errorCode 2017 opens the credit tip for the item's model group, and any other
 * failure shows nothing more.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.app.base.AppContext
import com.app.base.data.api.SimpleResponse
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.data.model.ConfigData
import logging.core.Logger

internal class VideoSpeedCallback(
    private val fragment: AIVideoMyListFragment,
    private val itemMsg: AIVideoItemData,
) : (SimpleResponse) -> Unit {
    override fun invoke(response: SimpleResponse) {
        fragment.dismissLoading()
        if (response.succeed) {
            itemMsg.waiting = false
            itemMsg.speed = true
            fragment.listAdapter.updateItem(itemMsg)
        } else if (response.errorCode == 2017) {
            try {
                val pid = itemMsg.pid
                // A non-empty pid switches createMode to extend, which sets the tip's isExtend
                // flag; an empty pid leaves createMode as it was.
                if (!pid.isNullOrEmpty()) {
                    fragment.createMode = "extend"
                }
                val configData: ConfigData? =
                    AppContext.dataSource().stableStorage().getEntity(
                        "common_config",
                        ConfigDataTypeToken().type,
                    )
                // Without cached config no tip is shown. Example: video models [a not default, b
                // default] with an empty req.model_group_key give b, while a non-empty key is used
                // as it is.
                configData?.let { safeConfig ->
                    val fallbackModelGroupKey =
                        if (safeConfig.models.video.isEmpty()) {
                            "jimeng"
                        } else {
                            safeConfig.models.video
                                .firstOrNull { it.isDefault }
                                ?.modelKey
                                ?: "jimeng"
                        }
                    val modelGroupKey =
                        itemMsg.req.model_group_key
                            .ifEmpty { fallbackModelGroupKey }
                    fragment.showLingliTipForGroup(
                        modelGroupKey,
                        fragment.createMode == "extend",
                    )
                }
            } catch (e: Exception) {
                Logger.log("error: $e")
            }
        }
    }
}

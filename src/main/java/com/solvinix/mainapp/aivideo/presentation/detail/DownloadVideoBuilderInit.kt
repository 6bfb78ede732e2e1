/*
 * Configures a DownloadUnlockBuilder by setting its onConfirm action to DownloadVideoConfirm and
 * its onSeeRights action to DownloadVideoSeeRights, both built on the same fragment.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.home.presentation.dialog.DownloadUnlockBuilder

internal class DownloadVideoBuilderInit(private val fragment: AIVideoDetailFragment) :
    (DownloadUnlockBuilder) -> Unit {
    override fun invoke(builder: DownloadUnlockBuilder) {
        builder.onConfirm = DownloadVideoConfirm(fragment)
        builder.onSeeRights = DownloadVideoSeeRights(fragment)
    }

}

/*
 * Handles a random-create request: stream type 1 opens the music card, and any other type starts a
 * music stream with the given parameters.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicRandomParamsData

internal class ShowCreateRandomLambda(private val owner: ShowCreateDialogOwner) : (AIMusicRandomParamsData) -> Unit {
    override fun invoke(params: AIMusicRandomParamsData) {
        if (params.streamType == 1) {
            AIMusicActivity.openMusicCard(owner.activity)
        } else {
            AIMusicActivity.startMusicStream(owner.activity, params)
        }
    }
}

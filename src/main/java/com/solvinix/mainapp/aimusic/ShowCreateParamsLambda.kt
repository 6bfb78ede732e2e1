/*
 * Starts music creation on the owner's activity with the parameters that the create dialog passes
 * in.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData

internal class ShowCreateParamsLambda(private val owner: ShowCreateDialogOwner) : (AIMusicCreateParamsData) -> Unit {
    override fun invoke(params: AIMusicCreateParamsData) {
        AIMusicActivity.startCreateMusic(owner.activity, params)
    }
}

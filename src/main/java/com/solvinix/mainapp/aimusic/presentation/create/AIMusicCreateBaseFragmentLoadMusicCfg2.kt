package com.solvinix.mainapp.aimusic.presentation.create

import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aimusic.card.AIMusicCreateParamsCard
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import com.solvinix.mainapp.main.R

/** Applies the loaded music config: hides the params card when there are no params, otherwise fills it. */
internal class AIMusicCreateBaseFragmentLoadMusicCfg2(
    private val fragment: AIMusicCreateBaseFragment
) : (AIMusicCreateParamsConfigData) -> Unit {

    /**
     * Non-empty params are bound to the card, while only empty params are stored through
     * setParamsConfig.
     */
    override fun invoke(it: AIMusicCreateParamsConfigData) {
        val hasParams = !it.params.isEmpty()
        if (hasParams) {
            // A missing view or card skips binding, but the visibility updates still run.
            val cardCreateParams = fragment.view?.findViewById<AIMusicCreateParamsCard>(R.id.cardCreateParams)
            if (cardCreateParams != null) {
                cardCreateParams.bindData(it)
            }
            fragment.updateParamsVisibility()
            fragment.updateAudioWeightVisibility()
            return
        }
        fragment.setParamsConfig(it)
        // This branch requires the card to exist, and !! throws if the view or card is absent.
        val cardCreateParams = fragment.view?.findViewById<AIMusicCreateParamsCard>(R.id.cardCreateParams)!!
        ViewUtils.gone(cardCreateParams)
    }
}

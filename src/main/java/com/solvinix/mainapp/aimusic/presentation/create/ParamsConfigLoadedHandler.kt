package com.solvinix.mainapp.aimusic.presentation.create

import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aimusic.card.AIMusicCreateParamsCard
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsConfigData
import com.solvinix.mainapp.main.R

/** Applies the loaded music config: hides the params card when there are no params, otherwise fills it. */
internal class ParamsConfigLoadedHandler(
    private val fragment: AIMusicCreateBaseFragment
) : (AIMusicCreateParamsConfigData) -> Unit {

    /**
     * Params are always stored through setParamsConfig; non-empty params are also bound to
     * the card.
     */
    override fun invoke(it: AIMusicCreateParamsConfigData) {
        val hasParams = !it.params.isEmpty()
        if (hasParams) {
            fragment.setParamsConfig(it)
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
        // A missing view or card skips hiding.
        val cardCreateParams = fragment.view?.findViewById<AIMusicCreateParamsCard>(R.id.cardCreateParams) ?: return
        ViewUtils.gone(cardCreateParams)
    }
}

/*
 * Configuration callback that installs SetEventCardSave as the click listener, so a click leads to
 * the view model's saveCard.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aivideo.dialog.ItemClickConfig

internal class SetEventCardConfig(private val fragment: AIVideoDetailFragment) :
    (ItemClickConfig) -> Unit {
    override fun invoke(param: ItemClickConfig) {
        param.onClickListener = (SetEventCardSave(fragment))
    }

}

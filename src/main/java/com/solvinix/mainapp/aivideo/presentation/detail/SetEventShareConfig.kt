/*
 * Installs SetEventShareSave as the click listener on the ItemClickConfig it receives from the
 * share card dialog.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aivideo.dialog.ItemClickConfig

internal class SetEventShareConfig(private val fragment: AIVideoDetailFragment) :
    (ItemClickConfig) -> Unit {
    override fun invoke(param: ItemClickConfig) {
        param.onClickListener = SetEventShareSave(fragment)
    }

}

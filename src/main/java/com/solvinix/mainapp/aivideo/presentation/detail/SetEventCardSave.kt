/*
 * Listener that asks the fragment's view model to save the card, passing the host activity and the
 * clicked view.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View

internal class SetEventCardSave(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AIVideoDetailFragment.getViewModelOf(fragment).saveCard(fragment.requireActivity(), v)
    }

}

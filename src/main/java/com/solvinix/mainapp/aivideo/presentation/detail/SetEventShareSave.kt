/*
 * Listener that passes the host activity and the clicked view to the view model's saveCard, the
 * same call SetEventCardSave makes.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View

internal class SetEventShareSave(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AIVideoDetailFragment.getViewModelOf(fragment).saveCard(fragment.requireActivity(), v)
    }

}

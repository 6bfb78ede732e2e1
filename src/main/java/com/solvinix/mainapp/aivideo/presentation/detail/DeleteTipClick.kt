/*
 * Click handler that opens the shared delete-confirmation dialog, passing a ShowDelTipCallback
 * built on the same fragment.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import com.solvinix.mainapp.aipimg.presentation.Preconditions

internal class DeleteTipClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // requireContext throws if the fragment is not attached.
        Preconditions.showDeleteConfirmDialog(fragment.requireContext(), ShowDelTipCallback(fragment))
    }
}

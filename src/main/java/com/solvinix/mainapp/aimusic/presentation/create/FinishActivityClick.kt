/*
 * Closes the fragment's host activity; requireActivity throws when the fragment is detached.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

internal class FinishActivityClick(
    private val fragment: AIMusicCreateBaseFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.requireActivity().finish()
    }
}

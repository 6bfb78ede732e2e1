/*
 * Supplies the fragment it was given as a view model owner.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import androidx.fragment.app.Fragment

internal class ViewModelFragmentOwnerAlt(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Function object that returns the fragment it was constructed with.
 */
package com.solvinix.mainapp.subscription

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

/*
 * Supplier that returns the fragment it was constructed with on every call.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import androidx.fragment.app.Fragment

class FragmentProvider1(private val fragment: Fragment) : (() -> Fragment?) {
    override fun invoke(): Fragment {
        return this.fragment
    }
}

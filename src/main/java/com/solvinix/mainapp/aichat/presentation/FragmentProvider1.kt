/*
 * Producer that returns the fragment it was built with on every call.
 */
package com.solvinix.mainapp.aichat.presentation

import androidx.fragment.app.Fragment

internal class FragmentProvider1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

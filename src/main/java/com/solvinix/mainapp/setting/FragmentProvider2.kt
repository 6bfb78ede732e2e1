package com.solvinix.mainapp.setting

import androidx.fragment.app.Fragment

/**
 * Same role as FragmentProvider: every call returns the fragment passed in.
 */
internal class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

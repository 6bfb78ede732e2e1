package com.solvinix.mainapp.setting

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a `viewModels()` lookup.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same instance on every call, so the owner never changes.
     */
    override fun invoke(): Fragment = fragment
}

/*
 * Returns the same fragment on every call, as an owner producer.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import androidx.fragment.app.Fragment

class FragmentOwnerProducer1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

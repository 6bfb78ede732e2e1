package com.solvinix.mainapp.newhome.fragment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner of the view model store.
class ViewModelFragmentProducer2(
    private val fragment: Fragment,
) : () -> Any {

    /**
     * Returned as Any; ViewModelStoreProducer2 casts it to ViewModelStoreOwner.
     */
    override fun invoke(): Any {
        return fragment
    }
}

/*
 * Keeps the country bottom sheet from staying hidden: when it reaches STATE_HIDDEN, the fragment's
 * country dialog is dismissed and the behaviour is reset to STATE_COLLAPSED, while sliding is
 * ignored.
 */
package com.solvinix.mainapp.bindPhone

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BindTelephoneSheetCallback(private val fragment:BindTelephoneFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.countryDialog()?.dismiss()
            fragment.bottomSheetBehavior()?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}

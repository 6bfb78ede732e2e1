/*
 * Header back-button handler that hands off to the fragment's back handling.
 */
package com.solvinix.mainapp.subscription

import android.view.View

internal class PayBaseFragmentSetUpHeader2(private val fragment: PayBaseFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onBackPressed()
    }

}

/*
 * Routes every click on its view to the fragment's country-picker toggle, ignoring which view was
 * clicked.
 */
package com.solvinix.mainapp.bindPhone

import android.view.View

internal class BindTelephoneClickListener(private val fragment:BindTelephoneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.toggleCountryPicker()
    }
}

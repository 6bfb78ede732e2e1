/*
 * On a country pick, stores its code on the fragment before refreshing the confirm button, so the
 * check sees the new code, then toggles the picker.
 */
package com.solvinix.mainapp.bindPhone

import com.solvinix.mainapp.bindPhone.country.picker.CountryPickerListener
import com.solvinix.mainapp.bindPhone.data.Country

class CountrySelectListener(private val fragment:BindTelephoneFragment) : CountryPickerListener {
    override fun onCountrySelected(country: Country, position: Int) {
        fragment.setCountryCode(country.code)
        fragment.updateConfirmButton()
        fragment.toggleCountryPicker()
    }
}

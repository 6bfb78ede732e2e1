package com.solvinix.mainapp.bindPhone.country.picker

import com.solvinix.mainapp.bindPhone.data.Country

/** Told which country the user picked in the country picker. */
interface CountryPickerListener {
    fun onCountrySelected(country: Country, position: Int)
}

package com.solvinix.mainapp.setting

import android.view.View

internal class PlazaClickListener(private val fragment: PlazaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The title bar's back button runs the page's back handling.
        fragment.handleBackPress()
    }
}

package com.solvinix.mainapp.setting

import android.view.View

internal class PlazaClickListener(private val fragment: PlazaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any click on the bound view runs the same fragment handler.
        fragment.onViewClicked()
    }
}

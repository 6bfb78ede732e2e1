package com.solvinix.mainapp.home.presentation.dialog

import android.view.View
import com.to.aboomy.banner.OnPageItemClickListener

internal class HomeAssembleBannerListener(private val dialog: HomeAssembleDialog) : OnPageItemClickListener {
    override fun onPageItemClick(v: View, position: Int) {
        // No callback means no action. The `!!` throws if getItems() returns null.
        dialog.getBuilder().onItemClick?.let { onItemClick ->
            onItemClick(dialog.getItems()!![position])
        }
    }
}

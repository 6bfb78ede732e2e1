package com.solvinix.mainapp.home.presentation.dialog

import android.view.View
import com.to.aboomy.banner.OnPageItemClickListener

internal class HomeAssembleBannerListener(private val dialog: HomeAssembleDialog) : OnPageItemClickListener {
    override fun onPageItemClick(v: View, position: Int) {
        // No callback means no action. The `!!` throws if items is null.
        dialog.builder.onItemClick?.let { onItemClick ->
            onItemClick(dialog.items!![position])
        }
    }
}

/*
 * Supplies banner pages by creating a new HomeAssembleDialogBannerItemCard for each page and
 * binding it at once to that page's object.
 */
package com.solvinix.mainapp.home.presentation.card.banner

import android.content.Context
import android.view.View

class AssembleBannerViewFactory : com.to.aboomy.banner.HolderCreator {
    override fun createView(context: Context, position: Int, `object`: Any): View {
        // The position argument is not used, so each page depends only on its object.
        return HomeAssembleDialogBannerItemCard(context).apply {
            this.bindData(`object`)
        }
    }
}

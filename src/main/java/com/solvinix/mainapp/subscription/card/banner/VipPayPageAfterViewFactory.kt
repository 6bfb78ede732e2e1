/*
 * For every banner page, constructs a VipPayPageAfterItemCard with the given context and binds the
 * page data immediately.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.HolderCreator

class VipPayPageAfterViewFactory : HolderCreator {
    override fun createView(context: Context, position: Int, data: Any): View {
        return VipPayPageAfterItemCard(context).apply {
            this.bindData(data)
        }
    }
}

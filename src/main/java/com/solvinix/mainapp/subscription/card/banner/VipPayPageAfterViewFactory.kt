package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.view.View
import com.to.aboomy.banner.a

class VipPayPageAfterViewFactory : a {
    /**
     * Builds a new VipPayPageAfterItemCard on every call and passes data to it.
     */
    override fun a(context: Context, position: Int, data: Any): View {
        return VipPayPageAfterItemCard(context).apply {
            this.setData(data)
        }
    }
}

/*
 * Full-width banner page that sizes its image to the screen width and loads one of two image URLs
 * from a VipBannersData item, chosen by a stored boolean. Views come from a lazy id cache, and any
 * exception while binding is logged, not thrown.
 */
package com.solvinix.mainapp.subscription.card.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.util.text.TextHelper
import com.android.base.imageloader.ImageLoaderProvider
import com.app.base.card.BaseCard
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.data.model.VipBannersData
import com.solvinix.mainapp.main.R
import common.logging.Logger

class VipTopBannerItemCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCard(context, attrs, defStyleAttr) {

    init {
        // Inflation in init happens before any bindData call, so the cached lookups can find the
        // image view.
        View.inflate(context, R.layout.card_vip_top_banner_item, this)
    }
    override fun bindData(item: Any) {
        super.bindData(item)
        // Read on every bind: true loads icon_url, false or absent loads icon_url_theme.
        val isShowFullVip = TextHelper.getStoredBoolean("show_all_view", false)
        try {
            // Height is width times 0.58133334, truncated; a 1080 px wide screen gives 627 px.
            val screenWidth = ScreenUtils.getScreenWidth()
            (getCachedView(R.id.ivVipTopBannerImg) as ImageView).layoutParams.width = screenWidth
            (getCachedView(R.id.ivVipTopBannerImg) as ImageView).layoutParams.height =
                (screenWidth * 0.58133334f).toInt()

            when (item) {
                is VipBannersData -> {
                    ImageLoaderProvider.getInstance().load(getCachedView(R.id.ivVipTopBannerImg) as ImageView,
                        if(isShowFullVip)item.icon_url else item.icon_url_theme)
                }
            }
        } catch (e: Exception) {
            // A failed cast, such as when the view is not found, lands here and skips loading.
            Logger.error("error: $e")
        }

    }


    private var viewCache: HashMap<Int, View>? = null

    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        // A null result is not treated as cached, so a missing view is searched again on each
        // call.
        return if (viewCache!![viewId] != null) viewCache!![viewId] else {
            val view = findViewById<View>(viewId)
            viewCache!![viewId] = view
            view
        }
    }

}

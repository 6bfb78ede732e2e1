/*
 * Shows how many uses of a rule remain, choosing the member or non-member count by the current
 * subscription state. bindData takes a LingliRuleCountData, hides the inner root container when
 * either count is zero, and otherwise fills the count and the gap between the two counts. A
 * listener set through setClickListener receives onLoadMore from the buy area and onRetry from the
 * count area. The listener is read when a click happens, so it may be set before or after binding.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.solvinix.mainapp.data.model.LingliRuleCountData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.isSubscribed

class LingliRuleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    /**
     * Read with a safe call at click time, so clicks before a listener is set do nothing.
     */
    private var clickListener: LingliRuleCardListener? = null

    init {
        inflate(context, R.layout.card_lingli_rule, this)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setClickListener(clickListener: LingliRuleCardListener): LingliRuleCard {
        this.clickListener = clickListener
        return this
    }

    /**
     * Any data that is not a LingliRuleCountData leaves the card as it was.
     */
    override fun bindData(data: Any) {
        super.bindData(data)
        if (data !is LingliRuleCountData) {
            return
        }
        // The root is also hidden when the non-member count is zero; only the inner root is
        // hidden, not the card view itself.
        if (data.count == 0 || data.no_vip_count == 0) {
            /* 当会员的最大规则使用次数为0时，不展示此card
             */
            val containerLingliRuleRoot: LinearLayout = findViewById(R.id.containerLingliRuleRoot)
            containerLingliRuleRoot.gone()
            return
        }

        /* 刷新灵力剩余次数ui
         */
        this.visible()
        val containerLingliRuleRoot: LinearLayout = findViewById(R.id.containerLingliRuleRoot)
        containerLingliRuleRoot.visible()
        val containerNoVip: LinearLayout = findViewById(R.id.containerNoVip)
        // The non-member block shows only while not subscribed.
        containerNoVip.visibleOrGone(!isSubscribed())
        val tvNoVipLingliRuleCount: TextView = findViewById(R.id.tvNoVipLingliRuleCount)
        // The text shows no_vip_count minus count; for no_vip_count 10 and count 3 it reads 7.
        tvNoVipLingliRuleCount.text = "（比会员多${data.no_vip_count - data.count}灵力）"

        val tvLingliRuleCount: TextView = findViewById(R.id.tvLingliRuleCount)
        // Subscribers see count and others see no_vip_count, e.g. 3 or 10 for the values above.
        tvLingliRuleCount.text = (if (isSubscribed()) data.count else data.no_vip_count).toString()

        /* 点击购买会员
         */
        val containerBuyVip: LinearLayout = findViewById(R.id.containerBuyVip)
        containerBuyVip.onClick { clickListener?.onLoadMore() }

        val containerLingliRuleCount: ConstraintLayout = findViewById(R.id.containerLingliRuleCount)
        // The stored show_account_login flag is read at each click, defaulting to false, and
        // onRetry fires only while it is false.
        containerLingliRuleCount.onClick {
            val showAccountLogin =
                AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
            if (!showAccountLogin) {
                clickListener?.onRetry()
            }
        }
    }
}

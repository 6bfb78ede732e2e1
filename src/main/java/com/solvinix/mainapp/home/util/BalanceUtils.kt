/*
 * Decides whether and how a BalanceTipsView shows the user's remaining uses for a model, using the
 * cached common config and the logged-in user's subscriptions. The checks run in order and the
 * first match wins. Tips disabled in config, or no subscription data, hides the view. No entry for
 * the model, or zero left, shows the not-subscribed text with click mode 2. A negative count hides
 * the view; otherwise a coloured remaining-count line is shown.
 */
package com.solvinix.mainapp.home.util

import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.BalanceTipsView

object BalanceUtils {

    /**
     * 是否展示剩余次数，
     */
    @JvmStatic
    fun showBalance(
        tipsView: BalanceTipsView, modelId: Int,
        isDraw: Boolean = false,
        isLingLi: Boolean = true,
        callback: (Int) -> Unit = { }
    ) {
        val configData: ConfigData? =
            AppContext.storageManager().stableStorage()
                .getEntity("common_config", object : CacheTypeToken<ConfigData?>() {}.type)
        // A missing config does not hide the view; only an explicit showBalanceTip of false does.
        if (configData != null && !configData.subscribe.showBalanceTip) {
            ViewUtils.hide(tipsView)
            return
        }
        val subModel = AppContext.appDataSource().user().subscriptions
        if (subModel == null) {
            ViewUtils.hide(tipsView)
            return
        }
        val remain = subModel.getRemainByModelId(modelId)
        if (remain == null) {
            ViewUtils.show(tipsView)
            tipsView.setTips("未订阅相应会员", false)
            tipsView.setClickListener(2, callback)
            return
        }
        val remainCount = remain.remainCount
        ViewUtils.show(tipsView)
        // The view was just shown, so a negative count hides it again and it ends hidden.
        if (remainCount < 0) {
            ViewUtils.hide(tipsView)
            return
        }
        if (remainCount == 0) {
            tipsView.setTips("未订阅相应会员", false)
            tipsView.setClickListener(2, callback)
            return
        }

        // Example: remainCount 3 with isDraw true gives "剩余 3 张图片"; only the number can use
        // font_f6, and only when isLingLi is false.
        val spanningBuilder = SpanUtils()
            .append("剩余 ")
            .setForegroundColor(ColorUtils.getColor(R.color.font_f7))
            .append(remainCount.toString())
            .setForegroundColor(ColorUtils.getColor(if (isLingLi) R.color.font_f7 else R.color.font_f6))
            .append(if (isDraw) " 张图片" else " 次对话")
            .setForegroundColor(ColorUtils.getColor(R.color.font_f7))
            .create()

        tipsView.setTips(spanningBuilder, true)

        // Uses the listener's default click mode, unlike the mode 2 used for the not-subscribed
        // cases.
        tipsView.setClickListener(callback = callback)
    }

}

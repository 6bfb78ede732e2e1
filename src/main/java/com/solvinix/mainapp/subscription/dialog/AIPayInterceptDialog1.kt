/*
 * Customizes the shared pay-intercept dialog for the first variant by overriding three hooks of
 * AIPayInterceptBaseDialog. Each hook calls the base version first and then restyles views by id.
 * The buy button gets a fixed label, optionally followed by a highlighted extra text, and the
 * close label may be replaced from the cached common config. Prices are staged in time: the
 * stroked price text shows one figure and swaps to another after three seconds. The main panel
 * slides in at 800 ms and the Lottie price badge plays at 2300 ms, while the top animation asset
 * depends on the plan's vip_key.
 */
package com.solvinix.mainapp.subscription.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.android.base.utils.android.views.visible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.StrokeTextView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.main.R

class AIPayInterceptDialog1(builder: PayDialogState) : AIPayInterceptBaseDialog(builder) {
    override fun setBottomBtnArea(data: DisCountPlan) {
        super.setBottomBtnArea(data)

        val expstr = getInterceptBtnExpText()
        // With no extra text the button shows only the fixed label; otherwise the label, a
        // trailing space and the styled extra text are joined in one builder.
        if (expstr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvPayInterceptBuy)?.setText("立即升级")
        } else {
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append("立即升级 ")
            val spannableStr = SpannableString(expstr)
            spannableStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFD646")),
                0,
                expstr.length,
                0
            )
            // The size is 18 in density-independent pixels because the second argument is true.
            spannableStr.setSpan(
               AbsoluteSizeSpan(18, true),
                0,
                expstr.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStr.setSpan(
                StyleSpan(Typeface.BOLD),
                1,
                spannableStr.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(spannableStr)
            findViewById<TextView>(R.id.tvPayInterceptBuy)?.setText(spannableBuilder)
        }

        val store = AppContext.storageManager()
        val configData: ConfigData? =
            store.stableStorage().getEntity("common_config", ConfigDataTypeToken().type)
        // If the config is missing, the list is empty or its first close text is empty, the close
        // label keeps whatever the base dialog set.
        if (configData != null) {
            if (configData.subscribe.vipInterceptDialogCloseText.isNotEmpty() && configData.subscribe.vipInterceptDialogCloseText[0].isNotEmpty()) {
                findViewById<TextView>(R.id.tvPayInterceptClose)?.setText(
                    configData.subscribe.vipInterceptDialogCloseText[0]
                )
            }
        }
    }

    override fun setOriginPrice(data:DisCountPlan) {
        super.setOriginPrice(data)
       // Example: originalPrice 298, price 198 and builder.index 2 show "298" at once and "196"
       // three seconds later.
       findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!.setText("${data.originalPrice}")
        // Show the original price first, then switch to the discounted one
        findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)?.postDelayed({
            findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!.setText("${(data.price - builder.index)}")
        }, 3000)

        // The discounted amount goes into the text layer reached by the key path "price" inside
        // the right-hand price animation, replacing the text that layer would otherwise draw.
        val value = "${data.discountPrice}"
        val keyPath = KeyPath("price")
        val callback = LottieValueCallback<CharSequence>(value)
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.addValueCallback(
            keyPath, LottieProperty.TEXT,
            callback
        )
    }

    override fun setupPlanExtras(data:DisCountPlan) {
        super.setupPlanExtras(data)
        // The main panel appears 800 ms after setup, with the bottom-in animation attached just
        // before it becomes visible.
        findViewById<ConstraintLayout>(R.id.containerPayInterceptMain)?.postDelayed({
            findViewById<ConstraintLayout>(R.id.containerPayInterceptMain)?.animation =
                AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in)
            findViewById<ConstraintLayout>(R.id.containerPayInterceptMain)?.visible()
        }, 800)

        // Only the vip_key "ultimate_infinite" selects the lifetime asset; any other key,
        // including an unexpected one, falls back to the yearly asset.
        if (data.vip_key == "ultimate_infinite") {
            findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_1_life_vip.json")
        } else {
            findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_1_year_vip.json")
        }
        findViewById<LottieAnimationView>(R.id.animPayInterceptTop)?.playAnimation()
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.visible()
        // The delegate ignores the requested family and returns the same font file from the app
        // assets for every text the animation draws.
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return Typeface.createFromAsset(
                    context.assets,
                    "fonts/AlibabaPuHuiTi-2-105-Heavy.otf"
                )
            }
        })
        // The price badge is made visible immediately above but only starts playing 2300 ms later,
        // after the panel has begun sliding in at 800 ms.
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.postDelayed({
            findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.playAnimation()
            findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.visible()
        }, 2300)
    }

    /**
     * Subclassing pins the ConfigData type argument, whose type is handed to getEntity so the
     * cached "common_config" entry is read as ConfigData.
     */
    class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
}

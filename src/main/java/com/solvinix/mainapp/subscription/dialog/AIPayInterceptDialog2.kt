/*
 * Customizes the shared pay-intercept dialog for the second variant through the same three base
 * hooks, each running the base version first. It differs from the first variant in three ways. It
 * uses its own button label, takes the close text from the second config entry with a fixed
 * fallback, and shows a reduced-price badge instead of the plain one. Setup is chained: a tip
 * animation plays first, and only its end shows the main panel and starts the top animation.
 * Meanwhile the reduced-price badge starts at 2600 ms and the price text swaps at 3300 ms.
 */
package com.solvinix.mainapp.subscription.dialog

import android.animation.Animator
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.widget.StrokeTextView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.main.R

class AIPayInterceptDialog2(builder: PayDialogState) : AIPayInterceptBaseDialog(builder) {
    override fun setBottomBtnArea(data: DisCountPlan) {
        super.setBottomBtnArea(data)

        val expstr = getInterceptBtnExpText()
        // Without extra text only the fixed label is shown; otherwise the label, a space and the
        // styled extra text are joined.
        if (expstr.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvPayInterceptBuy)?.setText("马上升级")
        } else {
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append("马上升级 ")
            // Colour and size cover the whole extra text, while the label before it stays
            // unstyled.
            val spannableStr = SpannableString(expstr)
            spannableStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFD646")),
                0,
                expstr.length,
                0
            )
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
        if (configData != null) {
            // The size check guards index 1: a list with one entry, or an empty second entry,
            // falls to the fixed fallback text. A null config leaves the base dialog's close text
            // untouched.
            if (configData.subscribe.vipInterceptDialogCloseText.size > 1 && configData.subscribe.vipInterceptDialogCloseText[1].isNotEmpty()) {
                findViewById<TextView>(R.id.tvPayInterceptClose)?.setText(
                    configData.subscribe.vipInterceptDialogCloseText[1]
                )
            } else {
                findViewById<TextView>(R.id.tvPayInterceptClose)?.setText("错过再次优惠")
            }
        }
    }

    override fun setOriginPrice(data:DisCountPlan) {
        super.setOriginPrice(data)
        // Example: price 198, discountPrice 30 and builder.index 0 show "228" first and "198"
        // after 3300 ms, so the visible drop equals discountPrice.
        val totalPrice = data.price + data.discountPrice

        findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!.setText("${totalPrice - builder.index}")
        // Show the price before the reduction first, then switch to the reduced one
        findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)?.postDelayed({
            findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!.setText("${(data.price - builder.index)}")
        }, 3300)

        // The same discountPrice is written into the "price" text layer of the reduced-price
        // animation, not the plain price animation that this variant hides.
        val value = "${data.discountPrice}"
        val keyPath = KeyPath("price")
        val callback = LottieValueCallback<CharSequence>(value)
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.addValueCallback(
            keyPath, LottieProperty.TEXT,
            callback
        )
    }

    override fun setupPlanExtras(data:DisCountPlan) {
        super.setupPlanExtras(data)
        // The tip animation gets the same fixed asset font, returned whatever family it requests.
        findViewById<LottieAnimationView>(R.id.animPayInterceptTip)?.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return Typeface.createFromAsset(
                    context.assets,
                    "fonts/AlibabaPuHuiTi-2-105-Heavy.otf"
                )
            }
        })
        // The listener is attached before playAnimation further down, so its end callback cannot
        // be missed.
        findViewById<LottieAnimationView>(R.id.animPayInterceptTip)?.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Animation started
            }

            // Only this end callback shows the main panel, so until the tip animation finishes,
            // the panel and top animation stay as the base dialog left them.
            override fun onAnimationEnd(animation: Animator?) {
                // Only "ultimate_infinite" picks the lifetime asset; every other key gets the
                // yearly one.
                if (data.vip_key == "ultimate_infinite") {
                    findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_2_life_vip.json")
                } else {
                    findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_2_year_vip.json")
                }

                findViewById<LottieAnimationView>(R.id.animPayInterceptTop)?.playAnimation()
                findViewById<ConstraintLayout>(R.id.containerPayInterceptMain)?.visible()
            }

            override fun onAnimationCancel(animation: Animator?) {
                // Animation canceled
            }

            override fun onAnimationRepeat(animation: Animator?) {
                // Animation repeated
            }
        })
        findViewById<LottieAnimationView>(R.id.animPayInterceptTip)?.playAnimation()
        findViewById<LottieAnimationView>(R.id.animPayInterceptTip)?.visible()
        // The plain price badge is hidden and the reduced-price badge shown in its place, so the
        // discountPrice set in setOriginPrice is the one displayed.
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightPrice)?.gone()
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.visible()
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return Typeface.createFromAsset(
                    context.assets,
                    "fonts/AlibabaPuHuiTi-2-105-Heavy.otf"
                )
            }
        })
        // The badge plays 2600 ms after setup, 700 ms before the price text swaps.
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.postDelayed({
            findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.playAnimation()
            findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)?.visible()
        }, 2600)
    }

    /**
     * The token's type lets getEntity read the cached "common_config" entry as ConfigData.
     */
    class ConfigDataTypeToken : CacheTypeToken<ConfigData>()
}

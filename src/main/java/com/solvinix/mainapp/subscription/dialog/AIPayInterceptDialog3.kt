/*
 * Specializes the base intercept dialog by overriding three hooks that fill the buy and close
 * labels, the price readout and the animations from a DisCountPlan. The price view first shows the
 * pre-discount sum and, after a delay, the discounted price. A Lottie layer shows the reduction
 * amount. The close label comes from the cached common_config when it is present; otherwise it is
 * left as it was.
 */
package com.solvinix.mainapp.subscription.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.app.base.AppContext
import com.app.base.widget.StrokeTextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.DisCountPlan
import com.solvinix.mainapp.main.R

/**
 * The builder goes to the base class, and its index value is subtracted from both prices shown in
 * setOriginPrice.
 */
class AIPayInterceptDialog3(
    builder: PayDialogState
) : AIPayInterceptBaseDialog(builder) {

    override fun setBottomBtnArea(data: DisCountPlan) {
        // Base setup runs first, so the labels written below replace anything it put in the same
        // views.
        super.setBottomBtnArea(data)
        // When the extra text is null or empty, the button shows only the fixed label. Otherwise
        // the label is followed by a space and the extra text, styled with colour, size and
        // weight.
        if (interceptBtnExpText.isNullOrEmpty()) {
            findViewById<TextView?>(R.id.tvPayInterceptBuy)?.text = "底价升级"
        } else {
            val text = SpannableStringBuilder().apply {
                append("底价升级 ")
                val expText = SpannableString(interceptBtnExpText)
                expText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFD646")),
                    0,
                    interceptBtnExpText.length,
                    0
                )
                // Passing true for dip makes 18 a density-independent size, so it scales like dp
                // rather than raw pixels.
                expText.setSpan(
                    AbsoluteSizeSpan(18, true),
                    0,
                    interceptBtnExpText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Bold starts at index 1, so the first character of the extra text keeps normal
                // weight. A one-character text gets an empty bold range.
                expText.setSpan(StyleSpan(Typeface.BOLD), 1, expText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(expText)
            }
            findViewById<TextView?>(R.id.tvPayInterceptBuy)?.text = text
        }
        // Reads the cached config under the common_config tag. A null result skips the block
        // below, so the close label keeps its current text.
        val configData: ConfigData? = AppContext.instance().stableStorage().get(
            tag = "common_config",
            type = InterceptDialogConfigTypeToken().type
        )
        if (configData != null){
            // The third entry (index 2) is used only when the list has at least three entries and
            // that entry is non-empty. For example, a two-entry list or an empty third entry falls
            // back to the fixed text.
            if (configData.subscribe.vipInterceptDialogCloseText.size > 2 && configData.subscribe.vipInterceptDialogCloseText[2].isNotEmpty()) {
                findViewById<TextView?>(R.id.tvPayInterceptClose)?.text =
                    configData.subscribe.vipInterceptDialogCloseText[2]
            } else {
                findViewById<TextView?>(R.id.tvPayInterceptClose)?.text = "错过最终优惠"
            }
        }
    }

    override fun setOriginPrice(data: DisCountPlan) {
        super.setOriginPrice(data)
        // For example, price 100, discountPrice 30 and index 0 first shows 130, then shows 100
        // once the delayed update runs.
        val price = data.price + data.discountPrice
        findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!.text =
            (price - builder.index).toString()
        this.findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)?.apply {
            // After 1500 ms the view is looked up again through the dialog and set to price minus
            // builder.index, replacing the higher figure shown first.
            postDelayed(
                {
                    this@AIPayInterceptDialog3.findViewById<StrokeTextView>(R.id.tvPayInterceptPrice)!!
                        .text = (data.price - builder.index).toString()
                },
                1500
            )
        }

        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)
            ?.apply {
                // Swaps the text of the Lottie layer at key path price for the discount amount, so
                // discountPrice 30 renders as 30.
                addValueCallback(
                    KeyPath("price"),
                    LottieProperty.TEXT,
                    LottieValueCallback(
                        data.discountPrice.toString()
                    )
                )
            }
    }

    override fun setupPlanExtras(data: DisCountPlan) {

        findViewById<ConstraintLayout?>(R.id.containerPayInterceptMain)?.let { ViewUtils.show(it) }

        // Only the key ultimate_infinite loads the life asset; every other key loads the year
        // asset.
        if (data.vip_key == "ultimate_infinite"){
            findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_3_life_vip.json")
        }else{
            findViewById<LottieAnimationView>(R.id.animPayInterceptTop)!!.setAnimation("anim_pay_intercept_3_year_vip.json")
        }
        // setAnimation above only loads the asset; playback starts here.
        findViewById<LottieAnimationView?>(R.id.animPayInterceptTop)
            ?.apply { playAnimation() }

        // The plain right-price animation is hidden so that only the reduce-price animation is
        // visible.
        findViewById<LottieAnimationView?>(R.id.animPayInterceptRightPrice)
            ?.apply { ViewUtils.hide(this) }

        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)
            ?.apply { ViewUtils.show(this) }

        // Every font family the animation requests resolves to the same bundled font asset, which
        // is created again on each call.
        findViewById<LottieAnimationView>(R.id.animPayInterceptRightReducePrice)
            ?.setFontAssetDelegate(object : FontAssetDelegate() {

                override fun fetchFont(fontFamily: String): Typeface {
                    return Typeface.createFromAsset(
                        context.assets,
                        "fonts/AlibabaPuHuiTi-2-105-Heavy.otf"
                    )
                }
            })
        findViewById<LottieAnimationView?>(R.id.animPayInterceptRightReducePrice)
            ?.apply {
                // After 700 ms the reduce-price animation is played and shown again. The lookups
                // use ?. so a missing view is skipped rather than throwing.
                this.postDelayed(
                    {
                        this@AIPayInterceptDialog3.findViewById<LottieAnimationView?>(R.id.animPayInterceptRightReducePrice)
                            ?.apply { playAnimation() }
                        this@AIPayInterceptDialog3.findViewById<LottieAnimationView?>(R.id.animPayInterceptRightReducePrice)
                            ?.apply { ViewUtils.show(this) }
                    },
                    700
                )
            }
    }
}

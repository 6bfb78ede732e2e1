/*
 * Shows the pay-first promotion in a dialog sized at ratio 1.0 both ways. Init inflates the layout
 * and starts a pulse on the bottom button container. It posts the round background runnable 200 ms
 * later and fills the show animation's amount text from stored common config. OK is wired to
 * dismiss and then call the builder's onConfirm, while cancelAnimator stops the pulse that init
 * leaves running.
 */
package com.solvinix.mainapp.subscription.dialog

import android.animation.AnimatorSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.android.base.utils.android.views.ViewUtils
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AnimatorUtils

class AIPayFirstTipDialog(builder: AIAIPayFirstTipDialogBuilder) : BaseDialog(builder.context, false, R.style.CustomDialogStyle){

    /**
     * Kept so cancelAnimator can stop the pulse started in init; it stays null only if startPulse
     * returns null.
     */
    private var payFirstAnimator: AnimatorSet? = null

    init {
        setContentView(R.layout.dialog_ai_pay_first_tip)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)
        val containerPayFirstBottomBtn: ConstraintLayout = findViewById(R.id.containerPayFirstBottomBtn)
        payFirstAnimator = AnimatorUtils.ViewAnimator.startPulse(containerPayFirstBottomBtn)

        val animBgRound: LottieAnimationView? = findViewById(R.id.animBgRound)
        animBgRound?.postDelayed(FirstTipRoundAnimRunnable(this), 200)
        animBgRound!!.addAnimatorListener(FirstTipAnimatorListener(this))

        val animAllShow: LottieAnimationView = findViewById(R.id.animAllShow)
        // Text layers in this animation get their fonts from AlimamaFontProvider, not from
        // Lottie's default asset lookup.
        animAllShow.setFontAssetDelegate(AlimamaFontProvider(this))
        // Reads the stored common_config entity as ConfigData; the anonymous TypeToken passes the
        // full type to the storage layer.
        val data: ConfigData? = AppContext.Companion.storageProvider().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type)
        // Null if the config or its subscribe section is missing; the amount layer then gets
        // empty text.
        val freDesc = data?.subscribe?.vipLifeReduce

        // Puts the lifetime VIP reduction into the animation's "amount" text layer
        animAllShow.addValueCallback(
            KeyPath("amount"),
            LottieProperty.TEXT,
            LottieValueCallback(freDesc?.toString().orEmpty())
        )

        ViewUtils.visible(animAllShow)
        animAllShow.playAnimation()
        animAllShow.addAnimatorListener(ShowBottomButtonListener(this))

        val tvPayFirstOK = findViewById<TextView>(R.id.tvPayFirstOK)
        ViewUtils.onClick(tvPayFirstOK) {
            // Dismisses first, then runs the builder's callback, so onConfirm runs with the dialog
            // already closed.
            dismiss()
            builder.onConfirm()
        }
    }

    /**
     * The OK click path dismisses without calling this, so the pulse keeps running until a caller
     * invokes it.
     */
    fun cancelAnimator(){
        payFirstAnimator?.cancel()
    }
}

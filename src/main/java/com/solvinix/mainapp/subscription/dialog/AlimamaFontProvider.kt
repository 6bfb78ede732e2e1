/*
 * Lottie font delegate that answers every font-family request with one bundled bold font, loaded
 * through the given dialog's assets on each call.
 */
package com.solvinix.mainapp.subscription.dialog

import android.graphics.Typeface

import com.airbnb.lottie.FontAssetDelegate

class AlimamaFontProvider(
    private val dialog: AIPayFirstTipDialog
) : FontAssetDelegate() {

    override fun fetchFont(
        fontFamily: String
    ): Typeface = Typeface.createFromAsset(
        dialog.context.assets,
        "fonts/AlimamaShuHeiTi-Bold.otf"
    )
}

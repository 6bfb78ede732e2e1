/*
 * The owner's two parameter objects are nullable and checked independently. Full-music parameters
 * are resent through fullMusic. Creation parameters also switch on the card's fast toggle
 * and store "fast_music" before creation restarts. With both set, two requests are sent; with
 * neither, nothing happens.
 */
package com.solvinix.mainapp.aimusic

import android.widget.Switch
import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.card.AIMusicCreateCard
import com.solvinix.mainapp.aimusic.data.AIMusicCreateParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.main.R

@Suppress("NAME_SHADOWING")
internal class HandleCreateMusicErrorFastAction(
    private val activity: AIMusicActivity,
    private val fullParamsData: AIMusicFullParamsData?,
    private val createParamsData: AIMusicCreateParamsData?
) : () -> Unit {
    // Retries the failed request in fast mode
    override fun invoke() {
        fullParamsData?.let {
            it.fast_model = true
            activity.fullMusic(it)
        }
        createParamsData?.let {
            activity.createDialog
                ?.findViewById<AIMusicCreateCard>(R.id.cardMusicCreate)
                ?.let { card ->
                    card.findViewById<Switch>(R.id.switcherMusicFast)?.isChecked = true
                    // This is stored only when the dialog and its card are found, so otherwise the
                    // saved preference stays unchanged.
                    AppContext.instance().stableStorage().putBoolean("fast_music", true)
                }

            it.fast_model = true
            activity.createMusic(it)
        }
    }
}

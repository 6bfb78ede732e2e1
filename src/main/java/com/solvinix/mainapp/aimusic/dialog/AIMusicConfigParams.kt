/*
 * Bundles a Context, an AIMusicCfgData and a host Fragment with an optional onConfirm callback
 * that stays null until set.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import com.solvinix.mainapp.aimusic.data.AIMusicCfgData

class AIMusicConfigParams(
    val context: Context,
    val config: AIMusicCfgData,
    val fragment: Fragment
) {
    var onConfirm: (() -> Unit)? = null
}

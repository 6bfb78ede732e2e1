/*
 * Carries the context, video item and hosting fragment for creating a video, plus an optional
 * result callback.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData

class AIVideoCreateBuilder(
    val context: Context,
    val data: AIVideoItemData,
    val fragment: Fragment) {

    /**
     * Null until a caller sets it; it takes the chosen AIVideoCreateParamsData.
     */
    var callback: ((data: AIVideoCreateParamsData) -> Unit)? = null

}

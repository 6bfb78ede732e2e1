/*
 * Delayed task that shows the save button only if an image URL was found.
 */
package com.solvinix.mainapp.setting.distribution

import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

internal class ShowSaveButtonTask(
    private val fragment: DistributionIntroduceFragment
) : Runnable {
    override fun run() {
        if (fragment.imgUrl
                .isNotEmpty()
        ) {
            // The view is null once it has been destroyed, and then nothing happens.
            fragment.view?.findViewById<TextView>(R.id.tvSave)
                ?.let { ViewUtils.visible(it) }
        }
    }
}

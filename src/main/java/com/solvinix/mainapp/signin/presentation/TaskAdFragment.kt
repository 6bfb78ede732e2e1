/*
 * Handles the ad-task screen. It reads the shared config when the fragment is constructed and
 * wires the ad container and go-to-ad button once the view is ready. The countdown starts at 5
 * seconds and is replaced by taskCenter.ad_count_time when both the stored common_config entry and
 * that field exist. When the view is destroyed, it writes 0 to the stored countdown-leave key.
 */
package com.solvinix.mainapp.signin.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R

open class TaskAdFragment : TaskBaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var countdownSeconds = 5

    /**
     * This runs at construction, before any view exists. A missing entry or a null field keeps the
     * default of 5.
     */
    init {
        val config =
            AppContext.supplier.stableStorage()
                .getEntity("common_config", ConfigDataType().type) as ConfigData?
        config?.taskCenter?.ad_count_time?.let { countdownSeconds = it }
    }

    override fun lazyLoad() {
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        val container = requireView().findViewById<ConstraintLayout>(R.id.containerTaskAd)
        ViewUtils.setUp(container)
        val goAd = requireView().findViewById<TextView>(R.id.tvTaskAdGoTaskAd)
        ViewUtils.setOnClick(goAd) {
            // reads the countdown without using it
            countdownSeconds
        }
    }

    override fun onDestroyView() {
        // Resets the stored leave time to 0 before the base class tears the view down.
        AppContext.supplier.stableStorage().putLong("TASK_AD_COUNTDOWN_TIME_LEAVE", 0)
        super.onDestroyView()
    }
}

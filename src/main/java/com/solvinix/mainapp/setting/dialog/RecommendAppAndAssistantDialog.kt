/*
 * Bottom sheet with one switch whose label and checked state both come from stable storage.
 */
package com.solvinix.mainapp.setting.dialog

import android.widget.Switch
import android.widget.TextView
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import kotlin.jvm.internal.Ref

/**
 * 个性化推荐弹窗
 */
class RecommendAppAndAssistantDialog(
    private val builder: RecommendAssistantDialog
) : BottomSheetDialog(
    builder.context

) {
    init {
        setContentView(R.layout.dialog_recommend)

        // The holder object, not a plain string, is passed to RecommendAssistantSwitchListener, so
        // the listener shares this reference.
        var configData = Ref.ObjectRef<String>()
        configData.element = "个性化推荐"
        // Falls back to the built-in label when the cached common_config entity or its
        // recommendText is null.
        val commonConfigData = AppContext.Companion.storageProvider().stableStorage()
            .getEntity("common_config", RecommendConfigCache().type) as ConfigData?
        commonConfigData?.setting?.recommendText?.let {
            configData.element = it
        }

        val assistantSettingN =
            AppContext.Companion.storageProvider().stableStorage().getBoolean("recommend_app_assistant_state", true)
        findViewById<TextView>(R.id.tvRecommend)!!.setText(configData.element)
        findViewById<Switch>(R.id.switcherS)!!.isChecked = assistantSettingN
        // Attached after isChecked is set, so restoring the state does not fire the listener.
        findViewById<Switch>(R.id.switcherS)!!.apply {
            this.setOnCheckedChangeListener(RecommendAssistantSwitchListener(builder,configData))
        }
    }
}

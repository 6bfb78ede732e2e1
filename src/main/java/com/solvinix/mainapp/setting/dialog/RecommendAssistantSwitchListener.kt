/*
 * Handles toggles of the assistant switch: it saves the checked state under a fixed key, notifies
 * the dialog's callback, then shows a toast with the title text and the new state.
 */
package com.solvinix.mainapp.setting.dialog

import android.widget.CompoundButton
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import kotlin.jvm.internal.Ref

internal class RecommendAssistantSwitchListener(
    private val dialog: RecommendAssistantDialog,
    private val titleRef: Ref.ObjectRef<String>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 保存开关状态到本地
        AppContext.storageManager().stableStorage().putBoolean("recommend_app_assistant_state", isChecked)

        // 触发回调
        dialog.onStateChanged?.invoke(isChecked)

        // 显示Toast提示
        val stateText = if (isChecked) "开启" else "关闭"
        // The title is read from the shared ref on each toggle, so a title set after construction
        // is still used.
        ToastUtils2.show("${titleRef.element}已${stateText}")
    }
}

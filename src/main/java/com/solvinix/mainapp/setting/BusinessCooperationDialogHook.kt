package com.solvinix.mainapp.setting

/**
 * Hook run on the SettingDialog before it is wrapped; it changes nothing.
 */
internal object BusinessCooperationDialogHook : (SettingDialog) -> Unit {
    override fun invoke(builder: SettingDialog) {
    }
}

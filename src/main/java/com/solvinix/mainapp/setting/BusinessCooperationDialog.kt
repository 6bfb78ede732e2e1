/*
 * Full-screen dialog that shows a cooperation image whose URL comes from the config cached in
 * stable storage under "common_config", with a close button that dismisses it.
 */
package com.solvinix.mainapp.setting

import android.widget.ImageView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.clickWithHandler
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.SettingsFragment.ConfigDataTypeToken

class BusinessCooperationDialog(builder: SettingDialog): BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_business_cooperation)
        // Width and height set to 100% of the window, making the dialog full-screen.
        setWidthPercent(1F)
        setHeightPercent(1F)

        val config = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigDataTypeToken().type) as ConfigData?
        if (config?.cooperation?.cardUl?.isNotEmpty() == true) {
            ImageLoader2.get().load(findViewById(R.id.ivInfo), config.cooperation.cardUl)
        }

        val ivBack: ImageView = findViewById(R.id.btnClose)
        ivBack.clickWithHandler {
            dismiss()
        }
    }
}

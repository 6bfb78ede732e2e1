/*
 * Holds a context and an optional callback for a chosen PublicConfigItemData.
 */
package com.solvinix.mainapp.setting.dialog

import android.content.Context
import com.solvinix.mainapp.data.model.PublicConfigItemData

class PublicConfigItemPicker(val context: Context) {
    var onItemSelected: ((PublicConfigItemData) -> Unit)? = null
}

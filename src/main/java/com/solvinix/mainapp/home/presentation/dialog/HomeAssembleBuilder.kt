/*
 * Carries the context, the item list and an optional item-click callback. When the callback is
 * null, item clicks do nothing.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.solvinix.mainapp.data.model.HomeDialogItemData

class HomeAssembleBuilder(val context: Context,val homeDialogData: List<HomeDialogItemData>){
    /**
     * item点击
     */
    var onItemClick : ((HomeDialogItemData) -> Unit)? = null
}

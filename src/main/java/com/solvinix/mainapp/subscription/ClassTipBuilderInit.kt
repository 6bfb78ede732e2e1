/*
 * Builder initializer that leaves the dialog builder it is given unchanged.
 */
package com.solvinix.mainapp.subscription

import com.app.base.widget.dialog.DialogBuilder

internal object ClassTipBuilderInit : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
    }
}

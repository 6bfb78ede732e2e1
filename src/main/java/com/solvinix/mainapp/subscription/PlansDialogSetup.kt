package com.solvinix.mainapp.subscription

import com.app.base.widget.dialog.DialogBuilder

/**
 * Stateless, so a single object serves every plans dialog builder.
 */
internal object PlansDialogSetup : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        // The plans dialog needs no extra configuration.
    }
}

/*
 * Configures a GuidePraiseDialogBuilder in place, hiding its tip and making its confirm action
 * open the app store.
 */
package com.solvinix.mainapp.subscription

import com.solvinix.mainapp.home.presentation.dialog.GuidePraiseDialogBuilder

/** Anonymous extension lambda: `{ tipVisible=false; onConfirm=OpenAppStoreAction }`. Extracted from showGuidePraiseDialog. */
internal object GuidePraiseDialogSetup : (GuidePraiseDialogBuilder) -> Unit {
    override fun invoke(builder: GuidePraiseDialogBuilder) {
        builder.tipVisible = false
        // The stateless OpenAppStoreAction object is assigned, so the builder keeps no fragment
        // reference.
        builder.onConfirm = OpenAppStoreAction
    }
}

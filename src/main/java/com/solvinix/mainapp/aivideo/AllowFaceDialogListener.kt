/*
 * Dialog callback that records face consent in stable storage, then asks the view model to open
 * photos from the fragment.
 */
package com.solvinix.mainapp.aivideo

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.app.base.AppContext

internal class AllowFaceDialogListener(
    private val viewModel: AIVideoViewModel,
    private val context: Fragment
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        // Stored before openPhotos runs, so the flag is already true when photos open.
        AppContext.get().stableStorage().putBoolean("allow_faces", true)
        this.viewModel.openPhotos(this.context)
    }
}

package com.app.base.widget.dialog

import com.app.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheets: they open in the app's bottom sheet style. */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.bottom_sheet_dialog
}

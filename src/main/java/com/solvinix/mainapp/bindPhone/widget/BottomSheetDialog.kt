package com.solvinix.mainapp.bindPhone.widget

import android.content.Context

/**
 * The app's bottom sheet dialog (bind page country picker, home assemble dialog): material's
 * BottomSheetDialog with a themed constructor, open for the dialogs built on it.
 */
open class BottomSheetDialog(context: Context, theme: Int) :
    com.google.android.material.bottomsheet.BottomSheetDialog(context, theme)

/*
 * Empty bottom sheet dialog type with a protected constructor and no members.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class AIChatCreativeDialog protected constructor() : BottomSheetDialog(null as Context)

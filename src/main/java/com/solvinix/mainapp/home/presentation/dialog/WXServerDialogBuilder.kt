/*
 * A DialogBuilder with no extra fields. WXServerDialog uses only its context and style.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class WXServerDialogBuilder(context: Context) : DialogBuilder(context)

/*
 * A DialogBuilder that also carries an image URL, which StopServerDialog displays.
 */
package com.solvinix.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ImageDialogBuilder(
    context: Context,
    val imgUrl: String
) : DialogBuilder(context)

/*
 * Callback for a ButtonData click with its view, plus a dismiss signal.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.solvinix.mainapp.aidraw.data.ButtonData

interface ButtonActionListener {
    fun onButtonClick(button: ButtonData, view: View)

    fun onDismiss()
}

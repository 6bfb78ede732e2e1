/*
 * Single callback that reports the clicked ButtonData together with the view that was tapped.
 */
package com.solvinix.mainapp.home.presentation.card

import android.view.View
import com.solvinix.mainapp.aidraw.data.ButtonData

interface ButtonClickListener {
    fun onButtonClick(button: ButtonData, view: View)
}

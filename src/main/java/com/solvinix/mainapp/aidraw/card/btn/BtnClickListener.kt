/*
 * Callback pair for button taps: one for the button view, and one that also passes its position.
 */
package com.solvinix.mainapp.aidraw.card.btn

import android.view.View
import com.solvinix.mainapp.aidraw.data.ButtonData

interface BtnClickListener {
    fun onBtnItemClick(data: ButtonData, position: Int, view: View)
    fun onBtnClick(data: ButtonData, btnView: View)
}

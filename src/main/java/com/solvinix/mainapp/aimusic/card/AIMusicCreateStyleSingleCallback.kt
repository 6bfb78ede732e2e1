/*
 * Lets the style button list report a refresh tap or another button tap.
 */
package com.solvinix.mainapp.aimusic.card

import com.solvinix.mainapp.aidraw.data.ButtonData

interface AIMusicCreateStyleSingleCallback {
    fun onRefresh()

    fun onButtonClick(buttonData: ButtonData)
}

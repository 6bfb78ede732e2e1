/*
 * Toggles the custom-mode lyric widgets from a checked state. Checked hides the lyric input, its
 * counter, the AI-create prompt, the top-right switch container, the name prompt and the clear
 * button; unchecked shows them all again.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.setVisible
import com.solvinix.mainapp.main.R

class LyricInputToggleListener(
    private val fragment: AIMusicCreateBaseFragment
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Each lookup goes through the nullable view, so a call after the view is destroyed changes
     * nothing. The instrumental preset hides four of these same views directly.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.view?.findViewById<EditText>(R.id.etCustomMusicLyricInput)
            ?.setVisible(!isChecked)

        fragment.view?.findViewById<TextView>(R.id.tvCustomMusicLyricInputNum)
            ?.setVisible(!isChecked)

        fragment.view?.findViewById<TextView>(R.id.tvCustomLyricAICreate)
            ?.setVisible(!isChecked)

        fragment.view?.findViewById<LinearLayout>(R.id.containerCustomTopRightSwitch)
            ?.setVisible(!isChecked)

        fragment.view?.findViewById<TextView>(R.id.tvCustomMusicNameAICreate)
            ?.setVisible(!isChecked)

        fragment.view?.findViewById<ImageView>(R.id.ivCustomMusicLyricClear)
            ?.setVisible(!isChecked)
    }
}

/*
 * Shows a bottom sheet holding a style card, setting the caller's fragment on the card before
 * binding the config's style_list to it. The OK button only invokes onConfirm and leaves closing
 * to the caller, while the close icon dismisses the sheet. Dismissal hides the soft keyboard
 * first, and onStart expands the sheet.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.onClick
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.aimusic.card.AIMusicStyleCard
import com.solvinix.mainapp.main.R

class AIMusicStyleDialog(builder: AIMusicConfigParams) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

  init {
    setContentView(R.layout.dialog_ai_music_style)

    // Safe calls here mean a missing view skips its setup instead of throwing.
    findViewById<AIMusicStyleCard>(R.id.cardMusicStyle)?.apply {
      setFragment(builder.fragment)
      bindData(builder.config.style_list)
    }
    findViewById<TextView>(R.id.tvOK)?.onClick {
      builder.onConfirm?.invoke()
    }
    findViewById<ImageView>(R.id.ivMusicStyleClose)?.onClick {
      dismiss()
    }
  }

  override fun dismiss() {
    // The keyboard is hidden from the focused view before super.dismiss, for the close icon and
    // every other caller of dismiss. With no focused view, this step is skipped.
    currentFocus?.let {
      KeyboardUtils.hideSoftInput(it)
    }
    super.dismiss()
  }

  override fun onStart() {
    super.onStart()

    // As in the share dialog, the sheet opens expanded and closes when dragged down.
    behavior?.let {
      it.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.addBottomSheetCallback(AIMusicStyleSheetCallback(this))
    }
  }
}

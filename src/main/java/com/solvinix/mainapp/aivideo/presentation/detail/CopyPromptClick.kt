/*
 * Click handler that copies the detail fragment's prompt to the clipboard and then shows a fixed
 * toast message.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import com.android.base.utils.android.ClipboardUtils
import com.app.base.widget.dialog.ToastUtils2

internal class CopyPromptClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Reads fromData when the click happens, so it copies the prompt the fragment holds at
        // that moment.
        ClipboardUtils.copyText(fragment.fromData.prompt)
        ToastUtils2.show("复制成功")
    }
}

package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.CheckBox
import com.android.base.recycler.ContainerViewHolder
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.main.R

// Toggles the selection of a sent message; refused while a message is still being generated
internal fun AIChatAdapter.sendSelectClick(holder: ContainerViewHolder, message: Message): (View) -> Unit = {
    if (message.isLoadingMsg) {
        ToastUtils2.show("\u6709\u6b63\u5728\u751f\u6210\u7684\u4efb\u52a1...")
    } else {
              holder.findViewById2<CheckBox>(R.id.cbSendSelect).let {
                  // Selection becomes the inverse of the box's current checked state; the box
                  // itself is left unchanged here.
                  message.isSelected = !it.isChecked
                  // Skipped when no listener is set.
                  clickListener?.onExpandThink(message)
              }
    }
}

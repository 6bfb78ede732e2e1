package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

/** What the creation form's notice shows: its title and the names of the fields still empty. */
class NoticeDialogBuilder(context: Context) : DialogBuilder(context) {
    var title: String = ""
        private set
    var content: String = ""
        private set

    fun setTitle(title: String): NoticeDialogBuilder = apply { this.title = title }

    fun setContent(content: String): NoticeDialogBuilder = apply { this.content = content }
}

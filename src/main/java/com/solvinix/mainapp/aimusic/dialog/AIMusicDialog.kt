/*
 * An empty DialogBuilder subclass, so all of its behavior comes from the base builder.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class AIMusicDialog(context: Context) : DialogBuilder(context) {

}

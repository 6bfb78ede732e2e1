/*
 * A DialogBuilder subclass that adds nothing and is built from the given Context.
 */
package com.solvinix.mainapp.setting

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class SettingDialog(context: Context): DialogBuilder(context)

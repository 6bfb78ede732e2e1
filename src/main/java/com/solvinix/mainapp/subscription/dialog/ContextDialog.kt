/*
 * Subclasses DialogBuilder without adding any members, passing the context straight through.
 */
package com.solvinix.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.DialogBuilder

class ContextDialog(context: Context) : DialogBuilder(context)

/*
 * Declares a dialog type that builds BaseDialog with fixed constructor arguments and adds no
 * members.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.app.base.widget.dialog.BaseDialog

class AIMusicFastDialog protected constructor() : BaseDialog(null, false, 0)

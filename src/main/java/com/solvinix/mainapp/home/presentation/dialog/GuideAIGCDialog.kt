/*
 * Declares a BaseDialog subclass with no content, passing null, false and 0 to BaseDialog.
 */
package com.solvinix.mainapp.home.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

class GuideAIGCDialog protected constructor(): BaseDialog(null, false, 0)

/*
 * Empty dialog type built with a null context and style 0.
 */
package com.solvinix.mainapp.home.presentation.dialog

import com.app.base.widget.dialog.BaseDialog

class NoVipGetLingliDialog protected constructor() : BaseDialog(null, false, 0) {

}

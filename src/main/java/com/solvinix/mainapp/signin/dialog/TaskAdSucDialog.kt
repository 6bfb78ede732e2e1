/*
 * Declares TaskAdSucDialog, a BaseDialog subclass whose only constructor is protected.
 */
package com.solvinix.mainapp.signin.dialog

import com.app.base.widget.dialog.BaseDialog

class TaskAdSucDialog protected constructor() : BaseDialog(null, false, 0)

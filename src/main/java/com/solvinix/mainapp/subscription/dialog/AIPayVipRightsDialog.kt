/*
 * Dialog type whose only constructor is protected and passes a null context.
 */
package com.solvinix.mainapp.subscription.dialog

import com.app.base.widget.dialog.BaseDialog

class AIPayVipRightsDialog
protected constructor() : BaseDialog(null, false, 0)

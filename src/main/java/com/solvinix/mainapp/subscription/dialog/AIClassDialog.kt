/*
 * Dialog type whose only constructor is protected and hands BaseDialog a null context, false and
 * zero.
 */
package com.solvinix.mainapp.subscription.dialog

import com.app.base.widget.dialog.BaseDialog

class AIClassDialog protected constructor() : BaseDialog(
    null, false, 0
)

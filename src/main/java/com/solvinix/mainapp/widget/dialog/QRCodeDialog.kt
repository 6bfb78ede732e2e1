package com.solvinix.mainapp.widget.dialog

import com.app.base.widget.dialog.BaseDialog

/**
 *@Description:二维码对话框
 */
class QRCodeDialog protected constructor() : BaseDialog(null, false, 0) {

}

/*
 * Builder hook for the enterprise image dialog; it leaves the builder unchanged.
 */
package com.solvinix.mainapp.setting

import com.solvinix.mainapp.setting.dialog.ImgDialogBuilder

internal object EnterpriseImgDialogHook : (ImgDialogBuilder) -> Unit {
    override fun invoke(builder: ImgDialogBuilder) {
    }
}

/*
 * Fills a confirm dialog asking the user to turn on fast mode before generating, holding the
 * button, position, message and inpaint data the draw needs.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.widget.dialog.ConfirmDialog2
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.InPaint

internal class FastModelTaskConfigurer(
    val fragment: AIDrawBaseFragment,
    val data: ButtonData,
    val btnParentPos: Int,
    val itemMsg: DrawMessage,
    val inPaint: InPaint
) : Function1<ConfirmDialog2, Unit> {
    override fun invoke(dialog: ConfirmDialog2) {
        dialog.setTitleText("提示")
        dialog.setContentText("此次生成需要在“快速模式”下进行，确定打开“快速模式”开关并进行生成吗？")
        // The handler reads this object's fields to rerun the draw.
        dialog.setOnConfirm(FastModelTaskConfirmHandler(this))
    }
}

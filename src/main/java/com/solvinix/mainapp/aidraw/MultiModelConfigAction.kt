/*
 * Fills the multi-model dialog config from the activity's current model id, closes the dialog on
 * selection and routes the picked model to ModelSelectAction.
 */
package com.solvinix.mainapp.aidraw

import com.solvinix.mainapp.widget.dialog.MultiModelConfig

internal class MultiModelConfigAction(
    private val activity: AIDrawActivity
) : (MultiModelConfig) -> Unit {
    override fun invoke(config: MultiModelConfig) {
        //设置当前选中的生图模型id
        config.selectionLimit = activity.bundleData.fromModelID
        //选择后关闭弹窗
        config.dismissOnSelect = true
        //选中模型后的回调
        config.onSelect = ModelSelectAction(activity)
    }
}

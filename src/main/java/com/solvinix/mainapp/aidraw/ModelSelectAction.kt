/*
 * Handles a model picked in the selection dialog according to its drawUIType. "mj_draw" switches
 * this screen's model by updating the bar subtitle and the activity's bundleData and posting the
 * model on the draw bus. "chat_draw" opens the AI chat page instead, and any other value does
 * nothing.
 */
package com.solvinix.mainapp.aidraw

import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R

internal class ModelSelectAction(
    private val activity: AIDrawActivity
) : (Model) -> Unit {
    override fun invoke(model: Model) {
        // 校验当前生图模型的uiType
        val uiType = model.drawUIType
        when (uiType) {
            "mj_draw" -> {
                //设置生图模型的名字
                activity.findViewById<AppNavigationBar>(R.id.NbDraw).setSubTitle(model.modelName)
                //设置生图模型的id
                activity.bundleData.fromModelID = model.modelId
                //设置生图模型的名字
                activity.bundleData.fromModelName = model.modelName
                //发出更改了生图模型的通知
                AIDrawEventBus.instance.getMutableLiveData<Model>("receiver_ai_draw_model_change").postValue(model)
            }
            "chat_draw" -> {
                // On this path the current draw model and bundleData stay unchanged.
                activity.navigator.openAiChat(AIChatBundleData(fromTy = 1, fromTitle = "AI修图 / 图片创作", fromAIDraw = true, fromModelName = model.modelName, fromModelID = model.modelId))
            }
        }
    }
}

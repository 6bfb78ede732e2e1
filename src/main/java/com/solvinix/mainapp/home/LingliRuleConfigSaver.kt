/*
 * Persists a lingli rule to stable storage under "lingli_rule_config" when it has at least one
 * item. A single shared instance is passed around as the callback.
 */
package com.solvinix.mainapp.home

import com.app.base.AppContext
import com.solvinix.mainapp.data.model.ModelRuleData
import log.core.Logger

internal class LingliRuleConfigSaver private constructor() : (ModelRuleData) -> Unit {
    override fun invoke(rule: ModelRuleData) {
        try {
            // An empty item list writes nothing, so any rule already stored stays in place.
            if (rule.items.isNotEmpty()) {
                AppContext.storageManager().stableStorage().putEntity("lingli_rule_config", rule)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    companion object {
        val instance: LingliRuleConfigSaver = LingliRuleConfigSaver()
    }
}

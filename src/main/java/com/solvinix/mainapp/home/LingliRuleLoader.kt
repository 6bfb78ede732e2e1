/*
 * Must run in a coroutine. It waits 300 ms, then has the main view model load the lingli rule and
 * save it through LingliRuleConfigSaver.
 */
package com.solvinix.mainapp.home

import kotlinx.coroutines.delay

internal suspend fun HomeActivity.loadLingliRuleData() {
    delay(300)
    HomeActivity.mainViewModelOf(this).loadLingliRule(LingliRuleConfigSaver.instance)
}

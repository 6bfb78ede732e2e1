/*
 * Exposes LingliRuleUtils under several alias names and as top-level functions; each function only
 * forwards its arguments to one LingliRuleUtils method and returns that method's result.
 */
package com.solvinix.mainapp.utils

import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard

/**
 * Other names of LingliRuleUtils that callers use.
 */
typealias AccountRuleUtils = LingliRuleUtils
/**
 * Every alias is the same type, so a call through any of these names reaches LingliRuleUtils'
 * members.
 */
typealias AccountUtils = LingliRuleUtils
typealias AccountCheckUtils = LingliRuleUtils
typealias LoginCheckUtils = LingliRuleUtils
typealias RuleUtils = LingliRuleUtils
typealias UserRuleUtils = LingliRuleUtils
typealias VipRuleUtils = LingliRuleUtils
typealias ParamUtils = LingliRuleUtils
typealias ParamsUtils = LingliRuleUtils
typealias RecyclerViewUtils = LingliRuleUtils

fun ensureAccountReady(mainNavigator: MainNavigator): Boolean = LingliRuleUtils.ensureAccountReady(mainNavigator)

fun isSubscribed(): Boolean = LingliRuleUtils.isSubscribed()

fun isVip(): Boolean = LingliRuleUtils.isVip()

fun isNewPolicy(): Boolean = LingliRuleUtils.isNewPolicy()

/**
 * Forwards to isLingliOpen, despite the different name.
 */
fun isLingliEnabled(): Boolean = LingliRuleUtils.isLingliOpen()

/**
 * The rule card of drawing (the "create" capacity).
 */
fun showLingliRule(card: LingliRuleCard, modelName: String, capacities: MutableList<String>, mainNavigator: MainNavigator) =
    LingliRuleUtils.bindCreateRuleCard(card, modelName, capacities, mainNavigator)

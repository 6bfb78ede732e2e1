/*
 * Decides whether the current user may use the points feature and is a member, and shows the
 * points-cost card for chat, drawing, retouch, music and video models. Each bind method reads the
 * cached rule config under "lingli_rule_config", picks the group whose category is empty, finds
 * one model in it, and sums that model's costs for the selected capacities. Membership comes from
 * the subscription status and vip_key of the logged-in user and decides which cost fields apply.
 * The rest are small helpers: account gating, parsing of "(k=v, ...)" strings, building rule keys,
 * checking a size range and scrolling a RecyclerView.
 */
package com.solvinix.mainapp.utils

import androidx.recyclerview.widget.RecyclerView
import app.util.text.TextHelper
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.LingliRuleCountData
import com.solvinix.mainapp.data.model.ModelRuleData
import com.solvinix.mainapp.data.model.ModelRuleItemsData
import com.solvinix.mainapp.home.presentation.card.LingliRuleCard

/**
 * description: 灵狸规则工具类
 */
object LingliRuleUtils {

    @JvmStatic
    fun ensureAccountReady(mainNavigator: MainNavigator): Boolean {
        // A logged-in user passes if the stored flag "show_account_login" is set or the account
        // has a non-empty phone; otherwise the bind page is opened with an empty argument and
        // false is returned. A logged-out user is sent to login instead, so false always means a
        // page was opened.
        return if (AppContext.user().userLogined()) {
            if (AppContext.appBridge().stableStorage().getBoolean("show_account_login", false)) {
                true
            } else if (AppContext.user().user().phone.isNotEmpty()) {
                true
            } else {
                mainNavigator.openBindPage("")
                false
            }
        } else {
            mainNavigator.openLogin()
            false
        }
    }

    @JvmStatic
    fun parseParams(input: String): Map<String, String?>? {
        val resultMap = HashMap<String, String?>()
        val startIndex = input.indexOf("(")
        val endIndex = input.indexOf(")")

        // Only the text between the first "(" and the first ")" is parsed, so anything after the
        // first ")" is ignored.
        val paramsString = input.substring(startIndex + 1, endIndex)
        val paramsArray =
            paramsString.split(Regex(", ")).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Pairs are split on ", " and then on "=". For example "f(a=1, b)" gives {a="1", b=null},
        // and "a=1=2" keeps only "1". A repeated key keeps its last value, and the method returns
        // a map in every case, never null.
        for (param in paramsArray) {
            val keyValue =
                param.split(Regex("=")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val key = keyValue[0].trim { it <= ' ' }
            val value: String? =
                if (keyValue.size > 1) keyValue[1].trim { it <= ' ' } else null
            resultMap[key] = value
        }

        return resultMap
    }

    @JvmStatic
    fun getVipQuota(data: ModelRuleItemsData?): Int {
        if (data == null) return 0
        // The user's vip_key selects the matching field of new_vip_rule; any other key, including
        // an empty one, falls back to vipNew. A null item yields 0.
        return when (AppContext.user().user().subscriptionsNew.vip_key) {
            "free_infinite" -> data.new_vip_rule.free_infinite
            "standard_month" -> data.new_vip_rule.standard_month
            "standard_year" -> data.new_vip_rule.standard_year
            "high_month" -> data.new_vip_rule.high_month
            "high_year" -> data.new_vip_rule.high_year
            "ultimate_infinite" -> data.new_vip_rule.ultimate_infinite
            else -> data.vipNew
        }
    }

    /**
     * 是否是订阅状态
     */
    @JvmStatic
    fun isSubscriptionActive(): Boolean {
        // Only status 5 counts here, while isSubscribed also accepts 3; a user without
        // subscriptions gets false.
        return AppContext.user().user().subscriptions?.subscriptionStatus == 5
    }

    /**
     * 是否已订阅
     */
    @JvmStatic
    fun isSubscribed(): Boolean {
        val status = AppContext.user().user().subscriptions?.subscriptionStatus ?: return false
        return status == 3 || status == 5
    }

    /**
     * 是否会员：订阅中（状态 3 或 5）即会员，新灵狸规则也以此为准
     */
    @JvmStatic
    fun isVip(): Boolean = isSubscribed()

    /**
     * Same result as isVip and isSubscribed: status 3 or 5.
     */
    @JvmStatic
    fun isNewPolicy(): Boolean = isSubscribed()

    /**
     * 终身会员：新会员等级不过期（*_infinite），或旧会员类型 7
     */
    @JvmStatic
    fun isLifetimeVip(): Boolean {
        // True when vip_key ends in "_infinite", such as "free_infinite" or "ultimate_infinite",
        // or when the older vipType is 7.
        val user = AppContext.user().user()
        return user.subscriptionsNew.vip_key.endsWith("_infinite") || user.subscriptions?.vipType == 7
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = AppContext.user().userLogined()

    /**
     * Same result as isLoggedIn.
     */
    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /**
     * 未登录去登录、未绑手机去绑定，二者都满足才返回 true
     */
    @JvmStatic
    fun checkLogin(mainNavigator: MainNavigator): Boolean = ensureAccountReady(mainNavigator)

    /**
     * Runs the full account gate, so calling it may open the login or bind page.
     */
    @JvmStatic
    fun isUserCenterShowing(mainNavigator: MainNavigator): Boolean = ensureAccountReady(mainNavigator)

    /**
     * 灵狸（积分）是否开放给当前用户，见 needsUpgrade
     */
    @JvmStatic
    fun isLingliOpen(): Boolean = needsUpgrade()

    /**
     * Same as isLingliOpen: needsUpgrade with checkSubscribed left at true.
     */
    @JvmStatic
    fun isLingliMode(): Boolean = needsUpgrade()

    /**
     * Same as isLingliOpen.
     */
    @JvmStatic
    fun shouldShowLingli(): Boolean = needsUpgrade()

    /**
     * Same as showRuleCard; both bind through bindRuleCard with the chat card actions.
     */
    @JvmStatic
    fun showChatRule(card: LingliRuleCard, modelName: String, capacities: MutableList<String>, mainNavigator: MainNavigator) =
        bindRuleCard(card, modelName, capacities, mainNavigator)

    @JvmStatic
    fun showRuleCard(card: LingliRuleCard, modelName: String, capacities: MutableList<String>, mainNavigator: MainNavigator) =
        bindRuleCard(card, modelName, capacities, mainNavigator)

    /**
     * 改图（P图）模式下的规则卡片
     */
    @JvmStatic
    fun showDrawRule(card: LingliRuleCard, modelName: String, capacities: MutableList<String>, mainNavigator: MainNavigator) =
        bindTextRuleCard(card, modelName, capacities, mainNavigator)

    /**
     * This overload takes model names and binds the music card, so mainNavigator may be null.
     */
    @JvmStatic
    fun showLingliRule(card: LingliRuleCard, modelName: String, capacities: MutableList<String>, mainNavigator: MainNavigator?) =
        bindMusicRuleCard(card, modelName, capacities, mainNavigator)

    /**
     * This overload takes a model key and an extend flag and binds the video card.
     */
    @JvmStatic
    fun showLingliRule(card: LingliRuleCard, modelKey: String, extend: Boolean, capacities: List<String>, mainNavigator: MainNavigator?) =
        bindExtendRuleCard(card, modelKey, extend, capacities, mainNavigator)

    /**
     * 按模型名称统计所选能力的灵狸消耗并绑定卡片，默认能力为 text；已订阅且无消耗时隐藏卡片
     */
    @JvmStatic
    fun bindRuleCard(
        card: LingliRuleCard,
        modelName: String,
        capacities: MutableList<String>,
        mainNavigator: MainNavigator,
    ) {
        // The object is read with the type from ModelRuleCacheSecond and cast to ModelRuleData?,
        // so a missing entry leaves data null and every cost below becomes 0.
        val data = AppContext.appBridge().stableStorage().getObject(
            "lingli_rule_config",
            ModelRuleCacheSecond().type
        ) as ModelRuleData?

        val groupItem = data?.items?.firstOrNull { it.category == "" }
        val model = groupItem?.models?.firstOrNull { it.model_name == modelName }
        // Adding "text" changes the caller's own list, so after the call the caller sees ["text"].
        if (capacities.isEmpty()) {
            capacities.add("text")
        }
        val isZh = TextHelper.isZh()
        var vip = 0
        var free = 0
        // In Chinese locales a subscriber is charged getVipQuota and anyone else vipNew, while
        // free adds freeNew. Other locales use vip and free. A capacity with no matching item adds
        // 0. Example: Chinese locale, not subscribed, capacities ["text","image"] with vipNew 2
        // and 3 and freeNew 1 and 0 gives vip 5 and free 1.
        capacities.forEach {
            val item = model?.items?.firstOrNull { key -> it == key.capacity_key }
            if (isZh) {
                vip += if (isSubscribed()) {
                    getVipQuota(item)
                } else {
                    item?.vipNew ?: 0
                }
                free += item?.freeNew ?: 0
            } else {
                vip += item?.vip ?: 0
                free += item?.free ?: 0
            }
        }
        // A subscriber whose selection costs nothing gets no card; the click listener and data are
        // then left as they were.
        if (isSubscribed() && vip == 0) {
            ViewUtils.hide(card)
            return
        }
        val actions = AiChatCardActions(model, mainNavigator)
        card.setClickListener(actions)
        card.bindData(LingliRuleCountData(vip, free))
        ViewUtils.show(card)
    }

    /**
     * 按模型名称统计所选能力的灵狸消耗并绑定卡片，默认能力为 create
     */
    @JvmStatic
    fun bindCreateRuleCard(
        card: LingliRuleCard,
        modelName: String,
        capacities: MutableList<String>,
        mainNavigator: MainNavigator,
    ) {
        // Same steps as bindRuleCard, with "create" as the default capacity and drawing actions.
        // This card is shown even when a subscriber's cost is 0.
        val data = AppContext.appBridge().stableStorage().getObject(
            "lingli_rule_config",
            ModelRuleCacheThird().type
        ) as ModelRuleData?
        val groupItem = data?.items?.firstOrNull { it.category == "" }
        val model = groupItem?.models?.firstOrNull { it.model_name == modelName }
        if (capacities.isEmpty()) {
            capacities.add("create")
        }
        val isZh = TextHelper.isZh()
        var vip = 0
        var free = 0
        capacities.forEach {
            val item = model?.items?.firstOrNull { key -> it == key.capacity_key }
            if (isZh) {
                vip += if (isSubscribed()) {
                    getVipQuota(item)
                } else {
                    item?.vipNew ?: 0
                }
                free += item?.freeNew ?: 0
            } else {
                vip += item?.vip ?: 0
                free += item?.free ?: 0
            }
        }
        val actions = AiDrawingCardActions(model, mainNavigator)
        card.setClickListener(actions)
        card.bindData(LingliRuleCountData(vip, free))
        ViewUtils.show(card)
    }


    /**
     * 按模型名称统计所选能力的灵狸消耗并绑定卡片，默认能力为 create_ 加默认音乐版本
     */
    @JvmStatic
    fun bindMusicRuleCard(
        card: LingliRuleCard,
        modelName: String,
        capacities: MutableList<String>,
        mainNavigator: MainNavigator?,
    ) {
        val data = AppContext.appBridge().stableStorage().getObject(
            "lingli_rule_config",
            ModelRuleCacheFourth().type
        ) as ModelRuleData?
        val groupItem = data?.items?.firstOrNull { it.category == "" }
        val model = groupItem?.models?.firstOrNull { it.model_name == modelName }
        // With no selection the default capacity is "create_" plus music_version_default from the
        // common config; if that config or field is missing the key is just "create_".
        if (capacities.isEmpty()) {
            val config = AppContext.appBridge().stableStorage().getObject(
                "common_config",
                ConfigCache().type
            ) as ConfigData?
            val versionDefault = config?.music?.music_version_default ?: ""
            capacities.add("create_$versionDefault")
        }
        val isZh = TextHelper.isZh()
        var vip = 0
        var free = 0
        capacities.forEach {
            val item = model?.items?.firstOrNull { key -> it == key.capacity_key }
            if (isZh) {
                vip += if (isSubscribed()) {
                    getVipQuota(item)
                } else {
                    item?.vipNew ?: 0
                }
                free += item?.freeNew ?: 0
            } else {
                vip += item?.vip ?: 0
                free += item?.free ?: 0
            }
        }
        val actions = AiMusicCardActions(model, mainNavigator)
        card.setClickListener(actions)
        card.bindData(LingliRuleCountData(vip, free))
        ViewUtils.show(card)
    }


    /**
     * 按模型名称统计所选能力的灵狸消耗并绑定卡片，默认能力为 text；已订阅且无消耗时隐藏卡片
     */
    @JvmStatic
    fun bindTextRuleCard(
        card: LingliRuleCard,
        modelName: String,
        capacities: MutableList<String>,
        mainNavigator: MainNavigator,
    ) {
        // Same steps and hide rule as bindRuleCard, but with the retouch actions on the click
        // listener.
        val data = AppContext.appBridge().stableStorage().getObject(
            "lingli_rule_config",
            ModelRuleCacheFifth().type
        ) as ModelRuleData?
        val groupItem = data?.items?.firstOrNull { it.category == "" }
        val model = groupItem?.models?.firstOrNull { it.model_name == modelName }
        if (capacities.isEmpty()) {
            capacities.add("text")
        }
        val isZh = TextHelper.isZh()
        var vip = 0
        var free = 0
        capacities.forEach {
            val item = model?.items?.firstOrNull { key -> it == key.capacity_key }
            if (isZh) {
                vip += if (isSubscribed()) {
                    getVipQuota(item)
                } else {
                    item?.vipNew ?: 0
                }
                free += item?.freeNew ?: 0
            } else {
                vip += item?.vip ?: 0
                free += item?.free ?: 0
            }
        }
        if (isSubscribed() && vip == 0) {
            ViewUtils.hide(card)
            return
        }
        val actions = AiRetouchCardActions(model, mainNavigator)
        card.setClickListener(actions)
        card.bindData(LingliRuleCountData(vip, free))
        ViewUtils.show(card)
    }

    /**
     * 按 modelKey 与所选项拼装规则 key，统计灵狸消耗并绑定卡片
     * @param extend true:使用拓展规则 key false:使用普通规则 key
     * @param capacities 空、一项或三项的用户选择
     */
    @JvmStatic
    fun bindExtendRuleCard(
        card: LingliRuleCard,
        modelKey: String,
        extend: Boolean,
        capacities: List<String>,
        mainNavigator: MainNavigator?
    ) {
        val data = AppContext.appBridge().stableStorage().getObject(
            "lingli_rule_config",
            ModelRuleCacheSixth().type
        ) as ModelRuleData?
        val groupItem = data?.items?.firstOrNull { it.category == "" }
        // The model is matched by group_key rather than model_name, and only one rule item is
        // summed.
        val model = groupItem?.models?.firstOrNull { it.group_key == modelKey }
        var ruleKey = ""
        // One selection is used as the resolution. Three selections fill duration, size and
        // resolution in that order, with an empty type. No selection builds the bare key. With
        // two, or four or more, ruleKey stays empty, so only an item whose capacity_key is empty
        // can match.
        if (capacities.isNotEmpty()) {
            if (capacities.size == 1) {
                val resolution = capacities[0]
                ruleKey = if (extend) {
                    LingliRuleUtils.buildExtendRuleKey(modelKey, resolution = resolution)
                } else {
                    LingliRuleUtils.buildRuleKey(modelKey, resolution = resolution)
                }
            }
            if (capacities.size == 3) {
                ruleKey = if (extend) {
                    LingliRuleUtils.buildExtendRuleKey(
                        modelKey,
                        "",
                        capacities[0], capacities[1], capacities[2]
                    )
                } else {
                    LingliRuleUtils.buildRuleKey(
                        modelKey,
                        "",
                        capacities[0], capacities[1], capacities[2]
                    )
                }
            }
        } else {
            ruleKey = if (extend) {
                LingliRuleUtils.buildExtendRuleKey(modelKey)
            } else {
                LingliRuleUtils.buildRuleKey(modelKey)
            }
        }
        val isZh = TextHelper.isZh()
        var vip = 0
        var free = 0
        val item = model?.items?.firstOrNull { ruleKey == it.capacity_key }
        if (isZh) {
            vip += if (isSubscribed()) {
                getVipQuota(item)
            } else {
                item?.vipNew ?: 0
            }
            free += item?.freeNew ?: 0
        } else {
            vip += item?.vip ?: 0
            free += item?.free ?: 0
        }
        val actions = AiVideoCardActions(model, mainNavigator)
        card.setClickListener(actions)
        card.bindData(LingliRuleCountData(vip, free))
        ViewUtils.show(card)
    }

    /**
     * Logged-out users always get false. A logged-in user gets true if they bought points or if
     * lingliNewSwitch is on in the common config; otherwise only if subscriptionStatus is at least
     * 3 and checkSubscribed is true. Example: status 3 with checkSubscribed false gives false.
     */
    @JvmStatic
    fun needsUpgrade(checkSubscribed: Boolean = true): Boolean {
        if (AppContext.user().userLogined()) {
            val user = AppContext.user().user()
            val buyValue = user.boughtIntegral
            if (buyValue) {
                return true
            }

            val config = AppContext.appBridge().stableStorage().getObject(
                "common_config",
                ConfigCacheSecond().type
            ) as ConfigData?
            if (config?.setting?.lingliNewSwitch == true) {
                return true
            }

            var subscriptionStatus = user.subscriptions?.subscriptionStatus ?: 0
            return subscriptionStatus >= 3 && checkSubscribed
        }
        return false
    }

    @JvmStatic
    fun scrollToItem(mRecyclerView: RecyclerView, position: Int) {
        // The first and last attached children give the visible range of layout positions.
        val firstVisiblePosition =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastVisiblePosition = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.childCount - 1
            )
        )

        // For a target before the first visible item, ScrollToPositionTask is posted after 100 ms
        // instead of scrolling now.
        if (position < firstVisiblePosition) {
            // 目标位置在可见范围之前，延迟 100ms 处理
            mRecyclerView.postDelayed(
                ScrollToPositionTask(mRecyclerView, position),
                100
            )
        } else if (position > lastVisiblePosition) {
            // 目标位置不在当前屏幕范围内，直接滚动
            mRecyclerView.scrollToPosition(position)
        } else {
            // 目标位置在当前屏幕范围内，平滑滚动
            val offset = position - firstVisiblePosition
            // The child index is the distance from the first visible position. For example, first
            // visible 4 and target 6 give child 2, and the list scrolls horizontally by that
            // child's left offset.
            if (offset >= 0 && offset < mRecyclerView.childCount) {
                val targetView = mRecyclerView.getChildAt(offset)
                mRecyclerView.smoothScrollBy(targetView.left, 0)
            }
        }
    }

    /**
     * 拼装规则 key，size 部分替换为空
     */
    @JvmStatic
    fun buildRuleKey(
        modelKey: String,
        type: String = "",
        duration: String = "",
        size: String = "",
        resolution: String = "",
    ): String {
        // Each placeholder is replaced in order and the size slot always becomes empty, whatever
        // size is passed. For example modelKey "m", duration "5s" and resolution "720p" give
        // "m_user__5s__720p", and resolution "720p" alone gives "m_user____720p".
        return "modelKey_user_type_duration_size_resolution".replace("modelKey", modelKey)
            .replace("type", type)
            .replace("duration", duration)
            .replace("size", "")
            .replace("resolution", resolution)
    }

    /**
     * 拼装用户规则 key，size 部分替换为空
     */
    @JvmStatic
    fun buildUserRuleKey(
        type: String,
        duration: String,
        size: String,
        resolution: String,
    ): String {
        // Same steps as buildRuleKey without a model prefix; type "t", duration "d", resolution
        // "r" give "user_t_d__r".
        return "user_type_duration_size_resolution".replace(
            "type",
            type
        )
            .replace("duration", duration)
            .replace("size", "")
            .replace("resolution", resolution)
    }

    /**
     * 拼装拓展规则 key，size 部分替换为空
     */
    @JvmStatic
    fun buildExtendRuleKey(
        modelKey: String,
        type: String = "",
        duration: String = "",
        size: String = "",
        resolution: String = "",
    ): String {
        // The template uses "extend" where buildRuleKey has "user"; modelKey "m" with only
        // resolution "1080p" gives "m_extend____1080p".
        return "modelKey_extend_type_duration_size_resolution".replace(
            "modelKey",
            modelKey
        ).replace("type", type)
            .replace("duration", duration)
            .replace("size", "")
            .replace("resolution", resolution)
    }

    @JvmStatic
    fun isValidSize(size: Int): Boolean {
        // Accepts exactly 1, any value from 2000 up to 89999, or any value of 900000 and up; for
        // example 90000 and 500000 are rejected.
        return size == 1 || size in 2000..<90000 || size >= 900000
    }
}

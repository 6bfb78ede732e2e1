package lingli.desc.text.util

import com.solvinix.mainapp.data.model.ModelLingliDescData

/** Texts of the lingli dialog shown to VIP users. */
object LingliDescTexts {

    /** For example a VIP cost of 30 gives "只需消耗30灵力". */
    fun descText(data: ModelLingliDescData): String = "只需消耗" + data.new_policy.change_num_result.vip_change_num_sum + "灵力"

    fun buttonText(): String = "购买灵力"
}

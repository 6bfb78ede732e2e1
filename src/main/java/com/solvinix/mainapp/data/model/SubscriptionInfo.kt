/*
 * Groups users, a VIP package, comments and an instruction into one subscription payload; unlike
 * its Parcelable siblings, it cannot go into a Bundle.
 */
package com.solvinix.mainapp.data.model

data class SubscriptionInfo(
    val users: List<DanMuData> = emptyList(),
    val vip: VipPackage = VipPackage(),
    val comments: List<Comment> = emptyList(),
    val instruction: Instruction = Instruction()
) {
    override fun toString(): String {
        return "SubscriptionInfo(users=$users, vip=$vip, comments=$comments, instruction=$instruction)"
    }
}

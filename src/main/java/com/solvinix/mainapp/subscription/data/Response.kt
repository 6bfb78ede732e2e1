/*
 * Top-level integer constants for two reduce-code states, values 2 and 4.
 */
package com.solvinix.mainapp.subscription.data

const val REDUCE_CODE_USED = 2

// 降价码过期
const val REDUCE_CODE_EXPIRE = 4

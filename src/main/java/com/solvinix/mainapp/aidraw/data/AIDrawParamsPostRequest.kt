/*
 * Immutable request body that carries a single draw_type string.
 */
package com.solvinix.mainapp.aidraw.data

data class AIDrawParamsPostRequest(val draw_type:String)

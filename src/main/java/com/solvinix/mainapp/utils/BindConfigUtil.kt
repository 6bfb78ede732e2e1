/*
 * Its only members are two private string constants kept in its companion object.
 */
package com.solvinix.mainapp.utils

class BindConfigUtil {

    companion object {

        // 手机号绑定 AB 实验的名称与版本
        private const val BindConfigAbTestName: String = "mobile_number_binding"
        private const val TestName: String = "v1"

    }

}

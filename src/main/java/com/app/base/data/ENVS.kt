/*
 * Defines production and test server hosts and registers them, with related keys and config files,
 * as selectable debug environments.
 */
package com.app.base.data

import com.app.base.debug.DebugEnvironments
import com.app.base.debug.EnvironmentEntry

const val API_HOST_PRO = "api.app-service.example/api/v1"

const val API_HOST_TEST = "api-t.app-service.example/api/v1"

const val API_HOST_WEB_SOCKET_PRO = "wss://api.app-service.example/web_socket"

const val API_HOST_WEB_SOCKET_TEST = "wss://api-t.app-service.example/web_socket"

/**
 * Tags tie each entry to its environment, one Pro and one Test entry per group.
 */
const val ENV_TAG_PRO = "Pro"

const val ENV_TAG_TEST = "Test"

fun addEnvironmentValues() {
    DebugEnvironments.configure {
        add("接口环境", EnvironmentEntry("生产", ENV_TAG_PRO, "https://${API_HOST_PRO}/"))
        add("web_socket环境", EnvironmentEntry("生产", ENV_TAG_PRO,  "${API_HOST_WEB_SOCKET_PRO}"))
        add("H5环境", EnvironmentEntry("生产", ENV_TAG_PRO, "https://h5.webapp.example/"))
        add("微信KEY", EnvironmentEntry("生产", ENV_TAG_PRO, "YOUR_WECHAT_APP_ID"))
        add("广告KEY", EnvironmentEntry("生产", ENV_TAG_PRO, "YOUR_AD_APP_ID_PRO"))
        // Each environment points at its own JSON config file name.
        add("环境变量", EnvironmentEntry("生产", ENV_TAG_PRO, "environment_value_release.json"))

        add("接口环境", EnvironmentEntry("测试", ENV_TAG_TEST, "https://${API_HOST_TEST}/"))
        add("web_socket环境", EnvironmentEntry("测试", ENV_TAG_TEST, "${API_HOST_WEB_SOCKET_TEST}"))
        // The test H5 entry uses plain http, unlike production.
        add("H5环境", EnvironmentEntry("测试", ENV_TAG_TEST, "http://test-h5.webapp.example/"))
        add("微信KEY", EnvironmentEntry("测试", ENV_TAG_TEST, "YOUR_WECHAT_APP_ID"))
        add("广告KEY", EnvironmentEntry("测试", ENV_TAG_TEST, "YOUR_AD_APP_ID_TEST"))
        add("环境变量", EnvironmentEntry("测试", ENV_TAG_TEST, "environment_value_test.json"))
    }
}

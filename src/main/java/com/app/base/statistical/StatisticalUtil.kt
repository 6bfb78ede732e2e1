package com.app.base.statistical

import com.calnovio.lib_data_report.GravityEngineSDKUtil
import org.json.JSONObject

/** Reports an app event with its value to analytics. */
object StatisticalUtil {

    @JvmStatic
    fun statistical(event: String, normal: String) {
        GravityEngineSDKUtil.trackCustomEvent(event, JSONObject().put("normal", normal))
    }
}

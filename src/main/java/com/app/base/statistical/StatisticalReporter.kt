package com.app.base.statistical

import com.calnovio.lib_data_report.GravityEngineSDKUtil
import org.json.JSONObject

/** Reports a user-interface event (what happened, on which page, to which kind of element, which one) to analytics. */
object StatisticalReporter {

    @JvmStatic
    fun report(action: String, page: String, elementType: String, elementName: String) {
        GravityEngineSDKUtil.trackCustomEvent(
            action,
            JSONObject().put("page", page).put("element_type", elementType).put("element_name", elementName)
        )
    }
}

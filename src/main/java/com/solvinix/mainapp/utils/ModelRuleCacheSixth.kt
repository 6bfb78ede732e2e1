/*
 * Another subclass that fixes CacheTypeToken's type argument to ModelRuleData, with an empty body.
 */
package com.solvinix.mainapp.utils

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ModelRuleData

class ModelRuleCacheSixth : CacheTypeToken<ModelRuleData>() {

}

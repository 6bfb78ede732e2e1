/*
 * Fixes the type argument of CacheTypeToken to ModelRuleData and leaves the body empty.
 */
package com.solvinix.mainapp.utils

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ModelRuleData

class ModelRuleCache : CacheTypeToken<ModelRuleData>() {

}

/*
 * Typed cache token, separate from CreatorConfigCache, for a nullable ConfigData.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class ArticleConfigCache : CacheTypeToken<ConfigData?>()

/*
 * Supplies the ConfigData type, through getType(), for reading stored entities.
 */
package com.solvinix.mainapp.home.presentation.dialog

import com.android.sdk.cache.CacheTypeToken
import com.solvinix.mainapp.data.model.ConfigData

class HomeConfigCache : CacheTypeToken<ConfigData>()

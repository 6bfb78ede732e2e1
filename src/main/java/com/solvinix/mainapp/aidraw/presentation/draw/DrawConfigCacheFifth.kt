package com.solvinix.mainapp.aidraw.presentation.draw

import com.android.sdk.cache.k
import com.solvinix.mainapp.data.model.ConfigData

/**
 * An empty k subclass; its only content is the ConfigData type argument.
 */
class DrawConfigCacheFifth : k<ConfigData>()

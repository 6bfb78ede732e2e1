package com.solvinix.mainapp.data.model

/**
 * The home_config block: whether the distribution (retail) entry shows.
 */
data class HomeConfigData2(
    val retail_config: RetailConfig = RetailConfig()
) {
    data class RetailConfig(val show: Boolean = true)
}

package com.solvinix.mainapp.widget

/**
 * Holds the switch's starting checked state and the tip popup's arrow-position flag.
 */
data class PublicSwitchData(
    var public: Boolean = false,
    var showStartArrow: Boolean = false,
)

package com.solvinix.mainapp.aimusic.presentation

// Tab keys shared across the AI music screens; may be reassigned at runtime.
object AIMusicTabKeys {
var mostNewTab: String = "most_new"

/**
 * Reassigning this does not affect MineTabPagerAdapter, which passes its own "mine" literal.
 */
var mineTab: String = "mine"

var discoverTab: String = "discover"
}

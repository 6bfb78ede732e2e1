package com.solvinix.mainapp.data.model

/**
 * Answer of aimoss/cfg/guide; no code reads its members yet.
 */
class GuideConfigInfo

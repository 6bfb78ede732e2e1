package com.solvinix.mainapp.data.model

/**
 * The tip_dialog block of community_guide; no code reads its members.
 */
class TipDialog

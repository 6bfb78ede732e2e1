package com.solvinix.mainapp.data.model

/**
 * Sent by the server inside its parent; no code reads its members.
 */
class DanMuData

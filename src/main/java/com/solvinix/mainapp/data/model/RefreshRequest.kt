/*
 * Holds a single token string, which is empty when none is given.
 */
package com.solvinix.mainapp.data.model

data class RefreshRequest(
    val token: String = ""
)

package com.app.base.data.models

/** The answer of the token refresh. */
data class Token(val token: String = "")

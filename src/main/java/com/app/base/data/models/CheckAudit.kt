/*
 * Wraps one Boolean flag named Check, which is false unless set.
 */
package com.app.base.data.models

data class CheckAudit(
    val Check: Boolean = false
)

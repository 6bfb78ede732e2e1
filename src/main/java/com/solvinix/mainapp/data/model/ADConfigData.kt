/*
 * Data class with a single Boolean flag, false when not given.
 */
package com.solvinix.mainapp.data.model

data class ADConfigData(val placeholder: Boolean = false)

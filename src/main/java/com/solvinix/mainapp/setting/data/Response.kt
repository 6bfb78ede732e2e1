/*
 * Integer status codes for complaints, running from zero to two.
 */
package com.solvinix.mainapp.setting.data

//0待受理，1解决中，2已解决
const val COMPLAIN_STATUS_RECIVE = 0
const val COMPLAIN_STATUS_ING = 1
const val COMPLAIN_STATUS_DONE = 2

package com.solvinix.mainapp.data

/**
 * As an activity-result request code it must differ from the other codes used by the same screen.
 * At 20001 it fits the lower 16 bits that androidx fragments require.
 */
const val PICK_FILE_REQUEST_CODE = 20001

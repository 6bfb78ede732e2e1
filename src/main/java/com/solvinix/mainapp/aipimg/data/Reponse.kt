/*
 * String constants for a data key name and a "more" type value.
 */
package com.solvinix.mainapp.aipimg.data

const val DATA_P_IMG_PARAMS = "data_p_img_params"

const val P_IMG_TYPE_MORE = "more"

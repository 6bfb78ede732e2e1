/*
 * Passes the pimg header layout to the BaseHomePageAdapter constructor.
 */
package com.solvinix.mainapp.newhome.adapter

import com.solvinix.mainapp.main.R

class NewHomePimgHeaderAdapter : BaseHomePageAdapter(R.layout.item_new_home_pimg_header)

/*
 * Video page adapter that uses item_new_home_video_header as its header row.
 */
package com.solvinix.mainapp.newhome.adapter

import com.solvinix.mainapp.main.R

class NewHomeVideoHeaderAdapter : BaseHomeVideoPageAdapter(R.layout.item_new_home_video_header)

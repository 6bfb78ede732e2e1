/*
 * Fills the activity's videoData from the launching Intent's parcelable extra
 * "ai_video_player_data", the key named in its Autowired annotation, after fetching ARouter's
 * SerializationService.
 */
package com.solvinix.mainapp.aivideo.player

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AIVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws for any object that is not an AIVideoPlayerActivity.
    val target: AIVideoPlayerActivity = `object` as AIVideoPlayerActivity
    target.videoData = target.getIntent().getParcelableExtra("ai_video_player_data")
  }
}

/*
 * After a 200 ms delay, reads the home data cached under data_home and passes it to
 * onHomeDataLoaded if it has music entries. A missing cache, null entries or an empty list falls
 * back to the view model's loadHomeInfo, whose result takes the same path.
 */
package com.solvinix.mainapp.newhome.fragment

import com.app.base.AppContext
import com.solvinix.mainapp.home.data.HomeDataNew
import kotlinx.coroutines.delay

/**
 * Load home page data, prioritize local cache
 */
internal suspend fun NewHomeMusicFragment.loadHomeData() {
  delay(200L)
  val homeDataNew: HomeDataNew? =
      HomeDataTypeToken().let { typeToken ->
        AppContext.storageManager().homeStorage().getEntity("data_home", typeToken.type) as HomeDataNew?
      }
  if (homeDataNew != null) {
    val collection: Collection<*>? = homeDataNew.music_entries?.items
    if (collection != null && !collection.isEmpty()) {
      onHomeDataLoaded(homeDataNew)
      return
    }
  }
  homeViewModel.loadHomeInfo { onHomeDataLoaded(it) }
}

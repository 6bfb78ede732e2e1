/*
 * Fills every action slot of an AIMusicItemActionCallbacks object with a handler object, so that a
 * music item's actions reach NewHomeMusicFragment. Handlers that need the fragment get this setup
 * as parent and reach it through its fragment property. Handlers that need the current item,
 * context or view model get the callbacks object itself. Invoking the setup again replaces all
 * twelve slots with fresh handlers.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

class DetailMusicPlayerSetup(val fragment: NewHomeMusicFragment) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(actionCallbacks: AIMusicItemActionCallbacks) {
        actionCallbacks.apply {
            // The slot each handler fills is decided only here; itemPlayCallback, for example,
            // runs DownloadMp3Action.
            itemShareCallback = ShareItemCallback(this@DetailMusicPlayerSetup, actionCallbacks)
            itemLikeCallback = RemixSameAction(this@DetailMusicPlayerSetup)
            itemCollectCallback = RemixClearedAction(this@DetailMusicPlayerSetup)
            listActionCallback = ListActionHandler(this@DetailMusicPlayerSetup, actionCallbacks)
            itemUseCallback = RemixExtendAction(this@DetailMusicPlayerSetup, actionCallbacks)
            itemClickCallback = RemixCoverAction(this@DetailMusicPlayerSetup, actionCallbacks)
            itemReportCallback = SplitMusicAction(this@DetailMusicPlayerSetup, actionCallbacks)
            itemEditCallback = FullMusicAction(this@DetailMusicPlayerSetup, actionCallbacks)
            itemPlayCallback = DownloadMp3Action(this@DetailMusicPlayerSetup, actionCallbacks)
            itemDeleteCallback = DownloadMp4Action(this@DetailMusicPlayerSetup, actionCallbacks)
            itemDownloadCallback = ListMusicLikeAction(actionCallbacks)
            itemRenameCallback = PublicMusicAction(actionCallbacks)
        }
    }
}

/** The setup under the name its share action (ShareItemCallback) uses. */
typealias DetailMusicPlayer = DetailMusicPlayerSetup

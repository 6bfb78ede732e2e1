package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks

/**
 * Binds every item action of the dialog in one pass. The handler class, not the setter name,
 * decides what each tap does.
 */
class DetailMusicPlayerSetup(val fragment: NewHomeMusicFragment) : (AIMusicItemActionCallbacks) -> Unit {
    override fun invoke(actionCallbacks: AIMusicItemActionCallbacks) {
        actionCallbacks.apply {
            setOnItemShare(ShareMusicAction(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemLike(RemixSameAction(this@DetailMusicPlayerSetup))
            setOnItemCollect(RemixClearedAction(this@DetailMusicPlayerSetup))
            setOnListAction(ListActionHandler(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemUse(RemixExtendAction(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemClick(RemixCoverAction(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemReport(SplitMusicAction(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemEdit(FullMusicAction(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemPlay(DownloadMp3Action(this@DetailMusicPlayerSetup, actionCallbacks))
            setOnItemDelete(DownloadMp4Action(this@DetailMusicPlayerSetup, actionCallbacks))
            // These last two take no setup reference; they only reach the dialog's view model.
            setOnItemDownload(ListMusicLikeAction(actionCallbacks))
            setOnItemRename(PublicMusicAction(actionCallbacks))
        }
    }
}

package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View

/**
 * Click handler that hands the task's paramsData to its fragment's uploadMusic.
 */
class UploadMusicAction(val task: UploadMusicTask): (View) -> Unit {
    override operator fun invoke(view: View) {
        task.fragment.uploadMusic(task.paramsData)
    }
}

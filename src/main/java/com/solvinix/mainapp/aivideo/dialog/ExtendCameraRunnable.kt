/*
 * Runnable that reports loaded camera data for its task's AIVideoExtendDialog.
 */
package com.solvinix.mainapp.aivideo.dialog

class ExtendCameraRunnable(private val task: SetCameraTask) : Runnable {

    override fun run() {
        AIVideoExtendDialog.onCameraDataLoaded(task.dialog)
    }
}

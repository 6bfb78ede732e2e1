/*
 * Gives the queue-full SimpleTipDialog a confirm action that resubmits the pending task with
 * fast_model set. Either params object may be null, and each non-null one is flagged and
 * resubmitted, so passing both submits both a full and a split job.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog

/**
 * 队列满弹窗回调实现类
 * 配置快速通道弹窗的确认操作
 */
class QueueFullDialogCallback(
    private val fragment: NewHomeMusicFragment,
    private val fullParamsData: AIMusicFullParamsData?,
    private val splitParamsData: AIMusicSplitParamsData?
) : Function1<SimpleTipDialog, Unit> {
    
    override fun invoke(dialog: SimpleTipDialog): Unit {
        dialog.setOnConfirm {
            // 确认后以快速模式重新提交任务
            fullParamsData?.let {
                // Sets the flag on the passed-in object itself, so the caller's instance is
                // changed too.
                it.fast_model = true
                fragment.fullMusic2(it)
            }
            splitParamsData?.let {
                it.fast_model = true
                fragment.splitMusic2(it)
            }
        }
    }
}

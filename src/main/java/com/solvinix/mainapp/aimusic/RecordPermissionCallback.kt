/*
 * Handles the record-permission result for AIMusicActivity. A grant clears the stored
 * isRefuseRecodePermission flag and starts recording. A denial that passes the view model's check
 * calls l.i1 only if the flag was already set. Otherwise it just sets the flag.
 */
package com.solvinix.mainapp.aimusic

import cn.gravity.android.l
import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback

class RecordPermissionCallback(private val activity: AIMusicActivity): PermissionRequestCallback{
    override fun result(success: Boolean) {
        if(success){
            AppContext.storageProvider().stableStorage().putBoolean("isRefuseRecodePermission",false)
            activity.uploadRecordDialog?.startRecording()
        }else{
            if (activity.viewModel.isRefuseRecodePermission(activity)) {
                // Only prompt after the permission has been refused once before
                if( AppContext.storageProvider().stableStorage().getBoolean("isRefuseRecodePermission",false)){
                    l.i1(activity) { }
                }else{
                    AppContext.storageProvider().stableStorage().putBoolean("isRefuseRecodePermission",true)
                }
            }
        }
    }
}

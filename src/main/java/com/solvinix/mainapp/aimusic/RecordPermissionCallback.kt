/*
 * Handles the record-permission result for AIMusicActivity. A grant clears the stored
 * isRefuseRecodePermission flag and starts recording. A denial that passes the view model's check
 * calls showConfirmDialog only if the flag was already set. Otherwise it just sets the flag.
 */
package com.solvinix.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.common.permission.PermissionHelper.PermissionRequestCallback
import com.app.base.widget.dialog.showConfirmDialog

class RecordPermissionCallback(private val activity: AIMusicActivity): PermissionRequestCallback{
    override fun result(success: Boolean) {
        if(success){
            AppContext.storageProvider().stableStorage().putBoolean("isRefuseRecodePermission",false)
            activity.uploadRecordDialog?.startRecording()
        }else{
            if (activity.viewModel.isRefuseRecodePermission(activity)) {
                // Only prompt after the permission has been refused once before
                if( AppContext.storageProvider().stableStorage().getBoolean("isRefuseRecodePermission",false)){
                    activity.showConfirmDialog { }
                }else{
                    AppContext.storageProvider().stableStorage().putBoolean("isRefuseRecodePermission",true)
                }
            }
        }
    }
}

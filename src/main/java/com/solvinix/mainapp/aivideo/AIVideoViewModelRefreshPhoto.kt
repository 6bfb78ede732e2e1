/*
 * Suspending view-model extension that saves a file as an image through
 * AndroidQMediaUtils.saveMedia, running the save on the IO dispatcher. It then reports success or
 * failure through ToastUtils2.show, choosing the branch by whether a Uri came back.
 */
package com.solvinix.mainapp.aivideo

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.app.base.AppContext
import com.app.base.utils.AndroidQMediaUtils
import com.app.base.widget.dialog.ToastUtils2
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun AIVideoViewModel.saveRefreshedPhoto(file: File) {
    val deferredUri: Deferred<Uri?> = viewModelScope.async(Dispatchers.IO) {
        // Environment.DIRECTORY_DCIM is "DCIM", so this yields "DCIM/Camera/", including the
        // trailing separator.
        val focusDirectory = "${Environment.DIRECTORY_DCIM}${File.separator}Camera${File.separator}"
        AndroidQMediaUtils.saveMedia(file.absolutePath, file.name, AndroidQMediaUtils.MediaType.IMAGE, "product_media", focusDirectory)
    }
    val uri = deferredUri.await()
    if (null != uri) {
        // The source file is removed only once a Uri exists, so a failed save leaves it on disk.
        // The scan broadcast then asks the media scanner to index the new Uri.
        if (file.exists()) file.delete()
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        AppContext.context().sendBroadcast(intent)
        ToastUtils2.show("已保存至相册")
    } else {
        ToastUtils2.show("保存失败")
    }
}

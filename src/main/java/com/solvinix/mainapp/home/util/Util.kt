/*
 * Groups small helpers: toasting API errors from a Resource, copying text to the clipboard, tag
 * checks and shake animations. It also downloads a QR code image and stores its local path under
 * "config_qrcode_path" in stable storage. downloadQrCode either records an existing file's path at
 * once or starts an OkDownload task whose listener records the path when the download finishes, so
 * readers of that key see it only after completion. AnimationHelper keeps each shake animation it
 * starts so that cancelAll can stop them together.
 */
package com.solvinix.mainapp.home.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.GetRequest
import com.calnovio.library.net.exception.ApiErrorException
import com.solvinix.mainapp.main.R
import java.io.File
import timber.log.Timber

class Util {
    companion object {
        /**
         * Only ApiErrorException errors are toasted; other errors and non-error resources produce
         * nothing.
         */
        fun showError(any: Resource<Any>) {
            if (any.isError()) {//错误提示
                any.error()?.let {
                    if (it is ApiErrorException) {
                        ToastUtils.showToast(it.message)
                    }
                }
            }
        }

        fun copyToClipboard(context: Context, data: String) {
            val clipMan =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The text serves as both the clip label and its content.
            clipMan.setPrimaryClip(ClipData.newPlainText(data, data))
            ToastUtils.showToast("复制成功")
        }

        /**
         * Only onFinish does more than log: it stores the finished file's absolute path under the
         * same key downloadQrCode writes for an existing file.
         */
        class DownloadListener(tag: String, data: Any) : com.lzy.okserver.download.DownloadListener(data) {
            override fun onError(progress: Progress) {
                Timber.d("onError:%s", progress.toString())
            }

            override fun onFinish(file: File, progress: Progress) {
                Timber.d("onFinish:%s", progress.toString())
                AppContext.storageManager().stableStorage().putString(
                    "config_qrcode_path", file.absolutePath
                )
            }

            override fun onProgress(progress: Progress) {
                Timber.d("onProgress:%s", progress.toString())
            }

            override fun onStart(progress: Progress) {
                Timber.d("onStart:%s", progress.toString())
            }

        }

        fun isCommonTag(tag: String): Boolean {
            return "common" == tag
        }

        /** The user's own assistants' tag. */
        fun isCustomType(type: String): Boolean = "custom" == type

        fun downloadQrCode(downloadUrl: String, folder: String) {
            // Example: a URL ending in /a/qr.png gives the file name qr.png; with no slash,
            // lastIndexOf returns -1 and the whole URL becomes the name.
            val start = downloadUrl.lastIndexOf("/")
            val fileName = downloadUrl.substring(start + 1)

            val savePath = folder + '/'.toString() + fileName
            // An already downloaded file skips the network request, and its path is stored
            // immediately rather than through the listener.
            if (FileUtils.isFileExists(savePath)) {
                AppContext.storageManager().stableStorage().putString(
                    "config_qrcode_path", savePath
                )
                return
            }
            val request = GetRequest<File>(downloadUrl)
            Timber.d("Download path=%s name=%s", folder, fileName)
            val downloadTask = com.lzy.okserver.OkDownload.request(
                downloadUrl,
                request
            )
            downloadTask.folder(folder)
            downloadTask.fileName(fileName)
            downloadTask.save()
            // The listener is registered before start, so the first callbacks reach it.
            downloadTask.register(
                DownloadListener(
                    downloadUrl,
                    downloadUrl
                )
            )
            downloadTask
                .start()
        }
    }

    object AnimationHelper {
        private val animations = ArrayList<Animation>()

        @JvmStatic
        fun cancelAll() {
            animations.forEach {
                it.cancel()
            }
            // Clearing after cancelling means each animation is cancelled once; without it the
            // list grows by one with every playShake.
            animations.clear()
        }

        @JvmStatic
        fun playShake(imageView: ImageView) {
            // 加载动画xml文件
            val animation = AnimationUtils.loadAnimation(
                AppContext.context(), R.anim.shake
            )
            imageView.startAnimation(animation)
            animations.add(animation)
        }
    }
}

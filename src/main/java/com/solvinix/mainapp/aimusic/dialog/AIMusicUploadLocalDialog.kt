/*
 * Shows the name and size of a chosen local audio file in a bottom sheet, then checks its
 * extension against the music upload formats in the cached common config when upload is tapped.
 * All wiring runs in init after the layout is set, since every findViewById depends on it. An
 * accepted format may read an MP3 duration from a resolved local path and then invokes the
 * builder's failure callback. A rejected format swaps the upload button for the re-upload button
 * and shows an error tip. Re-upload invokes the success callback and dismisses.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.show
import com.app.base.AppContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.zlw.main.recorderlib.recorder.mp3.Mp3Utils

/**
 * @ClassName AIMusicUploadLocalDialog
 * @Description 上传本地音频
 */
class AIMusicUploadLocalDialog(builder: FileUploadRequest) :
    BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {
    init {
        setContentView(R.layout.dialog_ai_music_upload_local)

        val fileName = Preconditions.getFileDisplayName(context, builder.fileUri)
        findViewById<TextView>(R.id.tvUploadLocalUploadFileName)!!.text = fileName

        // Sizes of 1 MB or more show as truncated megabytes (not rounded): 1,398,101 bytes gives
        // 1.3333… and then "1.33M". Smaller sizes use integer kilobytes, so 512,000 bytes shows
        // "500KB" and anything under 1024 bytes shows "0KB".
        val fileSize = getFileSizeBytes(context, builder.fileUri)
        if (fileSize >= 1024 * 1024) {
            var mSize = (fileSize / (1024 * 1024f)).toString()
            if (mSize.length > 4) mSize = mSize.subSequence(0, 4).toString()
            findViewById<TextView>(R.id.tvUploadLocalUploadFileSize)!!.text = mSize + "M"
        } else {
            val kbSize = (fileSize / 1024).toString()
            findViewById<TextView>(R.id.tvUploadLocalUploadFileSize)!!.text = kbSize + "KB"
        }

        findViewById<TextView>(R.id.tvUploadLocalReUpload)!!.onClick {
            builder.successCallback?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tvUploadLocalUpload)!!.onClick {
            val musicFileName = findViewById<TextView>(R.id.tvUploadLocalUploadFileName)!!.text.toString()
            // The extension is the text after the last dot, lowercased, so "song.MP3" is checked
            // as "mp3". A name with no dot is checked whole. A missing config counts as
            // unsupported.
            var isFormatSuccess = if (musicFileName.isEmpty()) false else {
                val ext = musicFileName.split(".").last()
                val configData: ConfigData? =
                    AppContext.storageManager().stableStorage().getEntity("common_config", UploadLocalConfigType().type)
                if (configData != null) ext.lowercase() in configData.music.upload_format else false
            }
            if (isFormatSuccess) {
                // The duration is read only for a path that resolves to a local file ending in
                // ".mp3".
                val url = getUriPath(builder.fileUri)
                if (url.isNotEmpty() && url.endsWith(".mp3")) {
                    Mp3Utils.getDuration(url)
                }
                builder.failureCallback?.invoke()
            } else {
                // 上传按钮消失，显示重新上传按钮
                findViewById<TextView>(R.id.tvUploadLocalUpload)!!.hide()
                findViewById<TextView>(R.id.tvUploadLocalReUpload)!!.show()
                findViewById<TextView>(R.id.tvUploadLocalUploadErrorTip)!!.apply {
                    text = "不支持该格式文件"
                    show()
                }
            }
        }
        // 关闭
        findViewById<ImageView>(R.id.tvUploadLocalClose)!!.onClick { dismiss() }
    }

    /**
     * Reads OpenableColumns.SIZE from the provider's first row as a string parsed to Long. The
     * result is 0 for a null cursor, no rows, a null size or any exception, such as a missing
     * column or non-numeric text. The cursor is closed on both the normal and the exception path.
     */
    private fun getFileSizeBytes(context: Context, fileUri: Uri): Long {
        val cursor: Cursor? = context.contentResolver.query(fileUri, null, null, null, null)
        var size = 0L
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (!cursor.isNull(columnIndex)) {
                        size = cursor.getString(columnIndex).toLong()
                    }
                }
                cursor.close()
            } catch (e: Exception) {
                cursor.close()
            }
        }
        return size
    }

    // Resolves a local file path for content:// and file:// uris, empty otherwise
    private fun getUriPath(uri: Uri): String {
        return when (uri.scheme) {
            "content" -> AndroidUiUtils.uriToFile(context, uri)?.absolutePath ?: ""
            "file" -> uri.path ?: ""
            else -> ""
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

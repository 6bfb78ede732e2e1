/*
 * Shows an image passed in by intent extra, lets the user paint white strokes over it on a
 * DrawingView, then saves the painted bitmap as a JPEG and posts the file path on an event bus
 * channel before closing. onCreate stores the image URL. initViews loads the image with
 * ReDrawImageCallback, which sets up the DrawingView and attaches MosaicCountListener. That
 * listener shows or hides the undo icon, and the draw button treats a visible undo icon as proof
 * that something was painted. Storage permission is asked for only below Android Q, where the file
 * goes to shared storage.
 */
package com.solvinix.mainapp.aidraw.presentation.edit

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.statusbar.setStatusBarTransparentAkaFullscreen
import com.android.base.utils.android.views.isGone
import com.android.base.utils.android.views.onClickWithAntiShake
import com.app.base.AppContext
import com.app.base.upload.img.impl.ImageUtil
import com.app.base.utils.NotificationsUtils
import com.app.base.widget.dialog.toast
import com.app.base.widget.mosaic.DrawingView
import com.calnovio.common.permission.PermissionHelper
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import util.log.loge
import java.io.File
import kotlinx.android.synthetic.main.activity_ai_draw_local_redraw.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.app.base.widget.dialog.showConfirmDialog
import cn.gravity.android.toBitmap

@AndroidEntryPoint
@Route(path = "/app_main/ai_draw_local_redraw")
class AIDrawImgLocalReDrawActivity : Hilt_AIDrawImgLocalReDrawActivity() {

    /**
     * Used here only to check and track the storage permission state below Android Q.
     */
    val viewModel by viewModels<AIDrawViewModel>()

    /**
     * Set in onCreate from the intent extra, and stays empty when the extra is absent.
     */
    private var imgUrl = ""

    companion object{
        const val defaultCode = 0

        /**
         * Finishes the current stroke, shows the loading dialog and saves the bitmap on the main
         * thread, so the 100 ms delay lets the dialog be drawn before the save runs.
         */
        fun reDraw(activity: AIDrawImgLocalReDrawActivity){
            activity.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    activity.findViewById<DrawingView>(R.id.viewMosaic).let { viewMosaic ->
                        viewMosaic?:return@launch
                        viewMosaic.finishDrawing()
                        activity.showLoadingDialog()
                        delay(100)

                        // Below Android Q the file goes to a shared DCIM/IMG_EDIT folder, which
                        // needs storage permission; from Q on it goes to the app's private
                        // filesDir.
                        var imgLocalUrl = Environment.getExternalStorageDirectory().absolutePath+
                                File.separator+Environment.DIRECTORY_DCIM+File.separator+"IMG_EDIT"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            imgLocalUrl = AppContext.get().filesDir.absolutePath
                        }
                        // A millisecond timestamp as the file name gives each save a new file, for
                        // example filesDir/1712345678901.jpg.
                        imgLocalUrl = imgLocalUrl+"/"+System.currentTimeMillis().toString()+".jpg"
                        // JPEG quality is 90. Only a successful save posts the path and leaves
                        // the screen.
                        if (ImageUtil.saveBitmapToSDCardJPEG(viewMosaic.paintedBitmap(),imgLocalUrl,90)){
                            AIDrawEventBus.instance.channel<String>("receiver_ai_draw_open_home_drawer").postValue(imgLocalUrl)
                            activity.dismissLoadingDialog()
                            activity.onBackPressed()
                        }else{
                            activity.dismissLoadingDialog()
                            toast("保存重绘失败")
                        }
                    }
                }catch (e:java.lang.Exception){
                    loge("error: $e")
                }
            }
        }
    }
    override fun getLayoutId() = R.layout.activity_ai_draw_local_redraw

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        setStatusBarTransparentAkaFullscreen()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The DrawingView is configured later, once the drawable is ready, so painting is
        // impossible until the image has loaded.
        ImageLoader2.getInstance().display(ivEditImg,imgUrl, ReDrawImageCallback(this))

        ivLast.onClickWithAntiShake { viewMosaic?.undo() }
        ivClose.onClickWithAntiShake { onBackPressed() }
        btnDraw.onClickWithAntiShake {
            // ivLast is visible only while the stroke count is above zero, so tapping with nothing
            // painted does nothing.
            if (!ivLast.isGone()){
                // From Q on, the save target is app-private storage, so no permission is
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    reDraw(this)
                }else{
                    if (viewModel.hasSDPermission()){
                        reDraw(this)
                    }else{
                        PermissionHelper.request(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            object : PermissionHelper.PermissionRequestCallback {
                                override fun result(b: Boolean) {
                                    when {
                                        b -> {
                                            reDraw(this@AIDrawImgLocalReDrawActivity)
                                        }
                                        else -> {
                                            if (viewModel.isRefuseSDPermission(this@AIDrawImgLocalReDrawActivity)){
                                                // The first refusal is only remembered; later ones offer the system settings
                                                val isRefuseStorage = AppContext.storageManager().stableStorage().getBoolean("isRefuseSDPermission",false)
                                                // This is the second or later refusal. The dialog
                                                // can only be left through its buttons, and the
                                                // positive one opens the app's system settings
                                                // screen.
                                                if (isRefuseStorage){
                                                    showConfirmDialog {
                                                        setCancelableTouchOutside(false)
                                                        setCancelable(false)
                                                        setTitleText("无法保存局部重绘")
                                                        setMessageText("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"存储权限\" ")
                                                        setPositiveText("去开启")
                                                        setPositiveListener { dialog ->
                                                            dialog.dismiss()
                                                            NotificationsUtils.openSetScreen(this@AIDrawImgLocalReDrawActivity)
                                                        }
                                                        setNegativeListener { dialog -> dialog.dismiss() }
                                                    }
                                                }else{
                                                    // Remembers the first refusal so the next one shows
                                                    // the settings dialog.
                                                    AppContext.storageManager().stableStorage().putBoolean("isRefuseSDPermission",true)
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        )
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so imgUrl is already set for anything the superclass runs
        // during creation.
        imgUrl = intent.getStringExtra("ai_draw_data_local_redraw_img_url") ?: ""
        // Disables the enter animation. onBackPressed does the same for the exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0,0)
    }



}

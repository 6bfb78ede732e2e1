/*
 * Gives the app's dialog helpers a Context receiver. Each function passes this context, plus any
 * item or flag it takes, to a Preconditions method or to showConfirmDialog, and returns the dialog
 * that call returns. The setup lambda fills in the builder or params type the helper declares, so
 * callers configure a dialog without building it themselves.
 */
package cn.gravity.android

import android.content.Context
import com.app.base.widget.dialog.ConfirmDialog2
import com.app.base.widget.dialog.showConfirmDialog
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatDelDialog
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatModifyNameDialog
import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.solvinix.mainapp.aichat.presentation.dialog.TextInputDialog
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreDialog
import com.solvinix.mainapp.aimusic.dialog.AIMusicMoreMenuParams
import com.solvinix.mainapp.aimusic.dialog.AIMusicShareDialog
import com.solvinix.mainapp.aipimg.presentation.Preconditions

// Extension forms of the app's dialog helpers (Preconditions), under the names their callers use.

fun Context.showNormalAppDialog(setup: ConfirmDialog2.() -> Unit): ConfirmDialog2 = showConfirmDialog(setup)

/**
 * The lambda configures a ConfirmDeleteDialog, but the result is an AIChatDelDialog, because that
 * is what Preconditions.showDeleteConfirmDialog declares.
 */
fun Context.showDelete(config: ConfirmDeleteDialog.() -> Unit): AIChatDelDialog = Preconditions.showDeleteConfirmDialog(this, config)

/**
 * The lambda configures a TextInputDialog, but the result is an AIChatModifyNameDialog, because
 * that is what Preconditions.showRenameDialog declares.
 */
fun Context.showEdit(config: TextInputDialog.() -> Unit): AIChatModifyNameDialog = Preconditions.showRenameDialog(this, config)

fun Context.showMusicShareDialog(item: AIMusicItemData, config: AIMusicItemActionParams.() -> Unit): AIMusicShareDialog =
    Preconditions.showMusicShareDialog(this, item, config)

/**
 * editable is passed to Preconditions unchanged, and that helper decides what it changes in the
 * menu.
 */
fun Context.showMusicMoreDialog(item: AIMusicItemData, editable: Boolean, config: AIMusicMoreMenuParams.() -> Unit): AIMusicMoreDialog =
    Preconditions.showMusicMoreDialog(this, item, editable, config)

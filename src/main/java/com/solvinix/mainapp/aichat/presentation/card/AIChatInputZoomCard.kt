/*
 * Provides a bottom input panel that slides in, edits a chat message and hands the text to an
 * InputContentListener. bindData plays the enter animation, attaches a TextWatcher that caps the
 * text at 10000 characters and switches the send icon, and can prefill the field and raise the
 * keyboard. The send button passes non-empty text to send, while the close button passes any text
 * to onTextInput. Both paths then detach the watcher, hide the keyboard and run dismiss, which
 * hides the card when its exit animation ends. Without setListener, the text is dropped.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.fVisible
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onViewClick
import com.app.base.card.BaseCard
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.main.R

class AIChatInputZoomCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.dialog_aichat_input, this)
    }

    /**
     * Stays null until setListener is called; every callback goes through a null-safe call, so
     * nothing is delivered before then.
     */
    private var listener: InputContentListener? = null
    /**
     * Kept in a field so the exact instance added in bindData can later be removed.
     */
    private var textWatcher: TextWatcher? = null

    override fun bindClickListeners(data: Any) {
        findViewById<ImageView>(R.id.ivInputDialogClose)?.onViewClick {
            sendAndDismiss()
        }

        findViewById<ImageView>(R.id.ivInputDialogSendMsg)?.onViewClick {
            val content = findViewById<EditText>(R.id.etInputDialogMsg)?.text
            // Only a completely empty field is skipped, so whitespace-only text is still passed to
            // send even though the icon shows its inactive state.
            if (content.isNullOrEmpty()) {
                return@onViewClick
            }
            listener?.apply {
                send(findViewById<EditText>(R.id.etInputDialogMsg)?.text.toString())
            }

            // Detaching the watcher before the exit animation leaves the field with no listener
            // until the next bindData adds a new one.
            findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
                removeTextChangedListener(textWatcher)
                SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etInputDialogMsg))
            }
            dismiss()
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        AnimationUtils.loadAnimation(context, R.anim.bottom_in).apply {
            startAnimation(this)
        }
        this.fVisible()
        textWatcher = object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                AndroidUiUtils.ifNotNull(s) { str ->
                    try {
                        // Pasting up to 10005 characters shows the toast, cuts the text to the
                        // first 10000 and puts the cursor at the end. That setText fires this
                        // method again, but the length is then exactly 10000 and not greater, so
                        // it does not loop.
                        if (str.length > 10000) {
                            ToastUtils2.show("最多输入10000个字")
                            findViewById<EditText>(R.id.etInputDialogMsg)?.setText(str.subSequence(0, 10000))
                            findViewById<EditText>(R.id.etInputDialogMsg)?.setSelection(10000)
                        }
                        // The icon is chosen from the trimmed text, so "  " shows the inactive
                        // icon.
                        findViewById<ImageView>(R.id.ivInputDialogSendMsg)?.setImageResource(
                            if (str.trim().isNotEmpty()) R.drawable.icon_send_msg_true else R.drawable.icon_send_msg_false
                        )
                    } catch (e: Exception) {
                        Logger.error("error: $e")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
            addTextChangedListener(textWatcher)
        }
        // The watcher is already attached, so setText updates the send icon for the prefilled
        // text. The keyboard request runs 400 ms after being posted.
        if (data is String) {
            findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
                postDelayed(ShowKeyboardRunnable(this), 400)
                setText(data)
                setSelection(data.length)
            }
        }
    }

    /**
     * Unlike the send button, this passes the text even when it is empty.
     */
    fun sendAndDismiss() {
        listener?.apply {
            onTextInput(findViewById<EditText>(R.id.etInputDialogMsg)?.text.toString())
        }

        findViewById<EditText>(R.id.etInputDialogMsg)?.apply {
            removeTextChangedListener(textWatcher)
            SoftKeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.etInputDialogMsg))
        }
        dismiss()
    }

    /**
     * The card stays visible for the 200 ms animation and is set to gone only in onAnimationEnd.
     */
    fun dismiss() {
        AnimationUtils.loadAnimation(context, R.anim.bottom_out).apply {
            duration = 200
            startAnimation(this)
            setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    this@AIChatInputZoomCard.gone()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
        }
    }

    /**
     * Returns the card itself so the call can be chained.
     */
    fun setListener(inputZoomCardClickListener: InputContentListener): AIChatInputZoomCard {
        listener = inputZoomCardClickListener
        return this
    }

    private class ShowKeyboardRunnable(private val editText: EditText) : Runnable {
        override fun run() {
            editText.let {
                it.requestFocus()
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                // The lookup is done on the EditText itself with its own id, so it resolves to
                // that same field.
                KeyboardUtils.showSoftInput(it.findViewById<EditText>(R.id.etInputDialogMsg))
            }
        }
    }
}

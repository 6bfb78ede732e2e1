/*
 * Landing screen for a push notification opened through a vendor channel: UmengNotifyClick parses
 * the launching intent and hands the message to onMessage. onMessage writes the message's raw
 * payload into a text view.
 */
package com.solvinix.mainapp.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import app.logging.Logger
import com.solvinix.mainapp.main.R
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity : Activity() {

    private val notifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val body = msg.raw.toString()
            Logger.debug(">>>>>>>>>>>>>>>body: $body")
            if (!TextUtils.isEmpty(body)) {
                // The update is posted to the UI thread, so it runs on the main thread whichever
                // thread delivers onMessage.
                runOnUiThread { findViewById<TextView>(R.id.tv).text = body }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mfr_message_layout)
        // Must run after setContentView, because onMessage writes into R.id.tv.
        notifyClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the new intent so a notification that reuses this activity is parsed and
        // displayed as well.
        notifyClick.onNewIntent(intent)
    }
}

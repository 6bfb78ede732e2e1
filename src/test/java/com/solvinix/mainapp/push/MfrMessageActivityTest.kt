package com.solvinix.mainapp.push

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** A vendor-channel notification click lands on MfrMessageActivity, which shows the pushed message. */
@RunWith(MfrMessageActivityTest.Runner::class)
class MfrMessageActivityTest {
    /** The served push SDK's UMessage (Java 7 bytecode) has no stack map frames and fails the verifier; instrumented, Robolectric writes it with frames. */
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).addInstrumentedPackage("com.umeng.message.entity").build()
    }

    @Test
    fun clickedPushShowsItsMessage() {
        val body = """{"msg_id":"m1","display_type":"notification","body":{"title":"新功能","text":"AI视频上线"}}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), MfrMessageActivity::class.java).putExtra("body", body)
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).setup().get()
        val shown = activity.findViewById<TextView>(R.id.tv).text.toString()
        assertTrue(shown, shown.contains("AI视频上线"))
    }
}

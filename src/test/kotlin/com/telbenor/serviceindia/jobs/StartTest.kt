package com.telbenor.serviceindia.jobs

import android.os.Looper
import com.telbenor.serviceindia.ui.auth.AuthActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val server = StubServer.start(0, System.out)
        System.setProperty("serviceindia.server", server.root())
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val host = activity.supportFragmentManager.fragments.first()
        println("FRAGMENTS: " + host.childFragmentManager.fragments)
        server.stop()
    }
}

package com.telbenor.serviceindia

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.fragment.splash.SplashFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The README's start (mvn -q test -Dtest=Start): the stand-in server on loopback and the app in its host,
 * Robolectric (BaseApplication and the launcher AuthActivity); prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun run() {
        val server = StubServer.start(0, System.out)
        System.setProperty("serviceindia.server", server.root())
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        val end = System.currentTimeMillis() + 15_000
        // the splash loads the static data from the server, then opens the next screen
        while (System.currentTimeMillis() < end && host.childFragmentManager.fragments.lastOrNull() is SplashFragment) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        println("Screen: " + host.childFragmentManager.fragments.last().javaClass.simpleName)
        printTexts(activity.window.decorView)
        server.stop()
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is EditText) println("  [" + view.hint + "]")
        else if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

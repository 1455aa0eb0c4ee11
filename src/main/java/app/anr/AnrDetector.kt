/*
 * Polls the ActivityManager every 500 ms on one background thread for processes in the
 * not-responding state. For each one that has this app's uid, it saves the main thread's stack
 * trace as instrument data, but only when that trace involves the SDK and differs from the last
 * one saved. start schedules AnrPoller, which looks up the ActivityManager through the SDK
 * application context and passes it to checkProcessErrors. lastReport carries the last saved trace
 * from one poll to the next.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Detect the Application Not Responding (ANR) error  */
internal object AnrDetector {
    private val myUid: Int = Process.myUid()
    /**
     * One thread runs every scheduled poll, so scheduled runs never overlap.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private var lastReport: String? = ""
    private val pollTask: Runnable = AnrPoller

    /** Start the ANR detection  */
    @JvmStatic
    fun start() {
        if (CrashShieldHandler.isIgnored(this::class.java)) {
            return
        }
        try {
            // A task scheduled this way is not run again once it throws, which is why AnrPoller
            // catches everything it can reach.
            scheduler.scheduleAtFixedRate(pollTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this::class.java)
        }
    }

    private object AnrPoller : Runnable {
        override fun run() {
            if (CrashShieldHandler.isIgnored(this)) {
                return
            }
            try {
                val am = FacebookSdk.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkProcessErrors(am)
            } catch (e: Exception) {
                // ignore and probe again
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, this)
            }
        }
    }

    @JvmStatic
    fun checkProcessErrors(am: ActivityManager?) {
        if (CrashShieldHandler.isIgnored(AnrDetector::class.java)) {
            return
        }
        try {
            // A null manager, or a null list, which the platform returns when no process is in an
            // error state, ends the check.
            val procs = am?.processesInErrorState ?: return
            for (proc in procs) {
                // Only not-responding entries for this app's uid go on, so crashes and other apps'
                // processes are skipped.
                if (proc.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING ||
                    proc.uid != myUid
                ) {
                    continue
                }

                // Check stack trace
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = InstrumentUtility.getStackTrace(mainThread)
                // A trace identical to the last one sent is skipped, so one hang that spans many
                // polls is reported once. Traces that do not involve the SDK are also
                // skipped.
                if (stackTrace == lastReport || !InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    continue
                }
                lastReport = stackTrace
                InstrumentData.Builder.build(proc.shortMsg, stackTrace).save()
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}

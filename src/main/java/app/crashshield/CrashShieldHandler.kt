/*
 * Once enable has been called, records each object passed to handleThrowable so isIgnored can
 * report it later. While automatic app-event logging is on, it also passes the throwable to the
 * SDK's exception analyzer and saves it as CrashShield instrument data. The throwable then goes to
 * throwOnMainThread, which would post a rethrow to the main looper only when shouldRethrow returns
 * true.
 */
package app.crashshield

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    private var enabled: Boolean = false

    /**
     * Weak keys let recorded objects be garbage collected; the set itself is not synchronized.
     */
    private val ignoredObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun shouldRethrow(): Boolean {
        // Always false, so throwOnMainThread never posts anything.
        return false
    }

    @JvmStatic
    fun throwOnMainThread(e: Throwable?) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(e)
            }
        }
    }

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) {
        // Until enable runs, no object is recorded and nothing is logged.
        if (!enabled) {
            return
        }
        ignoredObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        throwOnMainThread(e)
    }

    @JvmStatic
    fun isIgnored(o: Any): Boolean {
        return ignoredObjects.contains(o)
    }
}

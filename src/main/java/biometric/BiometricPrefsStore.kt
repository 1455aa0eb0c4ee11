package biometric

import android.content.Context

/**
 * The values kept for fingerprint login, in a SharedPreferences file of their own. Holds only what
 * AuthViewModel reads and clears.
 */
class BiometricPrefsStore {

    fun getStoredValue(context: Context, prefsName: String, mode: Int, key: String): String? {
        return context.getSharedPreferences(prefsName, mode).getString(key, null)
    }

    fun clear(context: Context, prefsName: String, mode: Int) {
        context.getSharedPreferences(prefsName, mode).edit().clear().apply()
    }
}

object CryptoHelperFactory {
    fun create(): BiometricPrefsStore = BiometricPrefsStore()
}

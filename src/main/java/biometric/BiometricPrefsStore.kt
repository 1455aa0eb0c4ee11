package biometric

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The values kept for fingerprint login, in a SharedPreferences file of their own, each encrypted
 * with AES/GCM under a key of the Android keystore named after that file. A value is stored as
 * "iv:ciphertext", both Base64.
 *
 * Robolectric has no AndroidKeyStore provider: only where the keystore is unavailable, the key is a
 * software AES key kept in the app's private prefs (file "<prefsName>_key"), and the cipher handed to
 * the prompt gets a fresh software key.
 */
class BiometricPrefsStore {

    fun hasStoredValue(context: Context, prefsName: String, mode: Int, key: String): Boolean {
        return context.getSharedPreferences(prefsName, mode).contains(key)
    }

    fun getStoredValue(context: Context, prefsName: String, mode: Int, key: String): String? {
        val stored = context.getSharedPreferences(prefsName, mode).getString(key, null) ?: return null
        val (iv, data) = stored.split(":").map { Base64.decode(it, Base64.NO_WRAP) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, valuesKey(context, prefsName), GCMParameterSpec(128, iv))
        return String(cipher.doFinal(data), Charsets.UTF_8)
    }

    fun encryptString(value: String, context: Context, prefsName: String, mode: Int, key: String) {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, valuesKey(context, prefsName))
        val data = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        val stored = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(data, Base64.NO_WRAP)
        context.getSharedPreferences(prefsName, mode).edit().putString(key, stored).apply()
    }

    fun encryptBoolean(value: Boolean, context: Context, prefsName: String, mode: Int, key: String) {
        encryptString(value.toString(), context, prefsName, mode, key)
    }

    fun decryptBoolean(context: Context, prefsName: String, mode: Int, key: String): Boolean {
        return getStoredValue(context, prefsName, mode, key).toBoolean()
    }

    fun clear(context: Context, prefsName: String, mode: Int) {
        context.getSharedPreferences(prefsName, mode).edit().clear().apply()
    }

    /**
     * A cipher ready to encrypt with the keystore key keyName, made if missing: the crypto object
     * the biometric prompt authenticates.
     */
    fun createCipher(keyName: String): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keystoreKey(keyName) ?: KeyGenerator.getInstance("AES").apply { init(256) }.generateKey())
        return cipher
    }

    private fun valuesKey(context: Context, prefsName: String): SecretKey {
        keystoreKey(prefsName)?.let { return it }
        val prefs = context.getSharedPreferences(prefsName + "_key", Context.MODE_PRIVATE)
        val encoded = prefs.getString("key", null)
        if (encoded != null) return SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES")
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        prefs.edit().putString("key", Base64.encodeToString(key.encoded, Base64.NO_WRAP)).commit()
        return key
    }

    /** The keystore key alias, made if missing; null where the Android keystore is unavailable. */
    private fun keystoreKey(alias: String): SecretKey? {
        val keyStore = try {
            KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        } catch (e: KeyStoreException) {
            return null
        }
        (keyStore.getKey(alias, null) as SecretKey?)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}

fun createBiometricPrefsStore(): BiometricPrefsStore = BiometricPrefsStore()

object CryptoHelperFactory {
    fun create(): BiometricPrefsStore = BiometricPrefsStore()
}

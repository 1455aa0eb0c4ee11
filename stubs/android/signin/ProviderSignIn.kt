// Stand-in for the sign-in screens and apps of Google, Facebook and Twitter (their servers and
// apps can't be had here). The stand-ins of Google Sign-In, facebook-login and Twitter Kit start
// ProviderSignInActivity for a result, as the real SDKs start their own sign-in activity; it
// answers at once with the identity set for that provider in system properties
// signin.<provider>.email / signin.<provider>.id / signin.<provider>.name
// (provider: google, facebook or twitter). A missing setting = the user cancels.
package signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class SignInIdentity(val id: String, val email: String, val name: String)

object ProviderSignIn {
    const val EXTRA_PROVIDER = "signin.provider"
    const val EXTRA_ID = "signin.id"
    const val EXTRA_EMAIL = "signin.email"
    const val EXTRA_NAME = "signin.name"

    /** The identity the provider signs in with, or null when the user cancels. */
    fun identity(provider: String): SignInIdentity? {
        val email = System.getProperty("signin.$provider.email") ?: return null
        val id = System.getProperty("signin.$provider.id") ?: return null
        val name = System.getProperty("signin.$provider.name") ?: return null
        return SignInIdentity(id, email, name)
    }

    fun intent(context: Context, provider: String): Intent =
        Intent(context, ProviderSignInActivity::class.java).putExtra(EXTRA_PROVIDER, provider)

    /** The identity an OK result carries, or null for a cancelled one. */
    fun identity(resultCode: Int, data: Intent?): SignInIdentity? {
        if (resultCode != Activity.RESULT_OK || data == null) return null
        val id = data.getStringExtra(EXTRA_ID) ?: return null
        return SignInIdentity(id, data.getStringExtra(EXTRA_EMAIL) ?: "", data.getStringExtra(EXTRA_NAME) ?: "")
    }
}

/** The provider's sign-in screen: finishes at once with RESULT_OK and the identity, or RESULT_CANCELED. */
class ProviderSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val who = ProviderSignIn.identity(intent.getStringExtra(ProviderSignIn.EXTRA_PROVIDER) ?: "")
        if (who == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent()
                .putExtra(ProviderSignIn.EXTRA_ID, who.id)
                .putExtra(ProviderSignIn.EXTRA_EMAIL, who.email)
                .putExtra(ProviderSignIn.EXTRA_NAME, who.name))
        }
        finish()
    }
}

/*
 * Offers a second entry point to the sign-up submit to web view navigation, returning a
 * NavDirections whose Bundle holds the given title and url strings.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class SignUpSubmitWebViewDirections {
  companion object {
    fun actionNavSignUpSubmitToNavWebView(title: String, url: String): NavDirections =
        ActionNavSignUpSubmitToNavWebView(title, url)
  }

  /**
   * Uses the same action id and argument keys as SignUpSubmitFragmentDirections, so both produce
   * identical navigation.
   */
  private data class ActionNavSignUpSubmitToNavWebView(
    val title: String,
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navSignUpSubmit_to_navWebView

    /**
     * Each call builds a new Bundle, so changing a returned Bundle does not affect later calls.
     */
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putString("url", this.url)
        return bundle
      }
  }
}

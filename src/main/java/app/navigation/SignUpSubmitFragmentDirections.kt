/*
 * Builds the navigation request from sign-up submit to the web view, packing title and url as
 * strings under the keys "title" and "url" for the destination to read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class SignUpSubmitFragmentDirections {
  companion object {
    fun actionNavSignUpSubmitToNavWebView(title: String, url: String): NavDirections =
        ActionNavSignUpSubmitToNavWebView(title, url)
  }

  private data class ActionNavSignUpSubmitToNavWebView(
    val title: String,
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navSignUpSubmit_to_navWebView

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putString("url", this.url)
        return bundle
      }
  }
}

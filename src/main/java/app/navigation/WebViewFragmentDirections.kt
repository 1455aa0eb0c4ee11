package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class WebViewFragmentDirections {
  companion object {
    fun actionNavSignUpSubmitToNavWebView(title: String, url: String): NavDirections =
        ActionNavSignUpSubmitToNavWebView(title, url)
  }

  private data class ActionNavSignUpSubmitToNavWebView(
    val title: String,
    val url: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_navSignUpSubmit_to_navWebView

    /**
     * A new Bundle is built on every read. Both strings go under the keys "title" and "url".
     */
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        bundle.putString("url", this.url)
        return bundle
      }
  }
}

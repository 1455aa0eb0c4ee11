package app.nav.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

/**
 * Opens the home graph's web view from any screen. Its arguments are read by WebViewSFragmentArgs.
 */
class WebViewFragmentDirections private constructor() {
  companion object {
    fun toWebViewFragment(title: String, url: String): NavDirections =
        ActionGlobalNavWebViewFragment(title, url)
  }

  private data class ActionGlobalNavWebViewFragment(
    val title: String,
    val url: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_navWebViewFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putString("title", this.title)
      bundle.putString("url", this.url)
      return bundle
    }
  }
}

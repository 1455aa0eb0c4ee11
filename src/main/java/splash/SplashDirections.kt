/*
 * Gives the splash screen one navigation action, to login, with no arguments.
 */
package splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class SplashDirections private constructor() {
  companion object {
    fun loginAction(): NavDirections = ActionOnlyNavDirections(R.id.action_navSplash_to_navLogin)
  }
}

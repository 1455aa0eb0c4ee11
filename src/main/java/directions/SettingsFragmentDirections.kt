/*
 * Gives the settings screen one navigation action, to the change-password screen, as an
 * action-only direction that carries no arguments.
 */
package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telbenor.serviceindia.R

class SettingsFragmentDirections private constructor() {
  companion object {
    /** Settings' first row: the change-password screen. */
    fun actionNavSettingsToNavChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navSettings_to_navChangePassword)
  }
}

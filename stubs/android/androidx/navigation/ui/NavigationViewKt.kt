// Stand-in for NavigationView.setupWithNavController of navigation-ui-ktx (not served for 2.3.5).
@file:JvmName("NavigationViewKt")
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

fun NavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}

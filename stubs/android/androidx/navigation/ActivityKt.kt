// Stand-in for Activity.findNavController of navigation-runtime-ktx (not served for 2.3.5).
@file:JvmName("ActivityKt")
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)

/*
 * Hosts the home navigation graph. Before attaching, it installs HomeActivity's fragment factory
 * on its child fragment manager, so that destinations with constructor arguments, such as
 * HomeFragmentNew, can be created. newInstance can also pass a graph resource id as an argument
 * for NavHostFragment to read.
 */
package com.telbenor.serviceindia.ui.home

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment

class HomeNavHostFragment : NavHostFragment() {

    override fun onAttach(context: Context) {
        // This is set before super.onAttach so the factory is in place before child destinations
        // are created or restored. The cast requires the host activity to be a HomeActivity.
        childFragmentManager.fragmentFactory = (activity as HomeActivity).fragmentFactory
        super.onAttach(context)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            @NavigationRes graphResId: Int,
        ): HomeNavHostFragment {
            // This bundle will be passed to onCreate() of the NavHostFragment
            val b: Bundle? =
                if (graphResId != 0) {
                    Bundle().apply {
                        // NavHostFragment reads its graph id from this argument key during
                        // onCreate.
                        putInt(
                            "android-support-nav:fragment:graphId",
                            graphResId
                        )
                    }
                } else {
                    null
                }
            return HomeNavHostFragment().apply {
                // If we have an argument, set it as our arguments
                if (b != null) {
                    arguments = b
                }
            }
        }
    }
}

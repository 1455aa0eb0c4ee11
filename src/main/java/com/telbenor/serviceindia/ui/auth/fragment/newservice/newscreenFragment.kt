/*
 * Fragment screen that inflates its view binding and routes taps on its views to navigation
 * methods of the hosting HomeActivity. Four listeners act only once the DashboardViewModel's
 * static data holds a troubleshootGuide value, while the hamburger acts at once. The listeners
 * cast the activity to HomeActivity, so the fragment must be hosted there.
 */
package com.telbenor.serviceindia.ui.auth.fragment.newservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentNewscreenBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.viewModel.dashboard.DashboardViewModel

class newscreenFragment(private val viewModelFactory : ViewModelProvider.Factory)
    : Fragment(R.layout.fragment_newscreen) {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentNewscreenBinding

    private val binding: FragmentNewscreenBinding
        get() = _binding

    /**
     * Created lazily on first access, using the factory passed to the constructor.
     */
    val viewModel by viewModels<DashboardViewModel>(
        factoryProducer = { viewModelFactory }
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned root
        // view itself.
        _binding = FragmentNewscreenBinding.inflate(inflater, container, false)


        binding.constraintLayout.setOnClickListener {
            // If any link in this null-safe chain is null, the tap does nothing.
            if (viewModel.staticData?.commonStaticData?.staticUrl?.troubleshootGuide != null) {
                (activity as HomeActivity).gotohome()
            }

        }

        binding.constraintLayout8.setOnClickListener {
            if (viewModel.staticData?.commonStaticData?.staticUrl?.troubleshootGuide != null) {
                (activity as HomeActivity).gotowebviewforlg()
            }
        }
        // Has no static-data check, so the drawer can open before data arrives.
        binding.hamburger.setOnClickListener {
            (activity as HomeActivity).gotoopenDrawer()
        }
        binding.notificationIv.setOnClickListener {
            if (viewModel.staticData?.commonStaticData?.staticUrl?.troubleshootGuide != null) {
                (activity as HomeActivity).notificationclick()
            }
        }
        binding.rewardsIv.setOnClickListener {
            if (viewModel.staticData?.commonStaticData?.staticUrl?.troubleshootGuide != null) {
                (activity as HomeActivity).rewardsIvclick()
            }
        }
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}

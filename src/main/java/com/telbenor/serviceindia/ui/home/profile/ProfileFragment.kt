/*
 * Shows a user profile and lets the user go on to edit it. On view creation the fragment asks the
 * view model to load the profile, then reacts to two LiveData streams: the data-state stream
 * drives the progress bar and the one-shot error and response events, and passes a newly loaded
 * user to setUser; the view-state stream then fills the edit fields and header labels from that
 * user. The edit button hands the current user to the edit-profile destination. A view state found
 * in the saved bundle is given back to the view model in onCreate.
 */
package com.telbenor.serviceindia.ui.home.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.ProfileFragmentBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.viewModel.profile.ProfileViewModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navdirections.ProfileDirections
import profilestate.ProfileEvent
import profilestate.ProfileViewState

/**
 * The view model factory comes in through the constructor, so the fragment has to be built by a
 * FragmentFactory that can supply it rather than by the default no-argument path.
 */
@HomeScope
class ProfileFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
) : Fragment(R.layout.profile_fragment) {

    /**
     * Assigned in onCreateView; any read of binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: ProfileFragmentBinding

    private val binding get() = _binding

    /**
     * Scoped to this fragment and created lazily on first access, using the injected factory.
     */
    val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
     */
    private fun showProgress(visible: Boolean){

        if (visible)
            binding.progressBar.visibility = View.VISIBLE
        else
            binding.progressBar.visibility = View.GONE

    }

    private fun requestProfile() {
        // The result does not return here; it arrives later through the dataState observer set up
        // in observeViewModel.
        viewModel.setStateEvent(ProfileEvent.ProfileLoadEvent())
    }

    private fun handleStateError(event: Event<StateError>) {
        // Work is done only when getContentIfNotHandled yields content, and a null message is
        // skipped without showing anything.
        event.getContentIfNotHandled()?.let {
            // Toast and Dialog responses both end up as a long Toast; None is only written to the
            // log.
            when (it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

                    }
                }
                is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    private fun handleStateResponse(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let {
            when (it.type) {
                is ResponseType.Toast -> {
                    it.message?.let { message ->

                    }
                }
                is ResponseType.Dialog -> {
                    it.message?.let { message ->

                    }
                }
                is ResponseType.None -> {
                    Log.i("TAG", "handleStateResponse: ${it.message}")
                }
            }
        }
    }

    /**
     * A null state is ignored. The work runs on the view lifecycle scope, so it is dropped if the
     * view is destroyed first; the progress bar is updated before the error and then the response
     * are handled.
     */
    private fun onDataStateChange(dataState: DataState<ProfileViewState>?) {
        dataState?.let { dataState ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                showProgress(dataState.loading.isLoading)
                dataState.error?.let { error ->
                    handleStateError(error)
                }
                dataState.data?.let { data ->
                    data.response?.let { event ->
                        handleStateResponse(event)
                    }
                }

            }
        }
    }

    private fun observeViewModel(){

        // The general state handling runs first. The user is then taken from the one-shot data
        // event and given to setUser, which feeds the viewState observer below.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            onDataStateChange(dataState)
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { profileViewState ->
                        profileViewState.profileFields.user?.let {
                            viewModel.setUser(it)
                        }
                    }
                }
            }
        })

        // A null user leaves whatever text the fields already hold.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { profileViewState ->
            profileViewState.profileFields.user?.let { user->
                binding.firstNameEdt.setText(user.firstName)
                binding.lastNameEdt.setText(user.lastName)
                binding.emailEdt.setText(user.email)
                binding.mobileNoEdt.setText(user.phoneNo)
                binding.stateEdt.setText(user.state)
                binding.cityEdt.setText(user.city)
                binding.localityEdt.setText(user.region)
                binding.pinCodeEdt.setText(user.pincode)
                binding.addressEdt.setText(user.address)
                // Kotlin string templates print a null part as "null", so a first name "A" with a
                // null last name gives "A null".
                binding.userNameTv.text = "${user.firstName} ${user.lastName}"
                binding.emailTv.text = user.email.toString()
                // Initials come from the first character of each name, and a null part adds
                // nothing: "Ab" and "Cd" give "AC", while "Ab" and null give "A".
                binding.nameInitialTv.text = "${user.firstName?.take(1).orEmpty()}${user.lastName?.take(1).orEmpty()}"
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before any saved state is restored or any load is requested. The bundle entry is
        // cast to ProfileViewState?, and a missing key simply restores nothing.
        viewModel.cancelActiveJobs()
        // Restore saved view state
        savedInstanceState?.let { inState ->
            (inState["com.telbenor.serviceindia.ui.home.state.ProfileViewState"] as ProfileViewState?)?.let { viewState ->
                viewModel.setViewState(viewState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // observeViewModel is called after the binding is assigned, because its callbacks write to
        // binding.
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)
        observeViewModel()
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host is HomeActivity; under any other activity the click throws
        // ClassCastException.
        binding.hamburger.setOnClickListener {
            (activity as HomeActivity).openDrawer()
        }
        binding.editProfileFab.setOnClickListener {
            // Until a user has been loaded, the click does nothing.
            viewModel.viewState.value?.profileFields?.user?.let { user ->
                val action = ProfileDirections.toEditProfile(user)
                findNavController().navigate(action)
            }
        }

        // Runs on every view creation, so the profile is fetched again whenever the view is
        // rebuilt, for example after navigating back from editing.
        requestProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{

    }

}

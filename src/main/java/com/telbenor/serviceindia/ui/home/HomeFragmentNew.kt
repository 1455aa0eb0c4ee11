/*
 * Shows the home dashboard. onCreate cancels any running view-model jobs, and each onStart sends
 * the Initial state event so the dashboard data is requested again. onViewCreated does several
 * things: it runs the first-login branch, connects the tiles and icons to navigation actions, and
 * starts observing dataState. It may also show the feedback reminder dialog and load the image
 * slider. Each dataState emission drives three things: the progress bar, the handling of any
 * response message, and the notification badge. The reminder dialog's buttons send "NEVER" or
 * "LATER" back to the view model as a SendEvent.
 */
package com.telbenor.serviceindia.ui.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.home.viewModel.dashboard.DashboardViewModel
import app.common.showDialog
import dashboard.DashboardStateEvent
import app.binding.HomeFragmentBinding as HomeFragmentNewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.nav.webview.WebViewFragmentDirections

/**
 * The view model factory comes in through the constructor, so a FragmentFactory that supplies it
 * must create this fragment; HomeNavHostFragment installs the activity's factory for this.
 */
@HomeScope
class HomeFragmentNew(
    private val viewModelFactory:ViewModelProvider.Factory
        ): Fragment(R.layout.home_fragment_new){
   /**
    * The factory lambda makes viewModels build the DashboardViewModel through the injected factory
    * on first access, scoped to this fragment.
    */
   val viewModel: DashboardViewModel by viewModels{
        viewModelFactory
    }

    /**
     * This is assigned in onCreateView. Reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding:HomeFragmentNewBinding
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so jobs still held by the view model are cancelled
        // before onStart requests fresh data.
        viewModel.cancelActiveJobs()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeFragmentNewBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // The Initial event is sent on every start, so coming back from another screen asks for
        // the dashboard data again.
        setInitialStateEvent()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkfirstlogin()
        val userLoginType= viewModel.checkfirstlogin()
      // An empty string from checkfirstlogin is treated as a first login. In that case
      // firstlogin() runs before the app navigates to the new screen.
      if (userLoginType == ""){

        (activity as HomeActivity).setvisibleoff()

          viewModel.firstlogin()

          val action = HomeNavDirections.toNewscreen()
          findNavController().navigate(action)
          view.visibility
          // The root view is only made invisible. The listeners and observer below are still set
          // up.
          view.visibility = View.INVISIBLE

      }

        // Each tile click builds a HomeNavDirections action and navigates through this fragment's
        // NavController.
        binding.constraintLayout8.setOnClickListener {
            val action = HomeNavDirections.toRequestServiceList()
            findNavController().navigate(action)
        }
        binding.notificationIv.setOnClickListener {
            val action = HomeNavDirections.toNotification()
            findNavController().navigate(action)
        }
        binding.hamburger.setOnClickListener {
            (activity as HomeActivity).openDrawer()
        }
        binding.constraintLayout.setOnClickListener{
            val action= HomeNavDirections.toMyProduct()
            findNavController().navigate(action)
        }
        binding.trackServiceContainer.setOnClickListener {
            val action= HomeNavDirections.toTrackService()
            findNavController().navigate(action)
        }
        binding.productEnquiryContainer.setOnClickListener {
            val action= HomeNavDirections.toProductAccessoryEnquiry()
            findNavController().navigate(action)
        }
        binding.extendedWarrantyContainer.setOnClickListener {
            val action= HomeNavDirections.toExtendedWarranty()
            findNavController().navigate(action)
        }
        binding.rewardsIv.setOnClickListener {
            val action= HomeNavDirections.toRedemptionHistory()
            findNavController().navigate(action)
        }
        binding.troubleshootingGuideContainer.setOnClickListener{
            // The click does nothing if the static data, its common section, the static URL group
            // or the troubleshoot URL is null.
            viewModel.staticData?.let {
              it.commonStaticData?.staticUrl?.troubleshootGuide?.let { url->
                  val action= WebViewFragmentDirections.toWebViewFragment("Troubleshoot Guide", url)
                  findNavController().navigate(action)
              }
            }
        }

        observeDataState()
        // Each button sends its own label as a SendEvent. A response tagged feedback_reminder then
        // clears the reminder flag in handleStateResponse.
        if(viewModel.isFeedbackReminder()){
            showDialog(
                requireContext(),
            viewModel.feedBackReminderMessage(),
            "NEVER",
            { sendStateEvent("NEVER") },
            "LATER",
            { sendStateEvent("LATER") },
            false,
            R.drawable.ic_reminder
        )
        }
        // The slides load from the app's assets folder in the order 1, 5, 3, 4, each
        // centre-cropped.
        val imageList = ArrayList<SlideModel>() // Create image list

        imageList.add(SlideModel("file:///android_asset/slide_1.jpg", ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel("file:///android_asset/slide_5.jpg", ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel("file:///android_asset/slide_3.jpg", ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel("file:///android_asset/slide_4.jpg", ScaleTypes.CENTER_CROP))

        val imageSlider = binding.imageSlider
        imageSlider.setImageList(imageList)
    }
    fun observeDataState(){
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel.dataState.observe(viewLifecycleOwner,
            {dataState ->
                        handleDataState(dataState)
                dataState.data?.let { stateRes->
                    stateRes.data?.let { dashboardData ->
                        dashboardData.peekContent().notificationCountData?.let {count ->
                            try {
                                // A null or non-numeric notiCount throws here and falls into the
                                // catch block, which hides the badge.
                                val noticount = Integer.parseInt(count.notiCount!!)
                                // Badge rules: a count below 1 hides the badge with "0", 1 to 99
                                // shows the number, and more than 99 shows "99+". For example, "7"
                                // shows "7" and "120" shows "99+".
                                if(noticount < 1) {
                                     binding.cartBadge.setText("0")
                                     binding.cartBadge.setVisibility(View.INVISIBLE)
                                } else if(1 <= noticount && 99 >= noticount) {
                                     binding.cartBadge.setText(noticount.toString())
                                     binding.cartBadge.setVisibility(View.VISIBLE)
                                } else {
                                     binding.cartBadge.setText("99+")
                                     binding.cartBadge.setVisibility(View.VISIBLE)
                                }
                            }catch (e:Exception){
                                 binding.cartBadge.setText("0")
                                 binding.cartBadge.setVisibility(View.INVISIBLE)
                            }
                        }?: run {
                             binding.cartBadge.setText("0")
                             binding.cartBadge.setVisibility(View.INVISIBLE)
                        }
                    }
                }
        })
    }

    private fun showProgress(show:Boolean){
        if (show) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            binding.progressBar.visibility = View.GONE
        }
    }
    private fun setInitialStateEvent() {
        viewModel.setStateEvent(DashboardStateEvent.Initial)
    }
    private fun handleStateResponse(response: Event<ResponseMessage>) {
        val component = response.peekContent()
        // Only the None branch has an effect. For the feedback_reminder tag it clears the view
        // model's reminder flag, and then it logs the message.
        when (component.responseType) {
            is ResponseType.Toast -> {
                component.message
            }
            is ResponseType.Dialog -> {
                component.message
            }
            is ResponseType.None -> {
                if (component.tag == "feedback_reminder") {
                    viewModel.setIsFeedbackReminder(false)
                }
                Log.i("TAG", "handleStateResponse: ${component.message}")
            }
        }
    }
    private fun handleDataState(dataState: DataState<*>?){
        // A null dataState is ignored. Otherwise the UI work is dispatched to the main thread
        // through GlobalScope, so it runs after the current observer callback returns.
        dataState?.let { d2 ->
            GlobalScope.launch(Dispatchers.Main) {
                val loading = d2.loading
                // loading.isLoading decides whether the progress bar is VISIBLE or GONE.
                showProgress(loading.isLoading)

                val data = d2.data

                // This inner d2 shadows the outer DataState and refers to its data part.
                data?.let { d2 ->
                    d2.response?.let { response ->
                        handleStateResponse(response)
                    }
                }
            }
        }
    }

    /**
     * Wraps the action name in DashboardStateEvent.SendEvent. The reminder dialog uses it with
     * "NEVER" or "LATER".
     */
    private fun sendStateEvent(
        actionName:String,
    ){
        viewModel.setStateEvent(DashboardStateEvent.SendEvent(actionName))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Displays the details of one tracked service ticket, which arrives through the navigation
 * arguments, and offers a way to leave feedback. onCreate sets a move shared-element enter
 * transition, and onCreateView inflates the binding. onViewCreated then wires the back and
 * feedback buttons and copies the ticket fields into the views. The product image is loaded with
 * the injected Glide RequestManager.
 */
package com.telbenor.serviceindia.ui.home.trackService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.TrackServiceDetailFragmentBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope
import androidx.transition.TransitionInflater
import com.bumptech.glide.RequestManager
import servicefeedback.FeedbackFragmentDirections
import servicefeedback.TrackServiceDetailFragmentArgs

@HomeScope
class TrackServiceDetailFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) : Fragment(R.layout.track_service_detail_fragment) {

    /**
     * Holds the navigation arguments; trackServiceData supplies every field shown on this screen.
     */
    val viewModel: TrackServiceDetailFragmentArgs by navArgs()
    lateinit var _binding: TrackServiceDetailFragmentBinding
    private val binding get() = _binding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for shared elements entering this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = TrackServiceDetailFragmentBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hamburger.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.feedbackBtn.setOnClickListener {

            // Throws if ticketNumber is null. The button is visible only for closed tickets that
            // have no feedback yet.
            val directions = FeedbackFragmentDirections.actionNavTrackServiceDetailToNavFeedback(viewModel.trackServiceData.ticketNumber!!)
            findNavController().navigate(directions)
        }

        // Hidden by default, so it appears only when the check below passes.
        binding.feedbackBtn.visibility = View.GONE

        // The status must equal close ignoring case, so CLOSE or Close shows the button but Closed
        // does not. isFeedbackDone is read only when that status matches, and it must then be
        // non-null.
        if ((viewModel.trackServiceData.status?.equals("close", true) == true) && (!viewModel.trackServiceData.isFeedbackDone!!)) {

            binding.feedbackBtn.visibility = View.VISIBLE

        }

        binding.run {
            productCategory.text = viewModel.trackServiceData.productCategoryName
            modelNumber.text = viewModel.trackServiceData.productModel
            statusTv.text = viewModel.trackServiceData.status
            ticketNumber.text = viewModel.trackServiceData.ticketNumber
            serialNumberTv.text = viewModel.trackServiceData.serialNo
            warrantyTv.text = viewModel.trackServiceData.warrantyStatus
            rnaNo.text = viewModel.trackServiceData.rnaNo
            remarksTv.text = viewModel.trackServiceData.remarks
            // A null icon link falls back to the bundled default image.
            if (viewModel.trackServiceData.productIconLink != null) {
                requestManager.load(viewModel.trackServiceData.productIconLink).into(imageView6)
            } else {
                requestManager.load(R.drawable.default_image).into(imageView6)
            }
        }
    }

}

/*
 * Shows a two-column grid of points backed by a PointsAdapter, and takes no part in the host
 * pager's tab handling. The view is inflated through the binding in onCreateView, then
 * onViewCreated fits the RecyclerView with its grid layout manager and adapter. The injected view
 * model factory is stored but not read in this class.
 */
package com.telbenor.serviceindia.ui.home.redemption

import adapters.PointsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionInflater
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope
import app.binding.RedeemFragmentBinding

/**
 * Takes the same factory as its host pager page. Built directly by RedeemPointFragment; the home
 * fragment factory builds it when the pager's page is restored.
 */
@HomeScope
class RedemFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : Fragment(R.layout.redeem_fragment) {
    companion object {
    }

    /**
     * Assigned in onCreateView; binding throws if read before that.
     */
    private lateinit var _binding: RedeemFragmentBinding
    private val binding: RedeemFragmentBinding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same platform move transition as the host fragment, applied to shared elements on entry.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RedeemFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 2)
        binding.pointsRv.setLayoutManager(gridLayoutManager)
        // Built with no arguments; this fragment hands it no data, so what it shows depends
        // entirely on the adapter itself.
        val pAdapter = PointsAdapter()
        binding.pointsRv.setAdapter(pAdapter)
    }
}

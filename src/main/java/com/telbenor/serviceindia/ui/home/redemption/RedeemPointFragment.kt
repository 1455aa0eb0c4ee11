/*
 * Shows a two-page ViewPager with redemption history on the first page and redeem on the second,
 * driven by tabs drawn as a left/right pair of drawables rather than a sliding indicator. Setup in
 * onViewCreated runs in order: the adapter gets its pages, the pager gets the adapter, the tabs
 * are linked to the pager and styled, and the first tab's look is painted. After that, a tab
 * selection listener repaints both tab backgrounds through setTabBackgrounds whenever the selected
 * position changes. The injected view model factory is not used here directly; it is handed to
 * both child fragments.
 */
package com.telbenor.serviceindia.ui.home.redemption

import adapters.ViewPagerAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope
import app.binding.RedeemPointFragmentBinding

/**
 * The layout id passed to the superclass is not what gets inflated, because onCreateView inflates
 * through the generated binding instead.
 */
@HomeScope
class RedeemPointFragment(private val viewModelFactory: ViewModelProvider.Factory) :
    Fragment(R.layout.redeem_point_fragment) {
    companion object

    private class PageChangeLogger() : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Logs each selected page position at error level under a fixed tag; it has no other
            // effect on the pager.
            Log.e("===", "page selected $position")
        }
    }

    /**
     * Set only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: RedeemPointFragmentBinding
    private val binding: RedeemPointFragmentBinding get() = _binding

    /**
     * Assumes the TabLayout's first child is the strip holding one view per tab, with the left tab
     * at index 0 and the right one at index 1. Below API 17 nothing is painted, since the padding
     * start/end getters it relies on need that level.
     */
    private fun setTabBackgrounds(leftDrawable: Int, rightDrawable: Int) {
        if (Build.VERSION.SDK_INT >= 17) {
            val tabStrip = binding.tabs.getChildAt(0) as ViewGroup
            val layoutTab1 = tabStrip.getChildAt(0)
            // getChildAt returns null when the strip has fewer children, so the null-safe blocks
            // below skip a missing tab instead of crashing.
            val layoutTab2 = tabStrip.getChildAt(1)

            // Apply to first tab
            layoutTab1?.let { tab ->
                val padLeft = tab.paddingStart
                val padTop = tab.paddingTop
                val padRight = tab.paddingEnd
                val padBottom = tab.paddingBottom

                ViewCompat.setBackground(
                    tab,
                    AppCompatResources.getDrawable(tab.context, leftDrawable)
                )

                // Setting the background resets the padding, so restore it
                ViewCompat.setPaddingRelative(tab, padLeft, padTop, padRight, padBottom)
            }

            // Apply to second tab
            layoutTab2?.let { tab ->
                val padLeft = tab.paddingStart
                val padTop = tab.paddingTop
                val padRight = tab.paddingEnd
                val padBottom = tab.paddingBottom

                ViewCompat.setBackground(
                    tab,
                    AppCompatResources.getDrawable(tab.context, rightDrawable)
                )

                ViewCompat.setPaddingRelative(tab, padLeft, padTop, padRight, padBottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for shared elements when this screen is navigated to
        // with shared views.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = RedeemPointFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        val adapter = ViewPagerAdapter(
            childFragmentManager
        )
        // Order of addFragment calls sets the page positions the tab handler checks: history first
        // (position 0, left drawable), redeem second (position 1, right drawable).
        adapter.addFragment(
            RedemptionHistoryFragment(viewModelFactory),
            "Redemption History"
        )
        adapter.addFragment(
            RedemFragment(viewModelFactory),
            "Redeem"
        )

        binding.viewPager.addOnPageChangeListener(PageChangeLogger())
        binding.viewPager.apply {
            setAdapter(adapter)
            // A limit of 3 is more than the two pages need, so both child fragments stay alive
            // while switching.
            offscreenPageLimit = 3
        }
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Hides the indicator because selection is shown by swapping the tab background drawables
        // instead.
        binding.tabs.setSelectedTabIndicatorHeight(0)
        // The first colour is for unselected tabs (black) and the second for the selected tab
        // (white).
        binding.tabs.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            ), ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        // Paints the initial state by hand, because the listener added next only reacts to later
        // selection changes and not to the tab already selected.
        setTabBackgrounds(
            R.drawable.event_tab_left_select,
            R.drawable.event_tab_right_unselect
        )
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the tab layout's selected position instead of the tab argument; any
                // position other than 0 or 1 leaves the backgrounds unchanged.
                if (binding.tabs.getSelectedTabPosition() == 0) {
                    setTabBackgrounds(
                        R.drawable.event_tab_left_select,
                        R.drawable.event_tab_right_unselect,
                    )
                } else {
                    if (binding.tabs.getSelectedTabPosition() == 1) {
                        setTabBackgrounds(
                            R.drawable.event_tab_left_unselect,
                            R.drawable.event_tab_right_select,
                        )
                    }
                }
            }

            // Nothing to undo here: the selected branch above repaints both tabs, covering the one
            // losing selection.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // Puts the pager on the first page, which matches the left-selected backgrounds painted
        // above.
        binding.viewPager.setCurrentItem(0)
    }
}

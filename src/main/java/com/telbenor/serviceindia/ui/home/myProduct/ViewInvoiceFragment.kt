/*
 * Shows a pageable set of images passed as navigation arguments, under a title taken from
 * args.type. onViewCreated puts an ImagePagerAdapter over args.imageList and draws a row of dot
 * indicators. updatePageIndicator redraws the dots whenever the pager reports a newly selected
 * page.
 */
package com.telbenor.serviceindia.ui.home.myProduct

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.binding.ViewInvoiceFragmentBinding
import app.common.ImagePagerAdapter
import app.myproduct.ViewInvoiceFragmentArgs
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.home.HomeScope
import com.bumptech.glide.RequestManager

@HomeScope
class ViewInvoiceFragment constructor(private val requestManager: RequestManager): Fragment()
{

    private lateinit var _binding: ViewInvoiceFragmentBinding

    private val binding get() = _binding

    val args: ViewInvoiceFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewInvoiceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.title.text =  args.type
        binding.productRV.adapter = ImagePagerAdapter(requestManager,
            args.imageList.toList())

        // The first page is marked by hand, because the listener added below only reports later
        // page changes.
        updatePageIndicator(0)
        binding.productRV.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Rebuilds the whole indicator on each call. It clears dotLayout, adds one gray dot per image,
     * then colors the dot at position pink. For example, three images and position 1 give gray,
     * pink, gray. position must be a valid index into args.imageList.
     */
    fun updatePageIndicator(position: Int) {
        val pagerIndicator: Array<TextView?> = arrayOfNulls(args.imageList.size)

        binding.dotLayout.removeAllViews()
        for (i in pagerIndicator.indices) {

            pagerIndicator[i] = TextView(requireContext())
            // Each dot is a TextView that shows one HTML-entity glyph at size 15.
            pagerIndicator[i]?.text = Html.fromHtml("&#9673;")
            pagerIndicator[i]?.textSize = 15f
            pagerIndicator[i]
                ?.setTextColor(resources.getColor(android.R.color.darker_gray))

            binding.dotLayout.addView(pagerIndicator[i])
        }
        pagerIndicator[position]
            ?.setTextColor(resources.getColor(R.color.pink_200))

    }

}

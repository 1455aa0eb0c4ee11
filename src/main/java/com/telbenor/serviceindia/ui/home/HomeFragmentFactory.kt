/*
 * Builds the home screen's fragments with constructor arguments, which the default FragmentFactory
 * cannot do because it only calls no-argument constructors. instantiate compares the requested
 * class name with each known fragment's fully qualified name. On a match it passes in the held
 * ViewModelProvider.Factory, the Glide RequestManager, or both; ExtendedWarrantyDetailFragment
 * also gets the SessionManager. Any name that does not match goes to the default factory. The
 * FragmentManager uses this class only once it is installed as that manager's fragmentFactory, and
 * that includes fragments it recreates from saved state.
 */
package com.telbenor.serviceindia.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.ui.WebViewFragment
import com.telbenor.serviceindia.ui.auth.fragment.newservice.newscreenFragment
import com.telbenor.serviceindia.ui.home.extendedWarranty.ExtendedWarrantyDetailFragment
import com.telbenor.serviceindia.ui.home.extendedWarranty.ExtendedWarrantyFragment
import com.telbenor.serviceindia.ui.home.faq.FaqFragment
import com.telbenor.serviceindia.ui.home.myProduct.AddNewProductsFragment
import com.telbenor.serviceindia.ui.home.myProduct.MyProductsFragment
import com.telbenor.serviceindia.ui.home.myProduct.ViewInvoiceFragment
import com.telbenor.serviceindia.ui.home.notification.NotificationFragment
import com.telbenor.serviceindia.ui.home.productAccessoryEnquery.ProductAccessoryEnquiryFragment
import com.telbenor.serviceindia.ui.home.profile.EditProfileFragment
import com.telbenor.serviceindia.ui.home.profile.ProfileFragment
import com.telbenor.serviceindia.ui.home.redemption.RedeemPointFragment
import com.telbenor.serviceindia.ui.home.redemption.RedemFragment
import com.telbenor.serviceindia.ui.home.redemption.RedemptionHistoryFragment
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceFragment
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceListFragment
import com.telbenor.serviceindia.ui.home.settings.SettingsFragment
import com.telbenor.serviceindia.ui.home.trackService.FeedbackFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceDetailFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceFragment
import com.telbenor.serviceindia.ui.home.troubleshootGuide.TroubleshootGuideFragment
import com.bumptech.glide.RequestManager

/**
 * Every fragment built by one factory instance gets the same three dependency references, because
 * they are held here and passed on unchanged.
 */
@HomeScope
class HomeFragmentFactory(
    private val factory: ViewModelProvider.Factory,
    private val requestManager: RequestManager,
    private val sessionManager: SessionManager
): FragmentFactory() {

    /**
     * className is the fully qualified name that the FragmentManager asks for, so each branch is a
     * plain string-equality test. For example, "com.telbenor.serviceindia.ui.home.faq.FaqFragment"
     * matches the FaqFragment branch and yields FaqFragment(factory). Adding a fragment whose
     * constructor takes arguments needs a new branch here.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            HomeFragmentNew::class.java.name -> {

                HomeFragmentNew(factory)
            }


            // newscreenFragment comes from the auth package, but it is still built here so that it
            // gets the view model factory.
            newscreenFragment::class.java.name -> {
                newscreenFragment(factory)
            }


            // ChangePasswordFragment, ContactUsFragment and ReferToFriendFragment need no import
            // because they are declared in this same package.
            ChangePasswordFragment::class.java.name -> {

                ChangePasswordFragment(factory)
            }

            MyProductsFragment::class.java.name -> {

                // Fragments that also receive requestManager share this factory's Glide
                // RequestManager instead of creating their own.
                MyProductsFragment(factory, requestManager)
            }

            AddNewProductsFragment::class.java.name -> {

                AddNewProductsFragment(factory)
            }

            RequestServiceFragment::class.java.name -> {

                RequestServiceFragment(factory, requestManager)
            }

            ViewInvoiceFragment::class.java.name -> {

                // ViewInvoiceFragment is the one fragment here that gets only the RequestManager
                // and no view model factory.
                ViewInvoiceFragment(requestManager)
            }

            RequestServiceListFragment::class.java.name -> {

               RequestServiceListFragment(factory, requestManager)
            }

            TrackServiceFragment::class.java.name -> {
                TrackServiceFragment(factory, requestManager)
            }

            TrackServiceDetailFragment::class.java.name -> {
                TrackServiceDetailFragment(factory, requestManager)
            }

            ProductAccessoryEnquiryFragment::class.java.name -> {

                ProductAccessoryEnquiryFragment(factory)
            }

            ExtendedWarrantyFragment::class.java.name -> {

                ExtendedWarrantyFragment(factory,requestManager)
            }

            ExtendedWarrantyDetailFragment::class.java.name -> {

                // The session manager is passed as a named argument, and this is the only fragment
                // that receives it.
                ExtendedWarrantyDetailFragment(factory,requestManager, sessionManager = sessionManager)
            }

            TroubleshootGuideFragment::class.java.name -> {

                TroubleshootGuideFragment(factory, requestManager)
            }

            RedeemPointFragment::class.java.name -> {
                RedeemPointFragment(factory)
            }

            RedemptionHistoryFragment::class.java.name -> {
                RedemptionHistoryFragment(factory)
            }

            RedemFragment::class.java.name -> {
                RedemFragment(factory)
            }

            NotificationFragment::class.java.name -> {

                NotificationFragment(factory,requestManager)
            }

            FaqFragment::class.java.name -> {

                FaqFragment(factory)
            }

            WebViewFragment::class.java.name -> {

                // WebViewFragment is declared in the ui package outside home, yet it is created
                // through this factory too.
                WebViewFragment(factory)
            }

            ProfileFragment::class.java.name -> {

                ProfileFragment(factory)
            }

            EditProfileFragment::class.java.name -> {
                EditProfileFragment(factory)
            }

            FeedbackFragment::class.java.name ->{
                FeedbackFragment(factory)
            }

            ContactUsFragment::class.java.name ->{
                ContactUsFragment(factory)
            }

            SettingsFragment::class.java.name ->{
                SettingsFragment(factory)
            }

            ReferToFriendFragment::class.java.name->{
                ReferToFriendFragment(factory)
            }



            else -> {
                // For unknown names, the default FragmentFactory loads the class and calls its
                // no-argument constructor by reflection. A fragment that has no such constructor
                // throws Fragment.InstantiationException at this point.
                super.instantiate(classLoader, className)
            }
        }
    }
}

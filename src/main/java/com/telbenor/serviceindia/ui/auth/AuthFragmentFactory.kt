/*
 * Creates the auth screens' fragments with the shared ViewModelProvider.Factory passed into their
 * constructors, which the default FragmentFactory cannot do because it only calls no-argument
 * constructors. The fragment manager calls instantiate with a fully qualified class name, also
 * when it recreates fragments after a configuration change or process restart. So every fragment
 * that needs the factory must be listed here.
 */
package com.telbenor.serviceindia.ui.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.telbenor.serviceindia.di.auth.AuthScope
import com.telbenor.serviceindia.ui.auth.fragment.OTPVerificationFragment
import com.telbenor.serviceindia.ui.auth.fragment.forgotPassword.ForgotPasswordFragment
import com.telbenor.serviceindia.ui.auth.fragment.forgotPassword.ForgotPasswordSubmitFragment
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SignUpFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SignUpSubmitFragment
import com.telbenor.serviceindia.ui.auth.fragment.signUp.SocialSignUpSubmitFragment
import com.telbenor.serviceindia.ui.auth.fragment.splash.SplashFragment

@AuthScope
class AuthFragmentFactory(private val factory: ViewModelProvider.Factory) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {

        // Matching uses the exact name from Class.name, so a renamed or moved fragment still
        // matches as long as this list refers to the class itself.
        val fragment = when (className) {
            SplashFragment::class.java.name -> {
                SplashFragment(factory)
            }
            LoginFragment::class.java.name -> {
                LoginFragment(factory)
            }
            ForgotPasswordFragment::class.java.name -> {
                ForgotPasswordFragment(factory)
            }
            OTPVerificationFragment::class.java.name -> {
                OTPVerificationFragment(factory)
            }
            ForgotPasswordSubmitFragment::class.java.name -> {
                ForgotPasswordSubmitFragment(factory)
            }
            SignUpFragment::class.java.name -> {
                SignUpFragment(factory)
            }
            SignUpSubmitFragment::class.java.name -> {
                SignUpSubmitFragment(factory)
            }
            SocialSignUpSubmitFragment::class.java.name -> {
                SocialSignUpSubmitFragment(factory)
            }      WebViewSFragment::class.java.name -> {
                WebViewSFragment()
            }
            else -> {
                // Any other name goes to the default reflection path, which needs a public
                // no-argument constructor and throws if the class lacks one.
                super.instantiate(classLoader, className)
            }
        }
        return fragment
    }
}

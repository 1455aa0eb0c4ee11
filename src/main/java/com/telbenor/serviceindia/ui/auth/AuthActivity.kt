package com.telbenor.serviceindia.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityAuthBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.BaseActivity
import com.telbenor.serviceindia.base.BaseApplication
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.twitter.sdk.android.core.identity.TwitterAuthClient

/**
 * The launcher: hosts the auth navigation graph, whose fragments are built by the injected
 * AuthFragmentFactory. The user the auth screens sign in (AuthViewModel's view state, set when the
 * FCM token has been submitted) becomes the session's user, and a signed-in user goes on to
 * HomeActivity.
 */
class AuthActivity : BaseActivity() {

    lateinit var fragmentFactory: FragmentFactory

    lateinit var providerFactory: ViewModelProvider.Factory

    // Used by the login screen's Twitter sign-in; its result comes back through onActivityResult.
    val mTwitterAuthClient by lazy { TwitterAuthClient() }

    // The same instance the auth fragments get: the auth component keeps one AuthViewModel.
    private val viewModel: AuthViewModel by viewModels { providerFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the fragment factory come before super.onCreate, which may rebuild the
        // nav host's fragments; child fragment managers use this factory too.
        inject()
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(ActivityAuthBinding.inflate(layoutInflater).root)
        if (supportFragmentManager.findFragmentById(R.id.auth_fragments_container) == null) {
            val navHost = NavHostFragment.create(R.navigation.auth_navigation)
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_fragments_container, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
        subscribeObservers()
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(this) { viewState ->
            viewState.user?.let { sessionManager.setUserValue(it) }
        }
        sessionManager.getUserLiveData().observe(this) { user ->
            if (!user?.userId.isNullOrBlank()) {
                navHomeActivity()
            }
        }
    }

    private fun navHomeActivity() {
        startActivity(Intent(this, HomeActivity::class.java))
        (application as BaseApplication).clearAuthComponent()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mTwitterAuthClient.onActivityResult(requestCode, resultCode, data)
    }

    // The auth layout has no progress bar: each screen shows its own.
    override fun displayProgressBar(isLoading: Boolean) {
    }

    override fun inject() {
        (application as BaseApplication).getAuthComponent().inject(this)
    }

    override fun onFeedBackSubmit() {
    }

    override fun logout() {
        sessionManager.logout()
    }
}

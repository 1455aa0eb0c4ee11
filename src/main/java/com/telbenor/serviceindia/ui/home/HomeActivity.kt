/*
 * Hosts the home screen: a navigation graph inside a fragment container, a side drawer whose items
 * depend on the session user, and a custom bottom bar of image buttons. onCreate builds the
 * binding, creates the nav host only when none was restored, fills the drawer, asks for camera and
 * storage permissions and starts observing the session and view-model state. onStart then wires
 * the drawer and bottom-bar clicks to the lazily resolved nav controller. The session user decides
 * when to leave for the login flow, and the view model's data state finishes logout. Back and key
 * presses go first to the drawer, then to specific visible fragments, then to the back stack, with
 * a two-press exit at the start destination.
 */
package com.telbenor.serviceindia.ui.home

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.binding.ActivityHomeBinding
import com.google.android.material.navigation.NavigationView
import app.common.setDateText
import app.common.showDialog
import app.events.AppEvent
import app.faq.FaqNavDirections
import app.leftmenu.LeftMenuAdapter
import app.leftmenu.LeftMenuItem
import app.nav.webview.WebViewFragmentDirections
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.BaseActivity
import com.telbenor.serviceindia.base.BaseApplication
import com.telbenor.serviceindia.ui.WebViewFragment
import com.telbenor.serviceindia.ui.home.extendedWarranty.ExtendedWarrantyDetailFragment
import com.telbenor.serviceindia.ui.home.faq.FaqFragment
import com.telbenor.serviceindia.ui.home.viewModel.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Implements the drawer adapter's click listener, so taps on drawer rows arrive in onItemClick.
 */
class HomeActivity : BaseActivity(),
    LeftMenuAdapter.OnItemClickListener {
    /**
     * Tags the request made in checkAndRequestPermissions so onRequestPermissionsResult handles
     * only its own results.
     */
    private val PERMISSIONS_REQUEST_CODE = 1240
    /**
     * Each entry is checked separately, and only the ones not yet granted are requested.
     */
    var appPermissions = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )

    /**
     * Passed as the NO action of the logout dialog, so that choice runs nothing.
     */
    private object NoOpFunction : () -> Unit {
        override fun invoke() {
        }
    }

    // for appBar
    private var _binding: ActivityHomeBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so no view access may happen earlier.
     */
    val binding get() = this._binding!!

    // for drawer menu
    private lateinit var appBarConfiguration: AppBarConfiguration

    // for bottom navigation bar
    private lateinit var bottomNavigationView: ConstraintLayout
    private lateinit var serviceCenterIV: ImageView
    private lateinit var profileIV: ImageView
    private lateinit var faqIv: ImageView
    private lateinit var homeLL: LinearLayoutCompat
    /**
     * Set by the first back press at the start destination, and cleared whenever a back press pops
     * the stack instead.
     */
    private var exit = false //Global variable to check whether press of back is clicked or not
    private var BackPressedTime: Long = 0

    /**
     * Filled by inject(); it must be set before viewModel is first read, which happens in
     * subscribeObservers.
     */
    lateinit var providerFactory: ViewModelProvider.Factory
    val viewModel: HomeViewModel by viewModels {
        providerFactory
    }
    /**
     * Lazy because the controller can only be found once the nav host fragment is attached to the
     * container.
     */
    private val navController by lazy {
        this.findNavController(
            R.id.home_fragments_container
        )
    }

    lateinit var fragmentFactory: FragmentFactory
    lateinit var fragmentnewFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the injected fields are already set for anything that
        // reaches them during creation.
        inject()
        super.onCreate(savedInstanceState)
        // appBar custom binding
        _binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //always use the light theme
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        //for status bar material theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status bar flag gives dark status icons; the flag only exists from API 23,
            // hence the version check.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Host Fragment
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.home_fragments_container)
        // After recreation the fragment manager restores the existing host, and creating another
        // would replace it and drop its back stack.
        if (navHostFragment == null) {
            createNavHost()
        }

        val menuList = ArrayList<LeftMenuItem>()
        // Drawer rows exist only with a user in session; otherwise the adapter gets an empty list.
        if (sessionManager.userLiveData.value != null) {
            menuList.clear()
            // These texts must match the when branches in onItemClick exactly, since clicks are
            // dispatched by comparing them.
            menuList.add(LeftMenuItem("Contact Us", R.drawable.contact, false))
            menuList.add(LeftMenuItem("Settings", R.drawable.settings_menu, false))
            menuList.add(LeftMenuItem("Refer to friend", R.drawable.ic_refer, false))
            menuList.add(LeftMenuItem("Logout", R.drawable.logout, false))
        }
        val listAdapter = LeftMenuAdapter(menuList, this)
        binding.leftMenuList.adapter = listAdapter

        bottomNavigationView = findViewById(R.id.bottomNavigationBar)
        val navView: NavigationView = binding.navView
        serviceCenterIV = findViewById(R.id.serviceCenter)
        profileIV = findViewById(R.id.profile)
        faqIv = findViewById(R.id.faq)

        homeLL = findViewById(R.id.homeButton)

        checkAndRequestPermissions()

        // Observers start before the user fields are read below, and a null or id-less user sends
        // the activity to the login flow.
        subscribeObservers()
        val user = sessionManager.userLiveData.value
        if (user != null) {
            binding.nameTv.text = "${user.firstName} ${user.lastName}"
            binding.emailTv.text = user.email
            val lastLogin = user.lastLogin
            if (lastLogin != null) {
                binding.lastLoginTv.setDateText(lastLogin)
            }
            // Initials take the first character of each name, skipping a missing one: first name
            // "Ab" and last name "Cd" give "AC", and a null last name gives just "A".
            binding.nameInitialTv.text = "${user.firstName?.take(1).orEmpty()}${
                user.lastName?.take(
                    1
                ).orEmpty()
            }"
        }

        // The link is read at click time, so the latest static data is used; a missing data object
        // or an empty link makes the tap do nothing.
        binding.facebookIcon.let {
            it.setOnClickListener {
                val data = sessionManager.staticDataLiveData.value
                if (data != null) {
                    val link = data.commonStaticData?.socialUrl?.facebook
                    if (!link.isNullOrEmpty()) {
                        openBrowser(link)
                    }

                }
            }
        }
        binding.twitterIcon.let {
            it.setOnClickListener {
                val data = sessionManager.staticDataLiveData.value
                if (data != null) {
                    val link = data.commonStaticData?.socialUrl?.twitter
                    if (!link.isNullOrEmpty()) {
                        openBrowser(link)
                    }

                }
            }
        }

        // Tapping the drawer header opens the profile and closes the drawer.
        binding.linearLayout.setOnClickListener {
            navController.navigate(R.id.navProfile)
            binding.drawerLayout.closeDrawer(GravityCompat.START)

        }

        binding.versionTv.text = "Version : 1.2.10"

    }

    /**
     * Marks the host as primary navigation fragment so the fragment manager sends back-stack pops
     * to it; the tag comes from a string resource.
     */
    private fun createNavHost() {
        val fragment = HomeNavHostFragment.newInstance(R.navigation.home_navigation)
        val tag = getString(R.string.HomeNavHost)
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragments_container, fragment, tag)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * The home component is cleared before finishing so the next entry builds a new one; the next
     * screen is started through an implicit action string.
     */
    private fun navAuthActivity() {
        (application as BaseApplication).clearHomeComponent()
        finish()
        val intent = Intent("com.telbenor.serviceindia.LOGOUT_ACTION")
        startActivity(intent)
    }

    /**
     * With no app able to open the link, the ActivityNotFoundException is swallowed and the tap
     * does nothing.
     */
    private fun openBrowser(link: String) {
        val webpage: Uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    //check Permission
    private fun showDialog(
        title: String?, msg: String?, positiveLabel: String?,
        positiveOnClick: DialogInterface.OnClickListener?, negativeLabel: String?,
        negativeOnClick: DialogInterface.OnClickListener?, isCancelAble: Boolean
    ): AlertDialog {
        // Builds and shows a standard dialog with optional labels and listeners and returns it
        // already showing.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelAble)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)
        val alert = builder.create()
        alert.show()
        return alert
    }

    /**
     * Returns true only when every permission is already granted; otherwise it requests just the
     * missing ones and returns false, with the answer arriving in onRequestPermissionsResult.
     * Example: camera granted, storage denied, so only storage is requested.
     */
    fun checkAndRequestPermissions(): Boolean {
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        for (perm in appPermissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    perm
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listPermissionsNeeded.add(perm)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, listPermissionsNeeded.toTypedArray(),
                PERMISSIONS_REQUEST_CODE
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only denied results are collected, and the counter holds how many there were; zero
            // means everything was granted and nothing is shown.
            val perms = HashMap<String, Int>()
            var storagePermission = 0
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms[permissions[i]] = grantResults[i]
                    storagePermission++
                }
            }
            if (storagePermission != 0) {
                // At most one dialog appears, because each branch breaks after showing it for the
                // first denied permission met.
                for ((permissionRequested, result) in perms) {
                    // A true rationale means the system will still show the prompt, so the dialog
                    // offers to ask again; false leads to the app settings screen instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissionRequested
                        )
                    ) {
                        showDialog(
                            "",
                            "This app needs permissions to work without any" +
                                    " issues and problems.",
                            "Yes, Grant permissions",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                // Retrying goes through the full check again, which can lead back
                                // into this callback.
                                checkAndRequestPermissions()
                            },
                            "No, Exit app",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                finish()
                            }, false
                        )
                        break
                    } else {
                        showDialog(
                            "",
                            "You have denied some permissions to the app. " +
                                    "Please allow all permissions at [Setting] > " +
                                    "[Permissions] screen",
                            "Go to Settings",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                                // NEW_TASK starts settings in its own task, and this activity
                                // finishes, so the user comes back to a fresh start.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            },
                            "No, Exit app",
                            { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                finish()
                            }, false
                        )
                        break
                    }
                }
            }
        }
    }


    // drawer menu item clicks
    override fun onItemClick(menu: LeftMenuItem) {

        // Dispatch is by the visible text, so an unmatched text only closes the drawer below.
        when (menu.leftMenuText) {

            "Logout" -> {
                // Uses the shared dialog helper that takes the activity first, not the private
                // overload above; YES starts logout.
                showDialog(
                    this,
                    "Are you sure want to logout?",
                    "YES",
                    {
                        logout()
                    },
                    "NO",
                    NoOpFunction,
                    false,
                    R.drawable.logout,
                )
            }

            "Contact Us" -> {
                navController.navigate(R.id.navContactUs)

            }
            "Settings" -> {
                navController.navigate(R.id.navSettings)
            }
            "Profile" -> {
                navController.navigate(R.id.navProfile)
            }

            "Refer to friend" -> {
                navController.navigate(R.id.navReferToFriend)
            }
        }
        // Closes the drawer after every row tap, including ones that navigate or open a dialog.
        binding.drawerLayout.closeDrawer(GravityCompat.START)

    }

    override fun logout() {
        // Only starts the logout flow; viewModel.logout() runs later when the data state carries a
        // logout response.
        viewModel.setStateEvent(AppEvent.InitEvent())
    }

    /**
     * GONE removes the progress bar from layout instead of just hiding it.
     */
    override fun displayProgressBar(bool: Boolean) {
        if (bool) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }

    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)

    }

    fun gotowebviewforlg() {
        val action =
            WebViewFragmentDirections.toWebViewFragment(
                "Home Page",
                "https://www.brand.example/in"
            )
        navController.navigate(action)
        // The home button is shown again because opening the new screen hides it.
        homeLL.visibility = View.VISIBLE
    }

    fun gotoopenDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun gotohome() {
        // Restores the bar and home button hidden by the new screen or setvisibleoff.
        bottomNavigationView.visibility = View.VISIBLE
        homeLL.visibility = View.VISIBLE
        val action = FaqNavDirections.toHome()
        navController.navigate(action)
    }

    fun finishapp() {
    }

    fun notificationclick() {
        val action = FaqNavDirections.toNotifications()
        navController.navigate(action)
    }

    fun rewardsIvclick() {
        val action = FaqNavDirections.toRewards()
        navController.navigate(action)
    }

    override fun onBackPressed() {
        // An open drawer is closed first, then the navigation back stack is popped. Only at the
        // start destination does a second press close the activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // The previous-entry check keeps the start destination from being popped out of an empty
        // host.
        if (navController.previousBackStackEntry != null && navController.popBackStack()) {
            // Leaving the new screen brings back the bar that it hides.
            if (navController.currentDestination?.id != R.id.navnewscreen) {
                bottomNavigationView.visibility = View.VISIBLE
                homeLL.visibility = View.VISIBLE
            }
            // Reset so a later press at the start destination again needs two presses.
            exit = false
            return
        }
        // The flag has no timeout: once set, the next back press at the start destination closes
        // the activity, however much later it comes.
        if (exit) {
            finish()
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show()
            this.exit = true
        }

    }

    fun setvisibleoff() {
        // INVISIBLE keeps the space the views take in the layout, unlike GONE.
        homeLL.visibility = View.INVISIBLE
        bottomNavigationView.visibility = View.INVISIBLE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.home_fragments_container) as NavHostFragment?
        val profileFragment = fragment!!.childFragmentManager.fragments[0]
        if(profileFragment is WebViewFragment){
            return if (!profileFragment.handleBackPress(keyCode))
                super.onKeyDown(keyCode, event)
            else
                true
        }
        if (profileFragment is FaqFragment) {
            return if (!profileFragment.showFeedbackPromptIfNeeded(keyCode))
                super.onKeyDown(keyCode, event)
            else
                true
        }
        if(profileFragment is ExtendedWarrantyDetailFragment){
            return if(!profileFragment.handleBackPress(keyCode)){
                super.onKeyDown(keyCode, event)
            }else{
                true
            }
        }


        return super.onKeyDown(keyCode, event)

    }

    fun subscribeObservers() {
        sessionManager.userLiveData.observe(this) { user ->
            Log.d(TAG, "AuthActivity, subscribeObservers: AuthDataState: $user")
            // A missing user or a userId equal to an empty string ends this activity and opens the
            // login flow.
            if (user == null || user.userId.equals("")) {
                navAuthActivity()
            }
        }
        viewModel.dataState.observe(this) { dataState ->
            onDataStateChange(dataState)

            // Each data state first updates the common UI; its wrapped content is taken with
            // getContentIfNotHandled and acted on only when that returns content.
            dataState.data?.let { data ->
                data.data?.let { event ->
                    event.getContentIfNotHandled()?.let { data ->
                        data.logoutResponse?.let {
                            // A logout response triggers the second logout step, after the
                            // InitEvent sent by logout().
                            viewModel.logout()
                        }
                        data.notificationCount?.let {
                            Log.e(TAG, "subscribeObservers: ${it.notiCount}")
                        }
                    }
                }
            }
        }

    }
    override fun onFeedBackSubmit() {
    }
    override fun inject() {
        (application as BaseApplication).getHomeComponent()
            .inject(this)
    }
    override fun onStart() {
        super.onStart()
        val navView: NavigationView = binding.navView


        // Drawer and app bar setup happens here, and onSupportNavigateUp relies on
        // appBarConfiguration being set first.
        navView.setupWithNavController(navController)
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(binding.drawerLayout).build()

        serviceCenterIV.setOnClickListener {
            val data = sessionManager.staticDataLiveData.value
            if (data != null) {
                // A missing locator URL makes the tap do nothing.
                val locatorUrl = data.commonStaticData?.staticUrl?.serviceLocator
                locatorUrl?.let { url ->
                    val action =
                        WebViewFragmentDirections.toWebViewFragment(
                            "Service Locator",
                            url
                        )
                    navController.navigate(action)
                }

            }


        }

        profileIV.setOnClickListener {
            // Skips navigation when the profile is already showing, so repeated taps don't stack
            // copies.
            if (navController.currentDestination!!.id != R.id.navProfile) {
                val action = FaqNavDirections.toProfile()
                navController.navigate(action)
            }
        }

        faqIv.setOnClickListener {
            if (navController.currentDestination!!.id != R.id.navFaq) {
                val action = FaqNavDirections.toFaq(null)
                navController.navigate(action)
            }
        }

        homeLL.setOnClickListener {
            // Opening the new screen hides the bar and the home button; onBackPressed shows them
            // again on the way back.
            if (navController.currentDestination!!.id != R.id.navnewscreen) {
                val action = FaqNavDirections.toNewScreen()
                navController.navigate(action)
                bottomNavigationView.visibility = View.INVISIBLE
                homeLL.visibility = View.INVISIBLE
            }
        }
        navController.addOnDestinationChangedListener { _, nd, args ->
            if (nd.id != R.id.navWebViewFragment) {
                // Every destination but the web view forces portrait, while the web view keeps
                // whatever orientation was set last.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Handles the up button with the drawer as openable layout and falls back to the default
        // when the controller does not handle it.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

}

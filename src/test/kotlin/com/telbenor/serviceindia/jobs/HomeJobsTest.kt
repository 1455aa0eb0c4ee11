/*
 * Runs the signed-in home journeys under Robolectric: dashboard tiles and badge, drawer and bottom
 * bar, logout, the product list, adding a product, invoice pages, and raising, tracking and
 * cancelling service requests. Each test seeds the in-process server store directly
 * (notifications, products with invoice files, tickets) before logging in, then drives
 * HomeActivity's navigation graph by taps and checks both the screen and what the store holds
 * afterwards. Back steps go through the NavHostFragment's controller, so each step returns to a
 * known screen before the next. Material date and time pickers are filled through their text
 * modes, the camera and barcode scanner are answered by feeding results to the intents the app
 * started, and the main looper is idled after each gesture so posted work has finished before the
 * next assertion.
 */
package com.telbenor.serviceindia.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.zxing.client.android.Intents
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.WebViewFragment
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.auth.fragment.login.LoginFragment
import com.telbenor.serviceindia.ui.auth.fragment.newservice.newscreenFragment
import com.telbenor.serviceindia.ui.home.ContactUsFragment
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.HomeFragmentNew
import com.telbenor.serviceindia.ui.home.ReferToFriendFragment
import com.telbenor.serviceindia.ui.home.extendedWarranty.ExtendedWarrantyDetailFragment
import com.telbenor.serviceindia.ui.home.extendedWarranty.ExtendedWarrantyFragment
import com.telbenor.serviceindia.ui.home.faq.FaqFragment
import com.telbenor.serviceindia.ui.home.myProduct.AddNewProductsFragment
import com.telbenor.serviceindia.ui.home.myProduct.MyProductsFragment
import com.telbenor.serviceindia.ui.home.myProduct.ViewInvoiceFragment
import com.telbenor.serviceindia.ui.home.notification.NotificationFragment
import com.telbenor.serviceindia.ui.home.productAccessoryEnquery.ProductAccessoryEnquiryFragment
import com.telbenor.serviceindia.ui.home.profile.ProfileFragment
import com.telbenor.serviceindia.ui.home.redemption.RedeemPointFragment
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceFragment
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceListFragment
import com.telbenor.serviceindia.ui.home.settings.SettingsFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceDetailFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceFragment
import com.telbenor.serviceindia.utils.ContinuousCaptureActivity
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

class HomeJobsTest : JobTest() {

    /**
     * The NavHostFragment in home_fragments_container owns the home graph; the cast throws if the
     * container holds anything else.
     */
    private fun nav(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.home_fragments_container) as NavHostFragment).navController

    /** Leaves the current screen the way its own back arrow does. */
    private fun back(home: HomeActivity) {
        // navigateUp pops the top destination like the toolbar arrow; the system back key is
        // tested on its own with onBackPressed.
        nav(home).navigateUp()
    }

    private fun notification(user: Store.User, subject: String) {
        val n = Store.Notification()
        // Ids start at 900 and grow with the user's notification count, so a user's second
        // notification gets 901.
        n.id = 900 + (server.store.notifications[user.userId]?.size ?: 0)
        n.notificationType = "TEXT"
        n.subject = subject
        n.msg = subject
        // The from and to values lie far apart, wide enough that the notification counts as
        // current whatever the test clock.
        n.dateFrom = "2000-01-01T00:00:00"
        n.dateTo = "2999-01-01T00:00:00"
        // The list is created on first use; CopyOnWriteArrayList lets other threads iterate it
        // while the test adds.
        server.store.notifications.getOrPut(user.userId) { java.util.concurrent.CopyOnWriteArrayList() }.add(n)
    }

    /** Taps [id] on the current screen and waits for screen [F]; then goes back to the dashboard. */
    private inline fun <reified F : Fragment> tileOpens(home: HomeActivity, id: Int): F {
        // Returns the fragment seen on arrival; by the time the caller gets it the dashboard is
        // showing again, so callers use it only as proof the screen opened.
        tap(home, id)
        val f = waitForScreen<F>(home)
        back(home)
        waitForScreen<HomeFragmentNew>(home)
        return f
    }

    /** The web view's title and the URL its WebView was given. */
    private fun webPage(home: HomeActivity): Pair<String, String?> {
        waitForScreen<WebViewFragment>(home)
        val web = view(home, R.id.webView) as android.webkit.WebView
        // lastLoadedUrl stays null until loadUrl has run, hence the wait after the fragment
        // appears.
        return textOf(home, R.id.titleTv) to waitFor("page load") { shadowOf(web).lastLoadedUrl }
    }

    /** Logs in (first login: the landing screen) and goes on to the dashboard. */
    private fun dashboard(user: Store.User = customer()): HomeActivity {
        // A first login lands on newscreenFragment; static data has to arrive before its services
        // tile is tapped, and that tile leads to HomeFragmentNew.
        val home = loginToHome(user)
        waitForScreen<newscreenFragment>(home)
        waitFor("static data") { home.sessionManager.staticDataLiveData.value }
        tap(home, R.id.constraintLayout)
        waitForScreen<HomeFragmentNew>(home)
        return home
    }

    /** A product the user registered earlier, as the server holds it (with the invoice images given). */
    private fun product(user: Store.User, category: String, model: String, serial: String, bought: String,
                        vararg invoices: Pair<String, ByteArray>): Store.Product {
        // The category is found in master data by its producgCategoryCode key; first{} throws if
        // the code is unknown.
        val cat = server.store.master.getAsJsonArray("productCategories").map { it.asJsonObject }
            .first { it["producgCategoryCode"].asString == category }
        val p = Store.Product()
        // Ids start at 700 plus the product count, so three seeded products get 700, 701 and 702.
        p.id = 700 + server.store.products.size
        p.productCategoryCode = category
        p.productCategoryName = cat["productCategoryName"].asString
        p.productIconLink = cat["productIconLink"].asString
        p.productUserManualUrl = cat["productUserManualUrl"].asString
        p.productModel = model
        p.serialNo = serial
        // The purchase day gets a midnight time, the date-time form the store keeps.
        p.purchaseDate = bought + "T00:00:00"
        p.userId = user.userId
        p.userRole = user.authority
        for ((name, bytes) in invoices) {
            // Invoice bytes are stored under files/<id>/<name> and referenced by an absolute URL
            // built from server.root(); the add-product test strips that root again to read the
            // bytes back.
            server.store.files["files/${p.id}/$name"] = bytes
            p.fileUpload.add(Store.FileRef(name, "png", server.root() + "files/${p.id}/$name"))
        }
        server.store.products[p.id] = p
        return p
    }

    /** The list row (a RecyclerView item) that shows [text]; the list is scrolled to it as a user would. */
    private fun row(list: RecyclerView, text: String): View = waitFor("row \"$text\"") {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) } ?: run {
            // When the row is not bound, the list scrolls down half its height; at the bottom it
            // jumps far up, so repeated attempts cycle through the whole list.
            if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollBy(0, -100_000)
            // null makes waitFor try again after the scroll.
            null
        }
    }

    /**
     * Depth-first texts of every TextView leaf under v; a ViewGroup contributes only its
     * children's texts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Taps a row's button as a user can: shown, with a size. */
    private fun tapIn(row: View, id: Int) {
        val button = row.findViewById<View>(id)
        // A zero width or height means the view was never laid out; performClick would still fire
        // its listener, so this check keeps taps to views a finger could hit.
        assertTrue("${row.resources.getResourceEntryName(id)} can't be seen or tapped", button.isShown && button.width > 0 && button.height > 0)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets a second pass so buttons that ignore taps within one second take the next one. */
    private fun pause() {
        // 1100 ms of virtual time clears a one-second tap guard with some margin.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
    }

    /** The activity the screen started last (camera, scanner), as the test's stand-in for it. */
    private fun started(home: HomeActivity, what: String, match: (Intent) -> Boolean): Intent =
        waitFor(what) { shadowOf(home).nextStartedActivity?.takeIf(match) }

    /** Picks [date] (yyyy-MM-dd) in the material date picker the screen opened: typed in its text mode, then OK. */
    private fun pickDate(home: HomeActivity, date: String) {
        val picker = waitFor("date picker") {
            // Child fragment managers are searched too, and only a resumed picker counts, so one
            // being torn down is skipped.
            allFragments(home.supportFragmentManager).firstOrNull { it is MaterialDatePicker<*> && it.isResumed } as MaterialDatePicker<*>?
        }
        val dialog = picker.requireDialog()
        // The header toggle switches the calendar to its text input.
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val field = waitFor("date field") {
            (dialog.findViewById<ViewGroup>(com.google.android.material.R.id.mtrl_picker_text_input_date) as
                com.google.android.material.textfield.TextInputLayout).editText
        }
        val (y, m, d) = date.split("-")
        // The text field takes month/day/year, so the yyyy-MM-dd parts are reordered as m/d/y.
        field.setText("$m/$d/$y")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sets [hour]:[minute] (12-hour clock, AM) in the material time picker the screen opened: typed in its keyboard mode, then OK. */
    private fun pickTime(home: HomeActivity, hour: Int, minute: Int) {
        val picker = waitFor("time picker") {
            allFragments(home.supportFragmentManager).firstOrNull { it is MaterialTimePicker && it.isResumed } as MaterialTimePicker?
        }
        val dialog = picker.requireDialog()
        // The mode button switches the clock face to keyboard entry.
        dialog.findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each input id wraps its EditText in other views, so the first EditText beneath it is
        // used.
        fun field(id: Int) = descendants(dialog.findViewById(id)).filterIsInstance<android.widget.EditText>().first()
        // Only hour and minute are typed; the AM half is left as the picker has it, which the
        // visit test's "10:30 AM" relies on.
        field(com.google.android.material.R.id.material_hour_text_input).setText(hour.toString())
        field(com.google.android.material.R.id.material_minute_text_input).setText(minute.toString())
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * v itself first, then all descendants depth first.
     */
    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    /**
     * Recurses into every fragment's child manager, so fragments inside the NavHostFragment are
     * included.
     */
    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Taps the row or item showing [text] under [root] (the nearest clickable view holding it). */
    private fun tapText(root: View, text: String) {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // Only exact text matches count, so a label that merely contains the text is ignored.
            if (v is TextView && v.text.toString() == text) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Only the first match in depth-first order is used.
        var v: View? = found.firstOrNull() ?: error("no \"$text\" on screen")
        // Climbs from the matched text to the nearest ancestor with a click listener, the view
        // that receives a tap on the label.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("\"$text\" is not clickable")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [text] in the smart-search picker the screen opened. */
    private fun pick(home: HomeActivity, text: String) {
        val picker = waitFor("picker") {
            // Only top-level fragments are searched, and a picker whose view is gone is ignored.
            home.supportFragmentManager.fragments.firstOrNull { it is SmartSearchFragment && it.view != null }
        }
        val list = picker.requireView().findViewById<ListView>(R.id.list)
        val row = (0 until list.adapter.count).firstOrNull {
            // Each row is bound fresh through getView to read its product_name, so rows not on
            // screen are found too.
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.product_name).text.toString() == text
        } ?: error("no \"$text\" in the picker")
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        // Identity comparison: the pick is done when this picker instance has left the fragment
        // manager.
        waitFor("picker closed") { home.supportFragmentManager.fragments.none { it === picker } }
    }

    /** The shown app dialog whose message holds [text]: taps its first (or second) button. */
    private fun answerDialog(text: String, second: Boolean = false): String {
        val dialog = waitFor("dialog \"$text\"") {
            // ShadowDialog keeps every dialog shown so far, so the last one still showing with a
            // matching message is taken.
            ShadowDialog.getShownDialogs().lastOrNull {
                it.isShowing && it.findViewById<TextView>(R.id.message)?.text?.contains(text) == true
            }
        }
        val message = dialog.findViewById<TextView>(R.id.message).text.toString()
        // The second button is the NO answer, e.g. keeping a product or declining the FAQ.
        dialog.findViewById<View>(if (second) R.id.negativeBtn else R.id.positiveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The full message is returned so callers can check text the server filled in, such as a
        // new ticket number.
        return message
    }

    // ---- 11 dashboard ----------------------------------------------------------------------------

    @Test
    fun dashboardFirstLoginLandingTilesAndBadge() {
        val user = customer()
        // Two notifications seeded before login set the badge count of "2" expected later.
        notification(user, "Welcome")
        notification(user, "Offer")
        val home = loginToHome(user)
        // first login: the landing screen, the bottom bar hidden
        waitForScreen<newscreenFragment>(home)
        // INVISIBLE, not GONE: the bar keeps its space while hidden on the landing screen.
        assertEquals(View.INVISIBLE, view(home, R.id.bottomNavigationBar).visibility)
        waitFor("static data") { home.sessionManager.staticDataLiveData.value }
        tap(home, R.id.constraintLayout) // the services tile
        waitForScreen<HomeFragmentNew>(home)
        assertEquals(View.VISIBLE, view(home, R.id.bottomNavigationBar).visibility)
        tileOpens<RequestServiceListFragment>(home, R.id.constraintLayout8)
        // the dashboard asks for the count each time it shows
        waitFor("badge") { textOf(home, R.id.cart_badge).takeIf { it == "2" && view(home, R.id.cart_badge).isShown } }
        tileOpens<MyProductsFragment>(home, R.id.constraintLayout)
        tileOpens<TrackServiceFragment>(home, R.id.trackServiceContainer)
        tileOpens<ProductAccessoryEnquiryFragment>(home, R.id.productEnquiryContainer)
        tileOpens<ExtendedWarrantyFragment>(home, R.id.extendedWarantyContainer)
        tileOpens<RedeemPointFragment>(home, R.id.rewardsIv)
        tileOpens<NotificationFragment>(home, R.id.notificationIv)
        // the troubleshoot tile's page: ServiceJobsTest.troubleshootGuidePageAndFeedbackOnLeaving
    }

    // ---- 12 drawer, bottom bar, web pages -----------------------------------------------------------

    @Test
    fun drawerBottomBarAndWebPages() {
        val home = loginToHome(customer())
        waitForScreen<newscreenFragment>(home)
        waitFor("static data") { home.sessionManager.staticDataLiveData.value }
        // On the landing screen constraintLayout8 is the website tile, while on the dashboard the
        // same id opens service requests.
        tap(home, R.id.constraintLayout8) // the website tile
        assertEquals("Home Page" to "https://www.brand.example/in", webPage(home))
        back(home)
        waitForScreen<newscreenFragment>(home)
        tap(home, R.id.constraintLayout)
        waitForScreen<HomeFragmentNew>(home)

        // drawer: header and items
        assertEquals("Asha Rao", textOf(home, R.id.nameTv))
        assertEquals("asha@example.in", textOf(home, R.id.emailTv))
        assertEquals("AR", textOf(home, R.id.nameInitialTv))
        // tapText climbs from the label to its clickable row inside the drawer list.
        val menu = home.binding.leftMenuList
        for ((label, page) in listOf("Contact Us" to ContactUsFragment::class.java, "Settings" to SettingsFragment::class.java,
                "Refer to friend" to ReferToFriendFragment::class.java)) {
            tap(home, R.id.hamburger)
            tapText(menu, label)
            // isInstance lets one loop check three fragment types.
            waitFor(label) { page.isInstance(screen(home)) }
            back(home)
            waitForScreen<HomeFragmentNew>(home)
        }
        tap(home, R.id.linearLayout) // the profile header
        waitForScreen<ProfileFragment>(home)
        // The system back key must pop ProfileFragment without finishing the activity.
        home.onBackPressed() // the system back key leaves the inner screen; the app stays open
        waitForScreen<HomeFragmentNew>(home)
        assertFalse(home.isFinishing)

        // bottom bar
        tap(home, R.id.serviceCenter)
        // The service locator page is served by the local server, so its URL is built from
        // server.root().
        assertEquals("Service Locator" to server.root() + "pages/service-locator.html", webPage(home))
        back(home)
        tap(home, R.id.profile)
        waitForScreen<ProfileFragment>(home)
        tap(home, R.id.faq)
        waitForScreen<FaqFragment>(home)
        back(home)
        // Two steps back: FAQ first, then profile.
        back(home)
        waitForScreen<HomeFragmentNew>(home)

        // the product manual page (enquiry, more information): ServiceJobsTest.productEnquiryCallBackOrMoreInfo

        // home button: the landing screen, the bottom bar hidden
        tap(home, R.id.homeButton)
        waitForScreen<newscreenFragment>(home)
        assertEquals(View.INVISIBLE, view(home, R.id.bottomNavigationBar).visibility)
    }

    // ---- 13 logout --------------------------------------------------------------------------------

    @Test
    fun logoutReturnsToLoginAndForgetsTheUser() {
        val user = customer()
        val home = loginToHome(user)
        waitForScreen<newscreenFragment>(home)
        assertTrue(server.store.tokens.containsValue(user.userId))
        // The saved user exists before logout; after it both the saved user and the server token
        // must be gone.
        assertEquals(user.userId, home.sessionManager.getPreviousAuthUser()!!.userId)
        tap(home, R.id.hamburger)
        tapText(home.binding.leftMenuList, "Logout")
        answerDialog("logout")
        val intent = waitFor("logout") { shadowOf(home).nextStartedActivity?.takeIf { it.action == "com.telbenor.serviceindia.LOGOUT_ACTION" } }
        // The home activity is already finishing once the logout intent has been sent.
        assertTrue(home.isFinishing)
        // resolveActivity checks that the manifest routes the logout action to AuthActivity.
        assertEquals(AuthActivity::class.java.name, home.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val auth = launch(AuthActivity::class.java, intent)
        waitForScreen<LoginFragment>(auth)
        assertNull(home.sessionManager.getPreviousAuthUser())
        assertFalse(server.store.tokens.containsValue(user.userId))
    }

    // ---- 14 my products ---------------------------------------------------------------------------

    @Test
    fun myProductsListUserManualAndDelete() {
        val user = customer()
        val ac = product(user, "AC", "AC-S15", "SN-AC-1", "2024-03-01")
        val fridge = product(user, "REF", "REF-DD260", "SN-REF-1", "2023-05-10")
        val home = dashboard(user)
        tap(home, R.id.constraintLayout)
        waitForScreen<MyProductsFragment>(home)
        val list = view(home, R.id.productRV) as RecyclerView
        // Both rows are located first; row() scrolls as needed to reach them.
        row(list, "SN-AC-1")
        val fridgeRow = row(list, "SN-REF-1")
        // The row shows the category's name from master data, not its code.
        assertTrue(texts(fridgeRow).containsAll(listOf("Refrigerator", "REF-DD260")))

        tapIn(row(list, "SN-AC-1"), R.id.userMannualContainer)
        assertEquals("User Manual" to ac.productUserManualUrl, webPage(home))
        // each screen the row opens gives the list a new view on the way back
        fun products(): RecyclerView {
            back(home)
            waitForScreen<MyProductsFragment>(home)
            return view(home, R.id.productRV) as RecyclerView
        }
        tapIn(row(products(), "SN-AC-1"), R.id.extendedWarrantyContainer)
        waitForScreen<ExtendedWarrantyDetailFragment>(home)
        tapIn(row(products(), "SN-AC-1"), R.id.erequestServiceContainer)
        waitForScreen<RequestServiceFragment>(home)

        tapIn(row(products(), "SN-REF-1"), R.id.deleteIv)
        // NO keeps the product, so it must still be on the server.
        answerDialog("delete product (REF-DD260)", second = true) // NO keeps it
        assertTrue(server.store.products.containsKey(fridge.id))
        // The list is looked up again after the dialog closes.
        tapIn(row(view(home, R.id.productRV) as RecyclerView, "SN-REF-1"), R.id.deleteIv)
        answerDialog("delete product (REF-DD260)")
        waitFor("deleted on the server") { !server.store.products.containsKey(fridge.id) }
        val rv = view(home, R.id.productRV) as RecyclerView
        // Exactly one row is left, the one for the product not deleted.
        waitFor("row gone") { rv.childCount == 1 && texts(rv).contains("SN-AC-1") && !texts(rv).contains("SN-REF-1") }
    }

    // ---- 15 add product ---------------------------------------------------------------------------

    private fun png(color: Int): ByteArray {
        // A 16 by 12 solid-colour bitmap encoded as PNG, so BitmapFactory can decode the bytes
        // later.
        val bitmap = android.graphics.Bitmap.createBitmap(16, 12, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** The camera: writes a picture where the app asked and reports OK. */
    private fun takePhoto(home: HomeActivity, color: Int) {
        // The app passes its output URI in EXTRA_OUTPUT; the test writes the picture itself, then
        // returns RESULT_OK with no data, as a camera does after writing to the given URI.
        val capture = started(home, "camera") { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val out = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the app's file provider maps the URI onto its pictures folder
        java.io.File(home.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.lastPathSegment!!).writeBytes(png(color))
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addProductWithPickersDateScannedSerialAndTwoPhotos() {
        // the device creates the manifest's providers at start; Robolectric only on request
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java,
            "com.telbenor.serviceindia.com.squareup.picasso")
        val user = customer()
        val home = dashboard(user)
        tap(home, R.id.constraintLayout)
        waitForScreen<MyProductsFragment>(home)
        tap(home, R.id.addProductBtn)
        val form = waitForScreen<AddNewProductsFragment>(home)
        // Categories load into the view model's state; waiting for a non-empty list avoids opening
        // an empty picker.
        waitFor("categories") { form.viewModel.viewState.value?.productCategoryList?.takeIf { it.isNotEmpty() } }
        // The pause lets the submit pass the one-second tap guard.
        pause()
        tap(home, R.id.submitBtn) // nothing filled in
        waitFor("required fields") { latestToast() == "All fields are required." }
        // An empty submit stores nothing on the server.
        assertTrue(server.store.products.isEmpty())

        tap(home, R.id.productCategoryEdt)
        pick(home, "Air Conditioner")
        // Models fill in only after a category is chosen, so they are waited for before the model
        // picker opens.
        waitFor("models") { form.viewModel.viewState.value?.productModelList?.takeIf { it.isNotEmpty() } }
        tap(home, R.id.modelNoEdt)
        pick(home, "AC-S15")
        tap(home, R.id.purchaseDateEdt)
        pickDate(home, "2024-03-01")
        // The date field shows the picked day in yyyy-MM-dd form.
        assertEquals("2024-03-01", textOf(home, R.id.purchaseDateEdt))

        tap(home, R.id.shapeableImageView2) // the barcode scanner
        // The scanner is matched by the component class of ContinuousCaptureActivity.
        val scan = started(home, "scanner") { it.component?.className == ContinuousCaptureActivity::class.java.name }
        // The result carries the scan text and format in the ZXing Intents.Scan extras.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
            Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "SN-AC-77").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"))
        waitFor("scanned serial") { textOf(home, R.id.serialNoEdt) == "SN-AC-77" }

        // Pauses separate the photo taps and the final submit, each of which passes the tap guard
        // only once per second.
        pause()
        tap(home, R.id.imgPick1)
        takePhoto(home, android.graphics.Color.RED)
        pause()
        tap(home, R.id.imgPick2)
        takePhoto(home, android.graphics.Color.GREEN)
        pause()
        tap(home, R.id.submitBtn)
        answerDialog("Product registered")
        waitForScreen<MyProductsFragment>(home)
        row(view(home, R.id.productRV) as RecyclerView, "SN-AC-77")

        // single(): exactly one product was stored.
        val saved = server.store.products.values.single()
        assertEquals(listOf(user.userId, "AC", "AC-S15", "SN-AC-77", "2024-03-01T00:00:00"),
            listOf(saved.userId, saved.productCategoryCode, saved.productModel, saved.serialNo, saved.purchaseDate))
        assertEquals(2, saved.fileUpload.size)
        for (f in saved.fileUpload) {
            // filePath is an absolute URL; removing server.root() gives the store key the upload
            // was saved under.
            val bytes = server.store.files[f.filePath.removePrefix(server.root())]!!
            // A successful decode proves the uploaded bytes are a real image.
            assertTrue(android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) != null)
        }
    }

    // ---- 16 view invoice images -------------------------------------------------------------------

    @Test
    fun invoiceImagesShowInThePager() {
        val user = customer()
        // Two invoice images of different colours, so the pager has two pages.
        product(user, "AC", "AC-S15", "SN-AC-1", "2024-03-01",
            "invoice-1.png" to png(android.graphics.Color.RED), "invoice-2.png" to png(android.graphics.Color.BLUE))
        val home = dashboard(user)
        tap(home, R.id.constraintLayout)
        waitForScreen<MyProductsFragment>(home)
        tapIn(row(view(home, R.id.productRV) as RecyclerView, "SN-AC-1"), R.id.viewInvoiceTv)
        waitForScreen<ViewInvoiceFragment>(home)
        assertEquals("Invoice", textOf(home, R.id.title))
        // On this screen the productRV id belongs to a ViewPager.
        val pager = view(home, R.id.productRV) as androidx.viewpager.widget.ViewPager
        val dots = view(home, R.id.layout_dot) as ViewGroup
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, dots.childCount)
        // The first image loads after the pager appears, hence the wait for a drawable.
        waitFor("first invoice shown") { (pager.getChildAt(0) as? android.widget.ImageView)?.drawable }
        pager.currentItem = 1 // the user swipes to the second image
        shadowOf(Looper.getMainLooper()).idle()
        // After moving to page two, the second dot takes pink_200 and the first does not.
        val pink = home.getColor(R.color.pink_200)
        assertEquals(pink, (dots.getChildAt(1) as TextView).currentTextColor)
        assertTrue((dots.getChildAt(0) as TextView).currentTextColor != pink)
        // With two pages the pager keeps both as children, and both need a drawable.
        waitFor("second invoice shown") { (0 until pager.childCount).count { (pager.getChildAt(it) as android.widget.ImageView).drawable != null } == 2 }
    }

    // ---- 17 request service -----------------------------------------------------------------------

    private fun openTicket(user: Store.User, p: Store.Product, number: String): Store.Ticket {
        // Product details are copied onto the ticket so the lists can show them without a product
        // lookup.
        val t = Store.Ticket()
        t.ticketNumber = number
        t.userId = user.userId
        t.productId = p.id
        t.productCategoryCode = p.productCategoryCode
        t.productCategoryName = p.productCategoryName
        t.productModel = p.productModel
        t.serialNo = p.serialNo
        t.productIconLink = p.productIconLink
        t.status = "Open"
        t.remarks = "Not cooling"
        t.warrantyStatus = "In Warranty"
        t.serviceTypeName = "Repair"
        t.symptomName = "Not cooling"
        // The day is the ticket count plus one, so the first seeded ticket gets day 01 and the
        // second day 02.
        t.createdAt = "2025-01-0${server.store.tickets.size + 1}T10:00:00"
        server.store.tickets[number] = t
        return t
    }

    @Test
    fun requestServiceOutOfWarrantyWithChargeAndVisitTime() {
        val user = customer()
        val busy = product(user, "REF", "REF-DD260", "SN-REF-1", "2023-05-10")
        // An open ticket on this product makes its row refuse a new request.
        openTicket(user, busy, "SR500")
        val ac = product(user, "AC", "AC-S15", "SN-AC-1", "2020-01-15") // warranty ended
        val home = dashboard(user)
        tap(home, R.id.constraintLayout8)
        waitForScreen<RequestServiceListFragment>(home)
        val list = view(home, R.id.warrantyRv) as RecyclerView
        // Tapping the row of a product with an open ticket brings up the already-open dialog
        // instead of the form.
        row(list, "SN-REF-1").performClick() // already has an open request
        answerDialog("SR500 is already open")
        row(list, "SN-AC-1").performClick()
        val form = waitForScreen<RequestServiceFragment>(home)
        assertEquals("SN-AC-1", textOf(home, R.id.SerialNumber))

        // Warranty statuses must have loaded before their picker is used.
        waitFor("warranty statuses") { form.viewModel.viewState.value?.warrantyStatusList }
        tap(home, R.id.serviceTypeEdt)
        pick(home, "Repair")
        tap(home, R.id.symptomsEdt)
        pick(home, "Not cooling")
        // Choosing a symptom asks about the FAQ; NO continues to the form.
        answerDialog("check FAQ", second = true) // no, register the call
        tap(home, R.id.submitBtn) // warranty status, visit and description still missing
        waitFor("required fields") { latestToast() == "All fields are required." }
        tap(home, R.id.warrantyStatusEdt)
        pick(home, "Out Warranty")
        // The visit is two days ahead of today, so it always lies in the future.
        val visit = java.time.LocalDate.now().plusDays(2)
        tap(home, R.id.preferVisitDateEdt)
        pickDate(home, visit.toString())
        pickTime(home, 10, 30)
        // Date and time end up together in one field, as "<date> - 10:30 AM".
        assertEquals("$visit - 10:30 AM", textOf(home, R.id.preferVisitDateEdt))
        type(home, R.id.requestDescriptionContainer, "Blows warm air")
        tap(home, R.id.submitBtn)
        // Out-of-warranty requests ask to confirm the charge; the positive button goes ahead.
        answerDialog("Service charge Rs. 450") // YES: raise it anyway
        // The returned message holds the new ticket number checked below.
        val done = answerDialog("registered")
        waitForScreen<RequestServiceListFragment>(home)

        val ticket = server.store.tickets.values.single { it.productId == ac.id }
        assertTrue(done.contains(ticket.ticketNumber))
        // The visit is stored as ISO date plus "T10:30:00", seconds included.
        assertEquals(listOf("Open", "Repair", "Not cooling", "Out Warranty", "${visit}T10:30:00", "Blows warm air"),
            listOf(ticket.status, ticket.serviceTypeName, ticket.symptomName, ticket.warrantyStatus, ticket.prefferVisitDate, ticket.remarks))
    }

    // ---- 18 track service -------------------------------------------------------------------------

    @Test
    fun trackServiceListDetailAndCancel() {
        val user = customer()
        // The first ticket stays Open while the second is set to Repair Complete.
        val ac = openTicket(user, product(user, "AC", "AC-S15", "SN-AC-1", "2020-01-15"), "SR501")
        ac.remarks = "Blows warm air"
        ac.warrantyStatus = "Out Warranty"
        openTicket(user, product(user, "REF", "REF-DD260", "SN-REF-1", "2023-05-10"), "SR502").status = "Repair Complete"
        val home = dashboard(user)
        tap(home, R.id.trackServiceContainer)
        waitForScreen<TrackServiceFragment>(home)
        val list = view(home, R.id.productRV) as RecyclerView
        // A completed ticket's action reads Feedback; an open one reads Cancel.
        assertEquals("Feedback", (row(list, "SR502").findViewById<TextView>(R.id.feedbackTv)).text.toString())

        row(list, "SR501").performClick()
        waitForScreen<TrackServiceDetailFragment>(home)
        assertEquals(listOf("SR501", "Air Conditioner", "AC-S15", "SN-AC-1", "Open", "Out Warranty", "Blows warm air"),
            listOf(R.id.ticketNumber, R.id.productCategory, R.id.modelNumber, R.id.serialNumberTv, R.id.statusTv, R.id.warrantyTv,
                R.id.remarksTv).map { textOf(home, it) })
        // hamburger leads from the detail screen back to the list.
        tap(home, R.id.hamburger)
        waitForScreen<TrackServiceFragment>(home)

        val open = row(view(home, R.id.productRV) as RecyclerView, "SR501")
        assertEquals("Cancel", open.findViewById<TextView>(R.id.feedbackTv).text.toString())
        tapIn(open, R.id.feedbackTv)
        // Two dialogs follow: the confirmation, then the cancellation result.
        answerDialog("cancel your Service Request")
        answerDialog("SR501 cancelled")
        assertEquals("Repair Cancelled", server.store.tickets["SR501"]!!.status)
        waitFor("status shown") {
            row(view(home, R.id.productRV) as RecyclerView, "SR501").findViewById<TextView>(R.id.statusTv).text == "Repair Cancelled"
        }
        // After cancelling, the row's action is GONE.
        assertEquals(View.GONE, row(view(home, R.id.productRV) as RecyclerView, "SR501").findViewById<View>(R.id.feedbackTv).visibility)
        // The other ticket keeps its status.
        assertEquals("Repair Complete", server.store.tickets["SR502"]!!.status)
    }
}

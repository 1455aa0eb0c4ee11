/*
 * End-to-end Robolectric tests of the dashboard's jobs, run against the stub server held by
 * JobTest. Each test seeds server.store first, then logs in, drives HomeActivity with taps,
 * pickers and dialogs, and finally checks what the screens show and what the server stored. The
 * helpers share the main looper: after a click they idle it so the posted work runs before the
 * next check. Waits go through waitFor, whose AssertionError on timeout fails the test. The
 * payment helpers read the payment screen's form out of its web view, post it over HTTP themselves
 * and feed the answer's return URL back to the web view client.
 */
package com.telbenor.serviceindia.jobs

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.pelnenix.sdk.PinePGPaymentActivity
import com.squareup.picasso.PicassoProvider
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.WebViewFragment
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.HomeFragmentNew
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
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceFragment
import com.telbenor.serviceindia.ui.home.requestService.RequestServiceListFragment
import com.telbenor.serviceindia.ui.home.trackService.FeedbackFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceFragment
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.Store
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO

/**
 * Login, waits, taps and server access come from JobTest; the tests here add seeded data and
 * screen helpers on top.
 */
class ServiceJobsTest : JobTest() {

    /** Logs in; the first login's landing screen is left through its services tile to the dashboard. */
    private fun dashboard(user: Store.User = customer()): HomeActivity {
        val home = loginToHome(user)
        waitFor("dashboard") {
            val shown = screen(home)
            // The first login lands on this fragment before the dashboard, so each wait pass
            // clicks its tile while it is resumed and keeps waiting until HomeFragmentNew is
            // resumed.
            if (shown is com.telbenor.serviceindia.ui.auth.fragment.newservice.newscreenFragment && shown.isResumed) {
                shown.requireView().findViewById<View>(R.id.constraintLayout).performClick()
            }
            shown is HomeFragmentNew && shown.isResumed
        }
        return home
    }

    /** The message of the app's dialog once one showing has [text] in it. */
    private fun dialogSaying(text: String): android.app.Dialog = waitFor("dialog saying $text") {
        // A dialog that is showing but whose message view lacks the text yields null, so the wait
        // goes on until the right one appears.
        latestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.message)?.text?.contains(text) == true }
    }

    /** Answers the dialog saying [text] with its first (positive) or second button. */
    private fun answer(text: String, positive: Boolean = true) {
        dialogSaying(text).findViewById<View>(if (positive) R.id.positiveBtn else R.id.negativeBtn).performClick()
        // Idling runs the work the click queued on the main thread, such as the dismissal and any
        // next screen, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the picker of the field [id] and chooses the entry reading [text] (again, while its list is still coming). */
    private fun pick(home: HomeActivity, id: Int, text: String) {
        // At most ten tries, because the picker's list can still be loading from the server: each
        // try opens the picker, looks for the entry and, on a miss, closes it and tries again.
        repeat(10) {
            tap(home, id)
            val list = try {
                // A picker that does not show within 3 seconds makes waitFor throw AssertionError;
                // the catch turns that into a miss for this try instead of failing the test.
                waitFor("picker", 3_000) {
                    (home.supportFragmentManager.findFragmentByTag("Dialog") as? SmartSearchFragment)?.takeIf { it.dialog?.isShowing == true }?.view?.findViewById<ListView>(R.id.list)
                }
            } catch (e: AssertionError) {
                null
            }
            // Each row is built through the adapter's getView and matched exactly on its
            // product_name text. The first match gives the index, so an entry in the third row
            // gives at = 2, and no match gives null.
            val at = list?.adapter?.let { a -> (0 until a.count).firstOrNull { a.getView(it, null, list).findViewById<TextView>(R.id.product_name).text.toString() == text } }
            if (list != null && at != null) {
                // performItemClick calls the list's item click listener with the row view, its
                // position and its id, as a tap on the row would.
                list.performItemClick(list.adapter.getView(at, null, list), at, list.adapter.getItemId(at))
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            (home.supportFragmentManager.findFragmentByTag("Dialog") as? SmartSearchFragment)?.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
        // Reached only after ten tries without a match.
        fail("$text not offered by the picker")
    }

    /** The address the web screen was given to show. */
    private fun webPage(home: HomeActivity, title: String): String {
        // The title is matched as well, so an earlier web screen that is still resumed is not
        // taken for this one.
        waitFor("web page $title") { (screen(home) as? WebViewFragment)?.takeIf { it.isResumed && textOf(home, R.id.titleTv) == title } }
        // The shadow records the URL handed to loadUrl without fetching it; that recorded URL is
        // what the tests compare.
        return shadowOf(home.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    /** A product of the user on the server, as the add-product job would leave it. */
    private fun product(user: Store.User): Store.Product {
        val p = Store.Product()
        // Ids count up from 7000 by the store's size, so the first product in an empty store gets
        // id 7000 and serial SN7000.
        p.id = 7000 + server.store.products.size
        p.productCategoryCode = "AC"
        p.productCategoryName = "Air Conditioner"
        p.productModel = "AC-S15"
        p.serialNo = "SN" + p.id
        p.purchaseDate = "2024-01-10T00:00:00"
        p.userId = user.userId
        p.userRole = user.authority
        // The manual page lives on the same server; the enquiry test expects the web screen to
        // open this URL.
        p.productUserManualUrl = server.root() + "pages/air-conditioner-manual.html"
        // Stored straight into the server's map, so it has to be added before the screens that
        // list products load.
        server.store.products[p.id] = p
        return p
    }

    /** A finished (repair complete) service ticket of the user's product. */
    private fun closedTicket(user: Store.User, p: Store.Product): Store.Ticket {
        val t = Store.Ticket()
        // The number follows the store's size, so the first ticket in an empty store is SR90.
        t.ticketNumber = "SR9" + server.store.tickets.size
        t.userId = user.userId
        t.productId = p.id
        t.productCategoryCode = p.productCategoryCode
        t.productCategoryName = p.productCategoryName
        t.productModel = p.productModel
        t.serialNo = p.serialNo
        // With this status the track screen's row offers the feedback action that the feedback
        // test clicks.
        t.status = "Repair Complete"
        t.warrantyStatus = "In Warranty"
        t.createdAt = "2024-05-01T10:00:00"
        server.store.tickets[t.ticketNumber] = t
        return t
    }

    /** The list's row views once the list shows [count] rows. */
    private fun rows(list: RecyclerView, count: Int = 1): List<View> = waitFor("$count rows") {
        // Robolectric does not lay out views by itself. Measuring at exactly 1080 wide and at most
        // 4000 high, then laying out, makes the RecyclerView attach rows for its items on every
        // pass of the wait.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size >= count }
    }

    @Test
    fun serviceFeedbackForAClosedTicket() {
        val user = customer()
        // Product and closed ticket are seeded before login so the track screen lists them.
        val ticket = closedTicket(user, product(user))
        val home = dashboard(user)
        tap(home, R.id.trackServiceContainer)
        waitForScreen<TrackServiceFragment>(home)
        // single() also asserts that the list shows exactly one ticket.
        val row = rows(home.findViewById(R.id.productRV)).single()
        assertEquals(ticket.ticketNumber, row.findViewById<TextView>(R.id.ticketNumberTv).text.toString())
        row.findViewById<View>(R.id.feedbackTv).performClick()
        waitForScreen<FeedbackFragment>(home)
        // Three question rows: the first holds a rating bar and the next two hold text answers.
        val questions = rows(home.findViewById(R.id.feedbackRV), 3)
        // The rating is sent as text, so 4f is stored as "4.0", as the final assertion expects.
        questions[0].findViewById<RatingBar>(R.id.appCompatRatingBar).rating = 4f
        questions[1].findViewById<EditText>(R.id.answerTxt).setText("Ravi")
        questions[2].findViewById<EditText>(R.id.answerTxt).setText("Quick and tidy")
        tap(home, R.id.submitBtn)
        // The server's store is checked before the dialog is answered, so the test knows the
        // submission reached the server first.
        waitFor("feedback stored") { server.store.feedback.isNotEmpty() }
        answer("Thank you for your feedback")
        waitForScreen<TrackServiceFragment>(home)
        // The row is laid out again on each pass until the reloaded list hides the feedback
        // action.
        waitFor("feedback button gone") { rows(home.findViewById(R.id.productRV)).single().findViewById<View>(R.id.feedbackTv).visibility == View.GONE }
        val answers = server.store.feedback.single().answers().map { it.asJsonObject.get("answer").asString }
        assertEquals(listOf("4.0", "Ravi", "Quick and tidy"), answers)
        // The server also marks the ticket itself as done, beyond storing the answers.
        assertTrue(ticket.isFeedbackDone)
    }

    /** What the payment screen's page posts: its form's action and hidden fields. */
    private fun paymentForm(payment: PinePGPaymentActivity): Pair<String, Map<String, String>> {
        // The payment screen loads its form as HTML data rather than from a URL, so the page sits
        // in the shadow's lastLoadData; the wait repeats while that is null.
        val html: String = waitFor("payment form") { shadowOf(payment.findViewById<WebView>(R.id.pinePGWebView)).lastLoadData?.data }
        // Only the first action attribute is taken; the !! fails the test if the page has none.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // Each name/value pair of an input becomes a map entry; associate keeps the last value
        // when a name repeats.
        val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(html).associate { it.groupValues[1] to it.groupValues[2] }
        return action to fields
    }

    /** The page the gateway answers the form with (the web view itself loads nothing under Robolectric). */
    private fun post(url: String, fields: Map<String, String>): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The body is the fields URL-encoded in UTF-8 and joined with &, so fields a=1 and b="x y"
        // are sent as a=1&b=x+y.
        c.outputStream.use { out -> out.write(fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray()) }
        // Reading the input stream sends the request; an error status of 400 or more throws here
        // and fails the test.
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Pays on the payment screen: the form goes to the gateway, whose return page ends the screen. */
    private fun payOn(payment: PinePGPaymentActivity, requestId: String): String {
        val (action, fields) = paymentForm(payment)
        // The form must post to the server's redirect endpoint and carry the server's payment
        // request id as the merchant transaction id.
        assertEquals(server.root() + "payment/PaymentRedirect", action)
        assertEquals(requestId, fields["ppc_UniqueMerchantTxnID"])
        val page = post(action, fields)
        val webView = payment.findViewById<WebView>(R.id.pinePGWebView)
        // The gateway answers with another form whose action is the URL the app watches for to
        // learn the outcome.
        val returnUrl = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Calling the web view client's start and finish callbacks with that URL gives the app the
        // signals of a navigation to it, and the payment screen reacts to these by finishing.
        shadowOf(webView).webViewClient.onPageStarted(webView, returnUrl, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, returnUrl)
        shadowOf(Looper.getMainLooper()).idle()
        // If the screen had not ended on the return URL, the test stops here.
        assertTrue(payment.isFinishing)
        return page
    }

    @Test
    fun extendedWarrantyPurchasedThroughThePaymentScreen() {
        val user = customer()
        // The product is seeded before login so the warranty list has exactly one row for it.
        val p = product(user)
        val home = dashboard(user)
        tap(home, R.id.extendedWarantyContainer)
        waitForScreen<ExtendedWarrantyFragment>(home)
        val row = rows(home.findViewById(R.id.warrantyRv)).single()
        assertEquals(p.serialNo, row.findViewById<TextView>(R.id.serialNumberTv).text.toString())
        row.performClick()
        waitForScreen<ExtendedWarrantyDetailFragment>(home)
        assertEquals(p.serialNo, textOf(home, R.id.SerialNumber))
        // the plans and their prices (price less discount, plus tax)
        val offers = waitFor("plan prices") {
            // Prices arrive after the rows, so the wait also needs every plan's price text to be
            // filled in.
            rows(home.findViewById(R.id.offersRv), 2).takeIf { o -> o.all { it.findViewById<TextView>(R.id.amcPrice).text.isNotEmpty() } }
        }
        assertEquals(listOf("1 Year Extended Warranty" to "2655.0", "2 Years Extended Warranty" to "4513.5"),
            offers.map { it.findViewById<TextView>(R.id.amcPlan).text.toString() to it.findViewById<TextView>(R.id.amcPrice).text.toString() })
        offers[0].performClick()
        // Choosing the first plan fills the payable amount with that plan's price.
        waitFor("price of the plan") { textOf(home, R.id.netPayAmount) == "2655.0" }
        assertEquals("1 Year Extended Warranty", view(home, R.id.cardView5).findViewById<TextView>(R.id.amcPlan).text.toString())
        tap(home, R.id.proceed)
        // Proceeding opens the payment activity, and the server records one payment request.
        var payment = follow<PinePGPaymentActivity>(home)
        // single() also asserts that exactly one payment request exists; its key is what the form
        // must carry.
        val requestId = server.store.paymentStatus.keys.single()
        // the gateway stand-in takes no money: the order stays unpaid and the app says so
        assertTrue(payOn(payment, requestId).contains("Status: UNPAID"))
        waitFor("unpaid shown") { latestToast()?.contains("has not been received") }
        // The unpaid answer leaves the server's status as UNPAID and the product without a
        // warranty status.
        assertEquals("UNPAID", server.store.paymentStatus[requestId])
        assertEquals(null, p.amcStatus)
        // paid (set on the server by the test); the user pays again and the status update activates the plan
        server.store.paymentStatus[requestId] = "PAID"
        tap(home, R.id.proceed)
        // A new payment activity is started; its type is taken from the var declared above.
        payment = follow(home)
        payOn(payment, requestId)
        // The confirmation dialog appears once the status update has set the product active with
        // this request as its reference.
        answer("Extended warranty active until")
        assertEquals("Active", p.amcStatus)
        assertEquals(requestId, p.amcRefNo)
        waitForScreen<ExtendedWarrantyFragment>(home)
        // The reloaded list shows the plan's reference number once the server's change is read
        // back.
        waitFor("plan shown active") {
            rows(home.findViewById(R.id.warrantyRv)).single().findViewById<TextView>(R.id.amcRefNoTxt)?.text?.toString() == requestId
        }
    }

    /** The enquiry form once its category and state lists are in. */
    private fun enquiryForm(home: HomeActivity) = waitFor("enquiry lists") {
        // The wait needs both the screen and its view model's state with a non-empty category list
        // and a state list, because picking earlier would meet an empty picker.
        waitForScreen<ProductAccessoryEnquiryFragment>(home).takeIf { it.viewModel.viewState.value?.run { !productCategoryList.isNullOrEmpty() && stateList != null } == true }
    }

    @Test
    fun productEnquiryCallBackOrMoreInfo() {
        val user = customer()
        val home = dashboard(user)
        tap(home, R.id.productEnquiryContainer)
        enquiryForm(home)
        // nothing chosen: the app asks for the fields and sends nothing
        tap(home, R.id.getCallBackCl)
        waitFor("refusal") { latestToast() == "All fields are required." }
        assertTrue(server.store.enquiries.isEmpty())
        pick(home, R.id.productCategoryEdt, "Air Conditioner")
        pick(home, R.id.stateEdt, "Maharashtra")
        // The sub-category list is picked after the category it belongs to.
        pick(home, R.id.productSubCategoryEdt, "Split AC")
        type(home, R.id.moreInformationContainer, "1.5 ton for a bedroom")
        tap(home, R.id.getCallBackCl)
        answer("we will call you back")
        waitForScreen<HomeFragmentNew>(home)
        val callBack = server.store.enquiries.single()
        // The stored enquiry holds codes rather than the picked names: Air Conditioner becomes AC,
        // Split AC becomes AC-SPLIT and Maharashtra becomes MH.
        assertEquals(listOf("AC", "AC-SPLIT", "MH", "1.5 ton for a bedroom", true),
            listOf(callBack.productCategoryCode(), callBack.productSubCategoryCode(), callBack.stateCode(), callBack.moreInformation(), callBack.isCallback()))
        // more information: the product's manual opens
        tap(home, R.id.productEnquiryContainer)
        enquiryForm(home)
        pick(home, R.id.productCategoryEdt, "Air Conditioner")
        pick(home, R.id.productSubCategoryEdt, "Window AC")
        pick(home, R.id.stateEdt, "Karnataka")
        // The more-information action also stores an enquiry, then opens the product's manual once
        // the dialog is answered.
        tap(home, R.id.modeInfoCl)
        answer("registered")
        assertEquals(server.root() + "pages/air-conditioner-manual.html", webPage(home, "Product Manual"))
        // The second enquiry is the last one stored and is not marked as a call-back.
        assertEquals(false, server.store.enquiries.last().isCallback())
    }

    @Test
    fun troubleshootGuidePageAndFeedbackOnLeaving() {
        val user = customer()
        val home = dashboard(user)
        tap(home, R.id.troubleshootingGuideContainer)
        assertEquals(server.root() + "pages/troubleshoot-guide.html", webPage(home, "Troubleshoot Guide"))
        // Leaving the guide through the hamburger asks whether it helped instead of leaving at
        // once.
        tap(home, R.id.hamburger)
        // Answering no opens a remark form asking what was not useful.
        answer("Did this guide solve your problem?", positive = false)
        val form = dialogSaying("What Information was not useful?")
        // Submitting with an empty remark is refused by a toast, and the form stays open for the
        // retry below.
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("remark asked for") { latestToast() == "Please enter Remarks." }
        form.findViewById<EditText>(R.id.answerTxt).setText("No steps for my model")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        answer("Thank you for your response")
        waitForScreen<HomeFragmentNew>(home)
        // Exactly one impression is stored, holding the user's id, the guide's kind, the answer NO
        // and the remark.
        assertEquals(listOf(Store.Impression(user.userId, "TROUBLESHOOT", "NO", "No steps for my model")), server.store.impressions.toList())
    }

    /** The headings the list shows, once it shows [count] rows. */
    private fun headings(home: HomeActivity, count: Int): List<String> = waitFor("$count questions") {
        val list = home.findViewById<RecyclerView>(R.id.productRV)
        // rows gets 0 so it accepts any number of rows, while the adapter count and the laid-out
        // rows must both equal count; this lets the wait ride out a filter that is still narrowing
        // the list.
        rows(list, 0).takeIf { list.adapter?.itemCount == count && it.size == count }?.map { it.findViewById<TextView>(R.id.headingTxt).text.toString() }
    }

    @Test
    fun faqByCategoryFilteredAndWasItUseful() {
        val user = customer()
        val home = dashboard(user)
        tap(home, R.id.faq)
        waitForScreen<FaqFragment>(home)
        // Unfiltered, the FAQ list shows four questions.
        assertEquals(4, headings(home, 4).size)
        pick(home, R.id.productCategoryEdt, "Air Conditioner")
        // The category filter leaves the two air-conditioner questions.
        assertEquals(listOf("How often should the AC filter be cleaned?", "What temperature saves the most energy?"), headings(home, 2))
        type(home, R.id.searchTv, "energy")
        // The search text narrows those two to the one containing "energy".
        assertEquals(listOf("What temperature saves the most energy?"), headings(home, 1))
        // leaving asks whether the answers were useful
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        answer("Was this answer helpful?")
        val form = dialogSaying("What you liked about the Information?")
        form.findViewById<EditText>(R.id.answerTxt).setText("Short and clear")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        answer("Thank you for your response")
        waitForScreen<HomeFragmentNew>(home)
        // A yes answer stores the impression with FAQ and YES and the remark typed into the form.
        assertEquals(listOf(Store.Impression(user.userId, "FAQ", "YES", "Short and clear")), server.store.impressions.toList())
    }

    @Test
    fun profileEditedWithLocationPickers() {
        val user = customer()
        val home = dashboard(user)
        tap(home, R.id.profile)
        waitForScreen<ProfileFragment>(home)
        // The profile fields fill in after the server answers, so the wait is on the seeded city.
        waitFor("profile shown") { textOf(home, R.id.cityEdt) == "Mumbai" }
        assertEquals("Asha Rao", textOf(home, R.id.userNameTv))
        tap(home, R.id.editProfileFab)
        waitForScreen<EditProfileFragment>(home)
        // a required field left empty: nothing is sent
        type(home, R.id.firstNameEdt, "")
        tap(home, R.id.submitBtn)
        waitFor("fields asked for") { latestToast() == "Please fill all fields" }
        // The refused save leaves the server's user unchanged.
        assertEquals("Asha", user.firstName)
        type(home, R.id.firstNameEdt, "Asha Devi")
        pick(home, R.id.stateEdt, "Maharashtra")
        pick(home, R.id.cityEdt, "Pune")
        pick(home, R.id.localityEdt, "Kothrud")
        pick(home, R.id.pinCodeEdt, "411038")
        type(home, R.id.addressEdt, "4 Hill Road")
        tap(home, R.id.submitBtn)
        answer("Profile updated")
        waitForScreen<ProfileFragment>(home)
        // The profile screen reloads from the server, so the new city shows only after the saved
        // data comes back.
        waitFor("new profile shown") { textOf(home, R.id.cityEdt) == "Pune" }
        assertEquals(listOf("Asha Devi", "Pune", "Kothrud", "411038", "4 Hill Road"),
            listOf(R.id.firstNameEdt, R.id.cityEdt, R.id.localityEdt, R.id.pinCodeEdt, R.id.addressEdt).map { textOf(home, it) })
        // The server keeps codes with the picked names: Maharashtra is stored together with MH,
        // and Kothrud with PUN-KOT.
        assertEquals(listOf("Asha Devi", "Maharashtra", "MH", "Pune", "Kothrud", "PUN-KOT", "411038", "4 Hill Road"),
            listOf(user.firstName, user.state, user.stateCode, user.city, user.region, user.regionCode, user.pincode, user.address))
    }

    /** Every fragment of the activity, nested ones included. */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Chooses [day] in the date picker on screen (turning months forward as needed) and confirms it. */
    private fun chooseDate(home: HomeActivity, day: LocalDate) {
        // Only a picker whose dialog is showing counts, so an earlier one that has been dismissed
        // is skipped.
        val picker = waitFor("date picker") { fragments(home.supportFragmentManager).filterIsInstance<MaterialDatePicker<*>>().firstOrNull { it.dialog?.isShowing == true } }
        // Calendar cells are compared as UTC midnight in epoch milliseconds; for example
        // 1970-01-02 is 86400000.
        val utc = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        waitFor("$day in the calendar") {
            val root = picker.requireDialog().window!!.decorView
            // Every GridView in the dialog is searched for a cell holding that value, which finds
            // the month grid that contains the day.
            val grid = views(root).filterIsInstance<GridView>().firstOrNull { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == utc } }
            // With no match, the next-month button is pressed and the next wait pass looks again,
            // so a day in a later month is reached one month at a time.
            if (grid == null) root.findViewById<View>(R.id.month_navigation_next).performClick()
            // Clicking the cell yields its index, a non-null value that ends the wait.
            grid?.let { g -> (0 until g.adapter.count).first { g.adapter.getItem(it) == utc }.also { g.performItemClick(g, it, g.adapter.getItemId(it)) } }
        }
        // The choice only takes effect once the picker's confirm button is pressed.
        picker.requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The view comes first and then each child's subtree in order, giving every view under the
     * root.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Confirms the time picker on screen at its first time (00:00). */
    private fun confirmTime(home: HomeActivity) {
        val picker = waitFor("time picker") { fragments(home.supportFragmentManager).filterIsInstance<MaterialTimePicker>().firstOrNull { it.dialog?.isShowing == true } }
        // Confirming without touching the clock accepts whatever time the picker opened with.
        picker.requireDialog().findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Raises a service request for the (only) product through the request service screens. */
    private fun requestService(home: HomeActivity) {
        tap(home, R.id.constraintLayout8)
        waitForScreen<RequestServiceListFragment>(home)
        // single() also asserts that the request list has exactly one product row.
        rows(home.findViewById(R.id.warrantyRv)).single().performClick()
        waitForScreen<RequestServiceFragment>(home)
        pick(home, R.id.serviceTypeEdt, "Repair")
        pick(home, R.id.symptomsEdt, "Not cooling")
        // Picking a symptom brings up an offer to check the FAQ; declining keeps the user on the
        // request form.
        answer("Do you want to check FAQ", positive = false)
        pick(home, R.id.warrantyStatusEdt, "In Warranty")
        tap(home, R.id.preferVisitDateEdt)
        // Two days ahead in UTC can fall in the next month; chooseDate turns the month when that
        // happens.
        chooseDate(home, LocalDate.now(ZoneOffset.UTC).plusDays(2))
        // Confirming the date brings up a time picker, which must be confirmed as well.
        confirmTime(home)
        type(home, R.id.requestDescriptionContainer, "Stopped cooling yesterday")
        tap(home, R.id.submitBtn)
        // The success dialog is answered, which leaves the request screens.
        answer("registered")
    }

    /** Registers a product with a photo of its invoice through the add-product screen. */
    private fun addProductWithInvoice(home: HomeActivity) {
        tap(home, R.id.constraintLayout)
        waitForScreen<MyProductsFragment>(home)
        tap(home, R.id.addProductBtn)
        waitForScreen<AddNewProductsFragment>(home)
        pick(home, R.id.productCategoryEdt, "Refrigerator")
        pick(home, R.id.modelNoEdt, "REF-DD260")
        tap(home, R.id.purchaseDateEdt)
        chooseDate(home, LocalDate.now(ZoneOffset.UTC))
        type(home, R.id.serialNoEdt, "RF778899")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tap(home, R.id.imgPick1)
        // the camera writes its picture where it was asked to
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // No camera app runs, so the test writes an 8 by 8 JPEG into the file that the app created
        // for the EXTRA_OUTPUT URI.
        val picture = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        val uri = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is found in the app's pictures directory by the URI's last path segment, and
        // single() asserts exactly one file has that name.
        val file = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name == uri.lastPathSegment }
        ImageIO.write(picture, "jpg", file)
        // receiveResult delivers RESULT_OK for the camera intent to the activity, which then reads
        // the picture written above.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        tap(home, R.id.submitBtn)
        answer("Product registered")
    }

    @Test
    fun notificationsListAndDocumentImageVideoOpen() {
        // Registering Picasso's provider under the app's authority gives Picasso its context, so
        // image loading can start in the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.telbenor.serviceindia.com.squareup.picasso")
        val user = customer()
        // A seeded product gives the request-service list its one row.
        product(user)
        val home = dashboard(user)
        requestService(home)
        waitForScreen<RequestServiceListFragment>(home)
        tap(home, R.id.hamburger)
        waitForScreen<HomeFragmentNew>(home)
        addProductWithInvoice(home)
        waitForScreen<MyProductsFragment>(home)
        tap(home, R.id.hamburger)
        waitForScreen<HomeFragmentNew>(home)
        // the list: the service request's receipt, a video for the product, the new product's invoice
        waitFor("badge") { textOf(home, R.id.cart_badge) == "3" }
        tap(home, R.id.notificationIv)
        waitForScreen<NotificationFragment>(home)
        // requestService has left exactly one ticket, whose number names the first notification
        // and its document.
        val ticket = server.store.tickets.values.single().ticketNumber
        val list = home.findViewById<RecyclerView>(R.id.productRV)
        val subjects = rows(list, 3).map { it.findViewById<TextView>(R.id.subjectTxv).text.toString() }
        assertEquals(listOf("Service request $ticket", "Setting up the remote", "Product registered"), subjects)
        // document: downloaded and handed to a viewer through the file provider
        rows(list, 3)[0].findViewById<View>(R.id.materialTextView14).performClick()
        // nextStartedActivity removes each intent it returns, so intents other than ACTION_VIEW
        // are dropped while the wait goes on.
        val doc = waitFor("document viewer") { shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("content", doc.data!!.scheme)
        assertEquals("com.telbenor.serviceindia", doc.data!!.authority)
        // The URI's last segment names the downloaded copy in the app's external temp directory,
        // and its text must equal the server's document.
        val text = File(home.getExternalFilesDir("temp"), doc.data!!.lastPathSegment!!).readText()
        assertEquals(server.store.documents["documents/$ticket.txt"], text)
        // video: a link that is not YouTube's is handed to the browser (nothing is loaded here)
        rows(list, 3)[1].performClick()
        val video = waitFor("video started") { shadowOf(home).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(server.root() + "pages/ac-remote-video.html?v=ac-remote", video.dataString)
        // image: the invoice opens in the viewer
        rows(list, 3)[2].findViewById<View>(R.id.imageView).performClick()
        val viewer = waitForScreen<ViewInvoiceFragment>(home)
        // The invoice path is the one the server stored for the newly registered product's single
        // upload.
        val invoice = server.store.products.values.first { it.serialNo == "RF778899" }.fileUpload.single().filePath()
        assertEquals(listOf(invoice), viewer.requireArguments().getStringArray("imageList")!!.toList())
    }
}

package com.telbenor.serviceindia.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.ui.home.HomeFragmentNew
import com.telbenor.serviceindia.ui.home.trackService.FeedbackFragment
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.Store

class ServiceJobsTest : JobTest() {

    /** Logs in; the first login's landing screen is left through its services tile to the dashboard. */
    private fun dashboard(user: Store.User = customer()): HomeActivity {
        val home = loginToHome(user)
        waitFor("dashboard") {
            val shown = screen(home)
            if (shown is com.telbenor.serviceindia.ui.auth.fragment.newservice.newscreenFragment && shown.isResumed) {
                shown.requireView().findViewById<View>(R.id.constraintLayout).performClick()
            }
            shown is HomeFragmentNew && shown.isResumed
        }
        return home
    }

    /** The message of the app's dialog once one showing has [text] in it. */
    private fun dialogSaying(text: String): android.app.Dialog = waitFor("dialog saying $text") {
        latestDialog()?.takeIf { it.isShowing && it.findViewById<android.widget.TextView>(R.id.message)?.text?.contains(text) == true }
    }

    /** Answers the dialog saying [text] with its first (positive) or second button. */
    private fun answer(text: String, positive: Boolean = true) {
        dialogSaying(text).findViewById<View>(if (positive) R.id.positiveBtn else R.id.negativeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A product of the user on the server, as the add-product job would leave it. */
    private fun product(user: Store.User, model: String = "AC-S15", bought: String = "2024-01-10T00:00:00"): Store.Product {
        val p = Store.Product()
        p.id = 7000 + server.store.products.size
        p.productCategoryCode = "AC"
        p.productCategoryName = "Air Conditioner"
        p.productModel = model
        p.serialNo = "SN" + p.id
        p.purchaseDate = bought
        p.userId = user.userId
        p.userRole = user.authority
        p.productUserManualUrl = server.root() + "pages/air-conditioner-manual.html"
        server.store.products[p.id] = p
        return p
    }

    /** A finished (repair complete) service ticket of the user's product. */
    private fun closedTicket(user: Store.User, p: Store.Product): Store.Ticket {
        val t = Store.Ticket()
        t.ticketNumber = "SR9" + server.store.tickets.size
        t.userId = user.userId
        t.productId = p.id
        t.productCategoryCode = p.productCategoryCode
        t.productCategoryName = p.productCategoryName
        t.productModel = p.productModel
        t.serialNo = p.serialNo
        t.status = "Repair Complete"
        t.warrantyStatus = "In Warranty"
        t.createdAt = "2024-05-01T10:00:00"
        server.store.tickets[t.ticketNumber] = t
        return t
    }

    /** The list's row views once the list shows [count] rows. */
    private fun rows(list: RecyclerView, count: Int = 1): List<View> = waitFor("$count rows") {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size >= count }
    }

    @Test
    fun serviceFeedbackForAClosedTicket() {
        val user = customer()
        val ticket = closedTicket(user, product(user))
        val home = dashboard(user)
        tap(home, R.id.trackServiceContainer)
        waitForScreen<TrackServiceFragment>(home)
        val row = rows(home.findViewById(R.id.productRV)).single()
        assertEquals(ticket.ticketNumber, (row.findViewById<android.widget.TextView>(R.id.ticketNumberTv)).text.toString())
        row.findViewById<View>(R.id.feedbackTv).performClick()
        waitForScreen<FeedbackFragment>(home)
        val questions = rows(home.findViewById(R.id.feedbackRV), 3)
        questions[0].findViewById<RatingBar>(R.id.appCompatRatingBar).rating = 4f
        questions[1].findViewById<EditText>(R.id.answerTxt).setText("Ravi")
        questions[2].findViewById<EditText>(R.id.answerTxt).setText("Quick and tidy")
        tap(home, R.id.submitBtn)
        waitFor("feedback stored") { server.store.feedback.isNotEmpty() }
        answer("Thank you for your feedback")
        waitForScreen<TrackServiceFragment>(home)
        assertEquals(View.GONE, rows(home.findViewById(R.id.productRV)).single().findViewById<View>(R.id.feedbackTv).visibility)
        val answers = server.store.feedback.single().answers().map { it.asJsonObject.get("answer").asString }
        assertEquals(listOf("4.0", "Ravi", "Quick and tidy"), answers)
        assertTrue(ticket.isFeedbackDone)
    }
}

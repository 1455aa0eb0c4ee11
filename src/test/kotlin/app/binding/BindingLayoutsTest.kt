package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.telbenor.serviceindia.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every binding class inflates its layout under the app theme: the layout holds each view the
 * binding looks up, of the class it casts it to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val bindings = listOf(
        ActivityAuthBinding::class.java, ActivityHomeBinding::class.java, AddNewProductFragmentBinding::class.java,
        ChangePasswordFragmentBinding::class.java, ContactUsFragmentBinding::class.java, CropImageBinding::class.java,
        DocNotificationItemBinding::class.java, EditProfileBinding::class.java, ElementExtendedWarrantyBinding::class.java,
        ElementExtendedWarrantyInProgressBinding::class.java, ElementRequestServiceBinding::class.java,
        ElementTextAreaFeedbackBinding::class.java, ElementTextFeedbackBinding::class.java,
        ExtendedWarrantyDetailFragmentBinding::class.java, ExtendedWarrantyFragmentBinding::class.java,
        ExtendedWarrantyItemBinding::class.java, FaqElementBinding::class.java, FaqFragmentBinding::class.java,
        FeedbackFragmentBinding::class.java, ForgotPasswordFragmentBinding::class.java,
        ForgotPasswordSubmitFragmentBinding::class.java, FragmentNewscreenBinding::class.java, HomeFragmentBinding::class.java,
        ImageNotificationElementBinding::class.java, ImpressionAlertBinding::class.java, LeftMenuElementBinding::class.java,
        MyProductFragmentBinding::class.java, MyProductItemBinding::class.java, NotificationFragmentBinding::class.java,
        NotificationItemBinding::class.java, PointFeedbackItemBinding::class.java, ProductAccessoryEnquiryBinding::class.java,
        ProfileFragmentBinding::class.java, RedeemFragmentBinding::class.java, RedeemPointFragmentBinding::class.java,
        RedemptionHistoryFragmentBinding::class.java, RedemptionHistoryItemBinding::class.java,
        RedemptionHistoryRowBinding::class.java, ReferFriendFragmentBinding::class.java, RequestServiceBinding::class.java,
        RequestServiceListBinding::class.java, SettingsFragmentBinding::class.java, SignUpBinding::class.java,
        SignUpSubmitBinding::class.java, SmartSearchBinding::class.java, SplashBinding::class.java,
        TorveTiaItemBinding::class.java, TrackServiceDetailFragmentBinding::class.java, TrackServiceFragmentBinding::class.java,
        TrackServiceItemBinding::class.java, TroubleshootGuideFragmentBinding::class.java, TroubleshootItemBinding::class.java,
        VerifyOtpFragmentBinding::class.java, VideoNotificationItemBinding::class.java, ViewInvoiceFragmentBinding::class.java,
        WebViewFragmentBinding::class.java, WebViewFragmentBinding2::class.java,
    )

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = bindings.mapNotNull { cls ->
            try {
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: Exception) {
                val cause = (e.cause ?: e)
                "${cls.simpleName}: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun dialogAndScreenLayoutsInflate() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val dialog = inflater.inflate(R.layout.success_two_btn_popup_with_cancel, null)
        for (id in listOf(R.id.message, R.id.positiveBtn, R.id.negativeBtn, R.id.appCompatImageView5, R.id.line2, R.id.cancelIv)) {
            assertTrue(dialog.findViewById<android.view.View>(id) != null)
        }
        inflater.inflate(R.layout.success_two_btn_popup, null)
        inflater.inflate(R.layout.activity_ccavenue, null)
    }
}

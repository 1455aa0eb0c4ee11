/*
 * Models a closed set of events as a sealed hierarchy, so a Kotlin when over AppEvent can cover
 * every subtype without an else branch. Signals that carry no data are singleton objects. The
 * other subtypes hold the values for one request, such as adding a product, asking for a price or
 * sending feedback. Most fields are nullable and default to null, so a caller can build an event
 * with only the values it has. A few types give no defaults and force every argument to be passed,
 * even if null.
 */
package app.event

import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback

sealed class AppEvent {

    /**
     * A plain class rather than a data class, so two DataEvents with equal fields are not equal
     * and it has no copy or component functions; numbers default to 0 and strings to null.
     */
    class DataEvent(
        val status: Int = 0,
        val timestamp: Long = 0,
        val code: String? = null,
        val message: String? = null,
        val description: String? = null,
        val reference: String? = null,
        val retryCount: Int = 0,
        val maxRetries: Int = 0
    ) : AppEvent()

    /**
     * Has no fields, like RetryEvent, LogoutEvent and CancelEvent; each is one shared instance, so
     * comparing two references is an identity check.
     */
    object ResetEvent : AppEvent()

    data class ProductCategoryEvent(
        val categoryFor: String? = null
    ) : AppEvent()

    data class ProductModelEvent(
        val categoryCode: String? = null
    ) : AppEvent()

    data class ProductSubCategoryEvent(
        val categoryCode: String? = null,
        val categoryName: String? = null
    ) : AppEvent()

    /**
     * Every field defaults to null, so SubmitProductEvent() with no arguments compiles and
     * serialNo, purchaseDate, img1 or img2 may all arrive absent.
     */
    data class SubmitProductEvent(
        val categoryName: String? = null,
        val categoryCode: String? = null,
        val modelCode: String? = null,
        val serialNo: String? = null,
        val purchaseDate: String? = null,
        val img1: String? = null,
        val img2: String? = null
    ) : AppEvent()

    object RetryEvent : AppEvent()

    object LogoutEvent : AppEvent()


    data class SymptomsEvent(
        val productCategoryCode: String? = null,
        val productCategoryName: String? = null
    ) : AppEvent()

    /**
     * None of the six parameters has a default, so each must be passed explicitly, null included.
     */
    data class GetAMCPriceEvent(
        val amcType: String?,
        val modelCode: String?,
        val productReffId: Int?,
        val purchaseDate: String?,
        val serialNo: String?,
        val amcPlan: String?
    ) : AppEvent()

    /**
     * Has the same fields as GetAMCPriceEvent, but data class equality also checks the type, so
     * instances of the two with identical values are never equal and a when can tell them apart.
     */
    data class GetAMCPriceWithoutChainEvent(
        val amcType: String?,
        val modelCode: String?,
        val productReffId: Int?,
        val purchaseDate: String?,
        val serialNo: String?,
        val amcPlan: String?
    ) : AppEvent()

    /**
     * Amounts and rates are Double? and dates are String?, so no parsing or range check happens
     * here; every field defaults to null.
     */
    data class AMCPurchaseRequest(
        val amcDiscount: Double? = null,
        val amcEndDate: String? = null,
        val amcGroupId: String? = null,
        val amcPrice: Double? = null,
        val amcStartDate: String? = null,
        val amcType: String? = null,
        val baseAmt: Double? = null,
        val baseAmtWithTax: Double? = null,
        val cessAmt: Double? = null,
        val cessRate: Double? = null,
        val countLine: Double? = null,
        val discountPercentage: Double? = null,
        val finalPayAmount: Double? = null,
        val lgTransactionId: String? = null,
        val mfgDate: String? = null,
        val modelCode: String? = null,
        val productCode: String? = null,
        val productReffId: Int? = null,
        val purchaseDate: String? = null,
        val requestId: String? = null,
        val serialNo: String? = null,
        val state: String? = null,
        val taxAmt: Double? = null,
        val taxRate: Double? = null,
        val technicalGrade: String? = null
    ) : AppEvent()


    /**
     * No parameter has a default, so all twenty-one values must be supplied, with null where
     * absent.
     */
    data class PinStatusUpdateRequest(
        val acquirerName: String?,
        val amount: Double?,
        val authCode: String?,
        val capturedAmount: Double?,
        val createdBy: String?,
        val diaSecret: String?,
        val diaSecretType: String?,
        val merchantAccessCode: String?,
        val merchantId: Int?,
        val parentTxnResponseCode: Int?,
        val parentTxnResponseMessage: String?,
        val parentTxnStatus: Int?,
        val paymentMode: Int?,
        val pinepgTransactionId: Int?,
        val pinepgTxnStatus: Int?,
        val refundedAmount: Double?,
        val rrn: String?,
        val transCompDatetime: String?,
        val txnResponseCode: Int?,
        val txnResponseMessage: String?,
        val uniqueMerchantTxnId: String?
    ) : AppEvent()


    data class GetServiceChargeEvent(
        val myProductReffId: Int? = null,
        val productCategoryCode: String? = null,
        val productCategoryName: String? = null,
        val productModel: String? = null,
        val serialNo: String? = null
    ) : AppEvent()

    /**
     * Ids and names are separate fields, as in serviceTypeId and serviceTypeName, and nothing here
     * ties one to the other; dates are strings with no format enforced.
     */
    data class SubmitServiceRequestEvent(
        val serviceTypeId: Int? = null,
        val serviceTypeName: String? = null,
        val symptomId: Int? = null,
        val symptomDescription: String? = null,
        val symptomName: String? = null,
        val warrantyStatusId: Int? = null,
        val warrantyStatusName: String? = null,
        val myProductReffId: Int? = null,
        val productCategoryCode: String? = null,
        val productCategoryName: String? = null,
        val productModel: String? = null,
        val serialNo: String? = null,
        val purchaseDate: String? = null,
        val prefferVisitDate: String? = null,
        val requestDescription: String? = null
    ) : AppEvent()

    /**
     * isCallback is the only non-nullable field and defaults to false, so an enquiry built without
     * it never holds null there.
     */
    data class SubmitProductEnquiryEvent(
        val productCategoryCode: String? = null,
        val productCategoryName: String? = null,
        val productSubCategoryCode: String? = null,
        val productSubCategoryName: String? = null,
        val stateCode: String? = null,
        val stateName: String? = null,
        val moreInformation: String? = null,
        val isCallback: Boolean = false
    ) : AppEvent()

    /**
     * All twelve parameters lack defaults, so every one must be written out at construction.
     */
    data class SubmitWarrantyExtensionEvent(
        val myProductReffId: Int?,
        val productCategoryCode: String?,
        val productCategoryName: String?,
        val productModel: String?,
        val purchaseDate: String?,
        val serialNo: String?,
        val userId: String?,
        val userRole: String?,
        val warrantyExtensionId: Int?,
        val warrantyExtensionName: String?,
        val warrantyStatusId: Int?,
        val warrantyStatusName: String?
    ) : AppEvent()

    data class TroubleShootByCategoryEvent(
        val categoryCode: String?=null
    ) : AppEvent()

    object CancelEvent : AppEvent()


    /**
     * A null feedbackList is distinct from an empty one, and equality compares the lists with
     * List.equals.
     */
    data class SubmitFeedBackEvent(
        val feedbackList: List<ServiceFeedback>? = null,
        val serviceTicketNo: String? = null
    ) : AppEvent()

    data class SubmitUserContactEvent(
        val esclationMessage: String? = null
    ) : AppEvent()
}

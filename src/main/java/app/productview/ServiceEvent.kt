/*
 * Defines the events and request payloads of the product-service screens as one sealed type.
 * Payload-free cases are singleton objects. Cases with data are data classes, except for one plain
 * class with mutable fields. Most payload fields are nullable vars defaulting to null, so an
 * instance can be created empty and filled in field by field.
 */
package app.productview

import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback

/**
 * Because the class is sealed, a when over ServiceEvent can be exhaustive with no else branch;
 * adding a subclass breaks such whens at compile time until the new case is handled.
 */
sealed class ServiceEvent {
    /**
     * Each object is a single shared instance with no payload, so it matches by identity and
     * cannot carry per-call data.
     */
    object GetFeedbackQuestionsEvent: ServiceEvent()
    object DefaultEvent: ServiceEvent()
    object SessionExpiredEvent: ServiceEvent()
    object HideLoadingEvent: ServiceEvent()
    object ServiceTypesEvent: ServiceEvent()
    object WarrantyStatusEvent: ServiceEvent()

    /**
     * Value-based equality: two ProductCategoryEvent("x") instances are equal and share a
     * hashCode.
     */
    data class ProductCategoryEvent(val categoryFor: String) : ServiceEvent()
    data class ProductSubCategoryEvent(val categoryCode: String, val categoryName: String) : ServiceEvent()
    data class ProductModelEvent(val categoryCode: String) : ServiceEvent()
    /**
     * Not a data class, so equals is identity: two instances with identical fields are unequal.
     * All fields are mutable and start at 0 or null until assigned after construction.
     */
    class ServiceRecordEvent : ServiceEvent() {
        var pageIndex: Int = 0
        var timestamp: Long = 0
        var location: String? = null
        var engineerName: String? = null
        var remarks: String? = null
        var ticketNo: String? = null
        var count: Int = 0
        /**
         * The type is inferred as Int from the literal 0.
         */
        var priority = 0
    }

    /**
     * Every one of the 25 properties defaults to null, so AMCPurchaseRequest() is valid. Amounts
     * and rates are Double, and dates stay unparsed Strings. Because the fields are vars, mutating
     * one changes equals and hashCode, which can strand an instance already stored in a hash-based
     * collection.
     */
    data class AMCPurchaseRequest(
        var amcDiscount: Double? = null,
        var amcEndDate: String? = null,
        var amcGroupId: String? = null,
        var amcPrice: Double? = null,
        var amcStartDate: String? = null,
        var amcType: String? = null,
        var baseAmt: Double? = null,
        var baseAmtWithTax: Double? = null,
        var cessAmt: Double? = null,
        var cessRate: Double? = null,
        var countLine: Double? = null,
        var discountPercentage: Double? = null,
        var finalPayAmount: Double? = null,
        var lgTransactionId: String? = null,
        var mfgDate: String? = null,
        var modelCode: String? = null,
        var productCode: String? = null,
        var productReffId: Int? = null,
        var purchaseDate: String? = null,
        var requestId: String? = null,
        var serialNo: String? = null,
        var state: String? = null,
        var taxAmt: Double? = null,
        var taxRate: Double? = null,
        var technicalGrade: String? = null
    ) : ServiceEvent()

    /**
     * Statuses are carried as matching Int id and String name pairs, which are not checked against
     * each other here.
     */
    data class SubmitWarrantyExtensionEvent(
        var myProductReffId: Int? = null,
        var productCategoryCode: String? = null,
        var productCategoryName: String? = null,
        var productModel: String? = null,
        var purchaseDate: String? = null,
        var serialNo: String? = null,
        var userId: String? = null,
        var userRole: String? = null,
        var warrantyExtensionId: Int? = null,
        var warrantyExtensionName: String? = null,
        var warrantyStatusId: Int? = null,
        var warrantyStatusName: String? = null
    ) : ServiceEvent()

    data class SubmitUserContactEvent(
        var esclationMessage: String? = null
    ) : ServiceEvent()

    /**
     * All fields are nullable with null defaults; response codes and ids are Int, while amounts
     * are Double.
     */
    data class PinStatusUpdateRequest(
        var acquirerName: String? = null,
        var amount: Double? = null,
        var authCode: String? = null,
        var capturedAmount: Double? = null,
        var createdBy: String? = null,
        var diaSecret: String? = null,
        var diaSecretType: String? = null,
        var merchantAccessCode: String? = null,
        var merchantId: Int? = null,
        var parentTxnResponseCode: Int? = null,
        var parentTxnResponseMessage: String? = null,
        var parentTxnStatus: Int? = null,
        var paymentMode: Int? = null,
        var pinepgTransactionId: Int? = null,
        var pinepgTxnStatus: Int? = null,
        var refundedAmount: Double? = null,
        var rrn: String? = null,
        var transCompDatetime: String? = null,
        var txnResponseCode: Int? = null,
        var txnResponseMessage: String? = null,
        var uniqueMerchantTxnId: String? = null
    ) : ServiceEvent()

    /**
     * Its fields are identical to those of GetAMCPriceWithoutChainEvent, but the two are distinct
     * types. Equal values never make them equal to each other, and a when can route them
     * separately.
     */
    data class GetAMCPriceEvent(
        var amcType: String? = null,
        var modelCode: String? = null,
        var productReffId: Int? = null,
        var purchaseDate: String? = null,
        var serialNo: String? = null,
        var amcPlan: String? = null
    ) : ServiceEvent()

    /**
     * Only the type distinguishes this event from GetAMCPriceEvent; the field set is the same.
     */
    data class GetAMCPriceWithoutChainEvent(
        var amcType: String? = null,
        var modelCode: String? = null,
        var productReffId: Int? = null,
        var purchaseDate: String? = null,
        var serialNo: String? = null,
        var amcPlan: String? = null
    ) : ServiceEvent()

    data class TroubleShootByCategoryEvent(
        var categoryCode: String? = null
    ) : ServiceEvent()


    /**
     * The reference is val, but the list is mutable. Changing its contents after creation changes
     * this event's equals and hashCode.
     */
    data class SubmitFeedBackEvent(val feedbackList: MutableList<ServiceFeedback>, val serviceTicketNo: String) : ServiceEvent()

    /**
     * There are no defaults, so all eight arguments must be passed, with any null given
     * explicitly.
     */
    data class SubmitProductEnquiryEvent(
        var productCategoryCode: String?,
        var productCategoryName: String?,
        var productSubCategoryCode: String?,
        var productSubCategoryName: String?,
        var stateCode: String?, var stateName: String?,
        var moreInformation: String?,
        var isCallback: Boolean) : ServiceEvent()

    /**
     * Several adjacent String? parameters mean that swapped positional arguments still compile, so
     * named arguments avoid silent mix-ups.
     */
    data class SubmitProductEvent(var categoryName: String?, var categoryCode: String?,
                                  var modelCode: String?,
                                  var serialNo: String?,
                                  var purchaseDate: String?,
                                  var img1: String?,
                                  var img2: String?) : ServiceEvent()

    data class SymptomsEvent(var productCode: String?, var productCategory: String?) : ServiceEvent()

    /**
     * Four of the five parameters are nullable, and there are no defaults, so each must be
     * supplied.
     */
    data class GetServiceChargeEvent(var productId: Int?,
                                     var productCode: String?,
                                     var productCategory: String?,
                                     var productModel: String?, var serialNumber: String?) : ServiceEvent()

    /**
     * Fifteen required parameters, many of them consecutive String? or Int?, make positional calls
     * easy to misorder without a compile error.
     */
    data class SubmitServiceRequestEvent(var serviceTypeCode: Int?,
                                         var serviceTypeName: String?,
                                         var symptomId: Int?,
                                         var symptomRemarks: String?,
                                         var symptomName: String?,
                                         var warrantyStatusCode: Int?,
                                         var warrantyStatus: String?,
                                         var productId: Int?,
                                         var productCode: String?,
                                         var productCategory: String?,
                                         var productModel: String?, var serialNumber: String?, var purchaseDate: String?,
                                         var requestDate: String?, var requestRemarks: String?) : ServiceEvent()
}

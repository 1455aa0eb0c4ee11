/*
 * Holds the screen state for a set of service, product and warranty flows as one Parcelable value,
 * and checks user-entered form values before they are submitted. The outer data class keeps each
 * fetched list or submit response in its own nullable, mutable property. All of them default to
 * null except submitMyProductFields, which starts as an empty SubmitMyProductFields. Each nested
 * Fields class is an immutable snapshot of one form. Its validationError checks the required
 * values and returns a message from its own Messages companion, and success is signalled by a
 * result equal to that companion's noneMessage() rather than by null.
 */
package event

import android.os.Parcelable

import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptomsData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.repo.model.master.contactUsDetails.ContactUsDetails
import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQuesData
import com.telbenor.serviceindia.repo.model.master.model.ModelData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategoryData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypesData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import com.telbenor.serviceindia.repo.model.response.TransactionResponse
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceData
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceDataListObj
import com.telbenor.serviceindia.repo.model.response.amcPurchase.AMCPurchaseResponseData
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData
import com.telbenor.serviceindia.repo.model.response.validateBySocial.ValidateBySocialResponse

import kotlinx.android.parcel.Parcelize

/**
 * Data class to encapsulate response objects displayed on UI.
 */
@Parcelize
data class ExtendedWarrandyDetailViewState constructor(
    var trackServiceList: List<TrackServiceModelData>? = null
    , var productCategoryList: List<ProductCategoryData>? = null
    , var productSubCategoryList: List<ProductSubCategoryData>? = null
    , var productModelList: List<ModelData>? = null
    , var warrantyStatusList: List<WarrantyStatusData>? = null
    , var warrantyExtensionList: List<WarrantyExtensionsData>? = null
    , var amcPriceData: AMCPriceData? = null
    , var amcPriceDataWithoutChain: AMCPriceData? = null
    , var amcPriceDataList: List<AMCPriceDataListObj>? = null
    , var amcPurchaseResponseData: AMCPurchaseResponseData? = null
    , var serviceTypeList: List<ServiceTypesData>? = null
    , var symptomsList: List<ActiveSymptomsData>? = null
    , var troubleshootList: List<ActiveTroubleshootData>? = null
    , var faqList: List<FaqData>? = null
    , var stateList: List<StateData>?=null
    , var transactionResponse: TransactionResponse?=null
    , var submtMyProduct: CommonResponse?=null
    , var submitServiceAMC: CommonResponse?=null
    , var submitUserFeedback: CommonResponse?=null
    , var submitUserContactRequest: CommonResponse?=null
    , var submitServiceRequest: CommonResponse?=null
    , var submitProductEnquiryRes: SubmitProductEnquiryResponse?=null
    , var submitProductEnquiryMoreInfoResponse: SubmitProductEnquiryResponse?=null
    , var feedbackQues: List<FeedbackQuesData>?=null
    , var contactUsDetailsResponse: ContactUsDetails? = null
    , var customerProfileResponse: ValidateBySocialResponse?=null,
    var updateProfileResponse: CommonResponse?=null
    , var logoutResponse: CommonResponse?=null,
    var submitMyProductFields: SubmitMyProductFields = SubmitMyProductFields()
) : Parcelable {

    // Snapshot of the add-product form. @Parcelize writes all seven private constructor properties
    // to the parcel, including img1 and img2, although validationError never looks at the two
    // images.
    @Parcelize
    data class SubmitMyProductFields(
        private val categoryName: String? = null,
        private val categoryCode: String? = null,
        private val modelCode: String? = null,
        private val serialNo: String? = null,
        private val purchaseDate: String? = null,
        private val img1: String? = null,
        private val img2: String? = null
    ) : Parcelable {

//        This is to hold string, to be displayed to the user
        class SubmitMyProductFieldsMessages {

            /**
             * Keeps the texts private and exposes them only through functions, so validationError
             * and any other code reading them get the same strings.
             */
            companion object {

                /**
                 * The value validationError returns when no check fails.
                 */
                private val none = "None"

                private val allFieldsRequired =
                    "All fields are required."

                fun noneMessage(): String {

                    return none
                }

                fun allFieldsRequiredMessage(): String {

                    return allFieldsRequired
                }
            }

        }

        /**
         * Returns the first failing message, or noneMessage() when every required value is
         * present. isNullOrEmpty treats null and "" as missing but accepts whitespace, so a
         * serialNo of " " passes.
         */
        fun validationError(): String {

            // Five values are required. For example, with categoryName "TV", the codes and
            // purchaseDate filled but serialNo "", the check fails with allFieldsRequired, which
            // does not say which field is missing.
            if (categoryName.isNullOrEmpty() || categoryCode.isNullOrEmpty() ||
                    modelCode.isNullOrEmpty() ||
                    serialNo.isNullOrEmpty() ||
                    purchaseDate.isNullOrEmpty()
                    ) {
                return SubmitMyProductFieldsMessages.allFieldsRequiredMessage()
            }

            return SubmitMyProductFieldsMessages.noneMessage()

        }
    }

    // Snapshot of the service request form. Only the display names, the visit date and the
    // description are required, while the ids, the product details and myProductReffId are carried
    // unchecked.
    @Parcelize
    data class SubmitServiceRequestFields(
        private val serviceTypeId: Int? = null,
        private val serviceTypeName: String? = null,
        private val symptomId: Int? = null,
        private val symptomDescription: String? = null,
        private val symptomName: String? = null,
        private val warrantyStatusId: Int? = null,
        private val warrantyStatusName: String? = null,
        private val myProductReffId: Int? = null,
        private val productCategoryCode: String? = null,
        private val productCategoryName: String? = null,
        private val productModel: String? = null,
        private val serialNo: String? = null,
        private val purchaseDate: String? = null,
        private val  prefferVisitDate: String? = null,
        private val requestDescription: String? = null
   ) : Parcelable {

//    This is to hold string, to be displayed to the user
    class SubmitServiceRequestFieldsMessages {

        companion object {

            private val none = "None"

            private val allFieldsRequired =
                    "All fields are required."

            private val symptomsRemarksRequired =
                    "Please Enter Symptoms Remarks."

            fun noneMessage(): String {

                return none
            }

            fun allFieldsRequiredMessage(): String {

                return allFieldsRequired
            }

            fun symptomsRemarksRequiredMessage(): String {

                return symptomsRemarksRequired
            }
        }

    }

    /**
     * Two checks run in order: required fields first, then the OTHER rule. A form missing
     * requestDescription therefore reports allFieldsRequired even if its OTHER remark is also
     * blank.
     */
    fun validationError(): String {

        if (serviceTypeName.isNullOrEmpty() ||
                symptomName.isNullOrEmpty() ||
                warrantyStatusName.isNullOrEmpty() ||
                prefferVisitDate.isNullOrEmpty() ||
                requestDescription.isNullOrEmpty()) {
            return SubmitServiceRequestFieldsMessages.allFieldsRequiredMessage()
        }

        // An "OTHER" symptom needs a written description
        if (symptomName.equals("OTHER", ignoreCase = true)) {

            // The name match ignores case, so "Other" or "other" also triggers this rule. isBlank
            // is stricter than the earlier isNullOrEmpty, so a description of "   " returns
            // symptomsRemarksRequired. Because symptomDescription is a private val, the compiler
            // can smart-cast it after the null test.
            if (symptomDescription == null ||
                    symptomDescription.isBlank()) {
                return SubmitServiceRequestFieldsMessages.symptomsRemarksRequiredMessage()
            }

        }

        // Also reached for any non-OTHER symptom with no description at all, since
        // symptomDescription is only checked for OTHER.
        return SubmitServiceRequestFieldsMessages.noneMessage()

    }

}

    // Snapshot of the product enquiry form. The category, sub-category and state names are
    // required, whereas the codes, moreInformation and isCallback may stay null.
    @Parcelize
    data class SubmitProductEnquiryFields(
        private val productCategoryCode: String? = null,
        private val productCategoryName: String? = null,
        private val productSubCategoryCode: String? = null,
        private val productSubCategoryName: String? = null,
        private val stateCode: String? = null,
        private val stateName: String? = null,
        private val moreInformation: String? = null,
        private val isCallback: Boolean? = null
    ) : Parcelable {

        //    This is to hold string, to be displayed to the user
        class SubmitProductEnquiryFieldsMessages {

            companion object {

                private val none = "None"

                private val allFieldsRequired =
                    "All fields are required."

                fun noneMessage(): String {

                    return none
                }

                fun allFieldsRequiredMessage(): String {

                    return allFieldsRequired
                }
            }

        }

        fun validationError(): String {

            // For example, productCategoryName "AC" and productSubCategoryName "Split" with
            // stateName null returns allFieldsRequired.
            if (productCategoryName.isNullOrEmpty() ||
                productSubCategoryName.isNullOrEmpty() ||
                stateName.isNullOrEmpty()
            ) {
                return SubmitProductEnquiryFieldsMessages.allFieldsRequiredMessage()
            }

            return SubmitProductEnquiryFieldsMessages.noneMessage()

        }

}

    // Snapshot of a form tied to a registered product and a warranty extension choice. User and
    // product values travel with it, but only the two warranty names are validated.
    @Parcelize
    data class SubmitServiceAMFields(
        private val myProductReffId: Int? = null,
        private val productCategoryCode: String? = null,
        private val productCategoryName: String? = null,
        private val productModel: String? = null,
        private val purchaseDate: String? = null,
        private val serialNo: String? = null,
        private val userId: String? = null,
        private val userRole: String? = null,
        private val warrantyExtensionId: Int? = null,
        private val warrantyExtensionName: String? = null,
        private val warrantyStatusId: Int? = null,
        private val warrantyStatusName: String? = null
    ): Parcelable {

        //    This is to hold string, to be displayed to the user
        class SubmitServiceAMFieldsMessages {

            companion object {

                private val none = "None"

                private val allFieldsRequired =
                        "All fields are required."

                fun noneMessage(): String {

                    return none
                }

                fun allFieldsRequiredMessage(): String {

                    return allFieldsRequired
                }
            }

        }

        /**
         * Returns allFieldsRequired when either warrantyExtensionName or warrantyStatusName is
         * null or empty. The ids, such as warrantyExtensionId, are not consulted, so a filled name
         * with a null id still passes.
         */
        fun validationError(): String {

            if (warrantyExtensionName.isNullOrEmpty() ||
                    warrantyStatusName.isNullOrEmpty()) {
                return SubmitServiceAMFieldsMessages.allFieldsRequiredMessage()
            }

            return SubmitServiceAMFieldsMessages.noneMessage()

        }

    }

    // Wraps the answers for a feedback submission. list is non-null and has no default, so every
    // instance must be built with an explicit list.
    @Parcelize
    data class SubmitFeedbackFields(
        private val list: List<ServiceFeedback>
    ) : Parcelable {

//        This is to hold string, to be displayed to the user
        class SubmitFeedbackFieldsMessages {

            companion object {

                private val none = "None"

                /**
                 * These texts end in "!!", unlike the texts of the other Messages classes in this
                 * state.
                 */
                private val allFieldsRequired =
                        "All fields are required!!"

                private val mustAnswerAllQuestions =
                        "Must answer all questions!!"

                fun noneMessage(): String {

                    return none
                }

                fun allFieldsRequiredMessage(): String {

                    return allFieldsRequired
                }

                fun mustAnswerAllQuestionsMessage(): String {

                    return mustAnswerAllQuestions
                }
            }

        }

        fun validationError(): String {

            // An empty list fails with allFieldsRequired before any answer is inspected.
            if (list.isEmpty()) {
                return SubmitFeedbackFieldsMessages.allFieldsRequiredMessage()
            }

            // forEach is inline, so the return inside the lambda leaves validationError itself.
            // With answers "Yes", "" and null, it stops at the second entry and returns
            // mustAnswerAllQuestions without looking at the third.
            list.forEach {

                if (it.answer.isNullOrEmpty()) {
                    return SubmitFeedbackFieldsMessages.mustAnswerAllQuestionsMessage()
                }

            }

            // Only reached when the list has at least one entry and every answer is non-empty.
            return SubmitFeedbackFieldsMessages.noneMessage()

        }

    }

    // Snapshot of the contact or escalation form. Its single message is nullable by type but is
    // still required by validationError.
    @Parcelize
    data class SubmitUserContactFields(
        private val escalationMessage: String? = null
    ) : Parcelable {

//        This is to hold string, to be displayed to the user
        class SubmitUserContactFieldsMessages {

            companion object {

                private val none = "None"

                private val escalationRequiredMessage =
                        "Please enter escalation message"

                fun noneMessage(): String {

                    return none
                }

                fun escalationMessageRequiredMessage(): String {

                    return escalationRequiredMessage
                }
            }

        }

        fun validationError(): String {

            // Null or "" fails. A message made only of spaces passes, because isNullOrEmpty does
            // not trim.
            if (escalationMessage.isNullOrEmpty()) {
                return SubmitUserContactFieldsMessages.escalationMessageRequiredMessage()
            }

            return SubmitUserContactFieldsMessages.noneMessage()

        }

    }

}

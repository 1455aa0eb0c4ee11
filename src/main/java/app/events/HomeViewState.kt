/*
 * Holds one parcelable snapshot of the home screen's data: loaded lists, the response from each
 * submit action, the signed-in user and the form-field classes nested below. Each form class pairs
 * its fields with a message holder and a validate() that checks the fields in a fixed order and
 * returns only the first failing message. Callers learn that a form passed by comparing the result
 * with the text of that class's none(). Because every class here is @Parcelize, the whole state
 * and its nested forms can be written to a Parcel and read back, so every property type must
 * itself be parcelable.
 */
package app.events

import android.os.Parcelable

import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptomsData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.repo.model.master.contactUsDetails.ContactUsDetails
import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQues
import com.telbenor.serviceindia.repo.model.master.model.ModelData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategoryData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypesData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.repo.model.notification.NotificationCountData
import com.telbenor.serviceindia.repo.model.notification.NotificationResponseData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import com.telbenor.serviceindia.repo.model.response.submitProductEnquiry.SubmitProductEnquiryResponse
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData
import com.telbenor.serviceindia.repo.model.response.validateBySocial.ValidateBySocialResponse

import kotlinx.android.parcel.Parcelize

@Parcelize

data class HomeViewState(
    var changePasswordFields: ChangePasswordFields? = ChangePasswordFields(),
    var user: User? = null,
    var changePasswordResponse: CommonResponse? = null,
    var myProductList: List<MyProductData>? = null,
    var trackServiceList: List<TrackServiceModelData>? = null,
    var productCategoryList: List<ProductCategoryData>? = null,
    var productSubCategoryList: List<ProductSubCategoryData>? = null,
    var productModelList: List<ModelData>? = null,
    var submtMyProduct: CommonResponse? = null,
    var submitServiceAMC: CommonResponse? = null,
    var submitUserFeedback: CommonResponse? = null,
    var submitUserContactRequest: CommonResponse? = null,
    var warrantyStatusList: List<WarrantyStatusData>? = null,
    var warrantyExtensionList: List<WarrantyExtensionsData>? = null,
    var serviceTypeList: List<ServiceTypesData>? = null,
    var symptomsList: List<ActiveSymptomsData>? = null,
    var submitServiceRequest: CommonResponse? = null,
    var submitProductEnquiryRes: SubmitProductEnquiryResponse? = null,
    var submitProductEnquiryMoreInfoResponse: SubmitProductEnquiryResponse? = null,
    var troubleshootList: List<ActiveTroubleshootData>? = null,
    var faqList: List<FaqData>? = null,
    var feedbackQuesResponse: FeedbackQues? = null,
    var contactUsDetails: ContactUsDetails? = null,
    var customerProfileResponse: ValidateBySocialResponse? = null,
    var stateList: List<StateData>? = null,
    var updateProfileResponse: CommonResponse? = null,
    var logoutResponse: CommonResponse? = null,
    var notificationCount: NotificationCountData? = null,
    var notifications: List<NotificationResponseData>? = null,
    var profileFields: ViewProfileFields = ViewProfileFields()

) : Parcelable {

    // Holds the service-request form. Only five of these fields are checked by validate(), and the
    // ids, product details, serial number and purchase date are carried along without being
    // checked.
    @Parcelize
    data class SubmitServiceRequestFields(
        var serviceTypeId: Int? = null,
        var serviceTypeName: String? = null,
        var symptomId: Int? = null,
        var symptomDescription: String? = null,
        var symptomName: String? = null,
        var warrantyStatusId: Int? = null,
        var warrantyStatusName: String? = null,
        var myProductReffId: Int? = null,
        var productCategoryCode: String? = null,
        var productCategoryName: String? = null,
        var productModel: String? = null,
        var serialNo: String? = null,
        var purchaseDate: String? = null,
        var prefferVisitDate: String? = null,
        var requestDescription: String? = null
    ) : Parcelable {
        /**
         * The message texts are the contract with callers, so changing a string here changes what
         * the UI shows and what callers compare against.
         */
        class SubmitServiceRequestMessages {
            companion object {
                fun allFieldsRequired() = "All fields are required."
                fun symptomDescriptionRequired() = "Please fill Symptoms Description."
                /**
                 * Callers must compare against this exact text to detect success, because
                 * validate() returns a String and not a boolean.
                 */
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the fields are valid.
        fun validate(): String {
            // isNullOrEmpty rejects null and "" but accepts whitespace, so a description of "  "
            // passes this check.
            if (serviceTypeName.isNullOrEmpty() ||
                symptomName.isNullOrEmpty()           ||
                warrantyStatusName.isNullOrEmpty() ||
                prefferVisitDate.isNullOrEmpty() || requestDescription.isNullOrEmpty()
            ) {
                return SubmitServiceRequestMessages.allFieldsRequired()
            } else if (symptomDescription.isNullOrEmpty() && symptomName.equals("others", ignoreCase = true)) {
                return SubmitServiceRequestMessages.symptomDescriptionRequired()
            }
            return SubmitServiceRequestMessages.none()
        }
    }


    // Holds the add-product form, where img1 and img2 hold the two bill images.
    @Parcelize
    data class SubmitMyProductFields(
        var categoryName: String? = null,
        var categoryCode: String? = null,
        var modelCode: String? = null,
        var serialNo: String? = null,
        var purchaseDate: String? = null,
        var img1: String? = null,
        var img2: String? = null

    ) : Parcelable {
        class SubmitMyProductMessages {
            companion object {
                fun allFieldsRequired() = "All fields are required."
                fun productBillRequired() = "Product Bill is required."
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the fields are valid.
        fun validate(): String {
            if (categoryName.isNullOrEmpty() ||
                categoryCode.isNullOrEmpty()        ||
                modelCode.isNullOrEmpty() ||
                serialNo.isNullOrEmpty() || purchaseDate.isNullOrEmpty()
            ) {
                // The missing-field check comes first, so a form missing both serialNo and the
                // images reports "All fields are required." and not the bill message.
                return SubmitMyProductMessages.allFieldsRequired()
            } else if (img1.isNullOrEmpty() || img2.isNullOrEmpty()) {
                // Both images are needed: img1 set with img2 null still fails with the bill
                // message.
                return SubmitMyProductMessages.productBillRequired()
            }
            return SubmitMyProductMessages.none()
        }
    }


    // None of these properties have defaults, so every constructor call must pass all twelve
    // values, even though validate() looks only at the two name fields.
    @Parcelize
    data class SubmitServiceAMFields(
        var myProductReffId: Int?,
        var productCategoryCode: String?,
        var productCategoryName: String?,
        var productModel: String?,
        var purchaseDate: String?,
        var serialNo: String?,
        var userId: String?,
        var userRole: String?,
        var warrantyExtensionId: Int?,
        var warrantyExtensionName: String?,
        var warrantyStatusId: Int?,
        var warrantyStatusName: String?
    ) : Parcelable {
        class SubmitServiceAMMessages {
            companion object {
                fun allFieldsRequired() = "All fields are required."
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the fields are valid.
        fun validate(): String {
            // Only the warranty extension and status names are checked. A null myProductReffId or
            // userId still yields "None".
            if (warrantyExtensionName.isNullOrEmpty() ||
                warrantyStatusName.isNullOrEmpty()
            ) {
                return SubmitServiceAMMessages.allFieldsRequired()
            }
            return SubmitServiceAMMessages.none()
        }
    }

    // Holds the escalation form, which has a single free-text message field.
    @Parcelize
    data class SubmitUserContactFields(
        var escalationMessage: String?
    ) : Parcelable {
        class SubmitUserContactMessages {
            companion object {
                fun escalationMessageRequired() = "Please Enter escalation Message"
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the field is valid.
        fun validate(): String {
            // Whitespace-only text such as " " counts as filled, because isNullOrEmpty does not
            // trim.
            if (escalationMessage.isNullOrEmpty()) {
                return SubmitUserContactMessages.escalationMessageRequired()
            }
            return SubmitUserContactMessages.none()
        }
    }

    // Holds the product-enquiry form. isCallback is nullable and never validated, so null passes.
    @Parcelize
    data class SubmitProductEnquiryFields(
        var productCategoryCode: String? = null,
        var productCategoryName: String? = null,
        var productSubCategoryCode: String? = null,
        var productSubCategoryName: String? = null,
        var stateCode: String? = null,
        var stateName: String? = null,
        var moreInformation: String? = null,
        var isCallback: Boolean? = null
    ) : Parcelable {
        class SubmitProductEnquiryMessages {
            companion object {
                fun allFieldsRequired() = "All fields are required."
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the fields are valid.
        fun validate(): String {
            // The names are checked and the matching codes are not, so a category name with a null
            // code still passes.
            if (productCategoryName.isNullOrEmpty() ||
                productSubCategoryName.isNullOrEmpty()         ||
                stateName.isNullOrEmpty() ||
                moreInformation.isNullOrEmpty()
            ) {
                return SubmitProductEnquiryMessages.allFieldsRequired()
            }
            return SubmitProductEnquiryMessages.none()
        }
    }

    // Wraps the user being displayed. HomeViewState defaults this to an empty instance and not to
    // null, so callers can read profileFields.user without a null check on the wrapper.
    @Parcelize
    data class ViewProfileFields(
        var user: User? = null
    ) : Parcelable

    // Holds the change-password form.
    @Parcelize
    data class ChangePasswordFields(
        var cp_old_password: String? = null,
        var cp_new_password: String? = null,
        var cp_confirm_password: String? = null
    ) : Parcelable {
        class ChangePasswordMessages {
            companion object {
                fun allFieldsRequired() = "All fields are required."
                fun oldAndNewSame() = "Old Password and new password should not be same."
                fun confirmMismatch() = "Confirm/New password does not match."
                fun none() = "None"
            }
        }

        // Returns the validation message, or "None" when the fields are valid.
        fun validate(): String {
            // All three passwords must be non-empty before they are compared.
            if (cp_old_password.isNullOrEmpty() ||
                cp_new_password.isNullOrEmpty() ||
                cp_confirm_password.isNullOrEmpty()
            ) {
                return ChangePasswordMessages.allFieldsRequired()
            } else if (cp_old_password.equals(cp_new_password)) {
                return ChangePasswordMessages.oldAndNewSame()
            } else if (!cp_confirm_password.equals(cp_new_password)) {
                // For example, new "xyz" with confirm "xyZ" fails here. The old password only has
                // to differ from the new one.
                return ChangePasswordMessages.confirmMismatch()
            }
            // This is reached only when all three passwords are present, the old one differs from
            // the new one, and confirm equals new.
            return ChangePasswordMessages.none()
        }
    }
}

/*
 * Collects the lists and response objects behind product, warranty, AMC, service, enquiry,
 * feedback and profile flows in one mutable data class. It also nests form classes, and each of
 * those checks its own input and returns a message string. The state and every nested form class
 * write themselves into an Android Parcel by hand. writeToParcel emits fields in a fixed order,
 * and the matching CREATOR reads them back in exactly that order, so the two sides must always
 * change together. Nullable values travel behind an int presence marker, and lists add their count
 * before their items, so null and empty stay distinct after a round trip. Of the nested form
 * classes, only SubmitMyProductFields is held inside the state; the others stand alone.
 */
package app.productview

import android.os.Parcel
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
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a var with a default, so ProductViewState() starts with every list and
 * response null and an empty SubmitMyProductFields. State is changed by assigning properties or by
 * the data-class copy(), which shares the same list and response references rather than cloning
 * them. The generated equals, hashCode and toString cover all 29 constructor properties, while
 * parcelling is written out by hand below.
 */
data class ProductViewState(
    var trackServiceList: List<TrackServiceModelData>? = null,
    var productCategoryList: List<ProductCategoryData>? = null,
    var productSubCategoryList: List<ProductSubCategoryData>? = null,
    var productModelList: List<ModelData>? = null,
    var warrantyStatusList: List<WarrantyStatusData>? = null,
    var warrantyExtensionList: List<WarrantyExtensionsData>? = null,
    var amcPriceData: AMCPriceData? = null,
    var amcPriceDataWithoutChain: AMCPriceData? = null,
    var amcPriceDataList: List<AMCPriceDataListObj>? = null,
    var amcPurchaseResponseData: AMCPurchaseResponseData? = null,
    var serviceTypeList: List<ServiceTypesData>? = null,
    var symptomsList: List<ActiveSymptomsData>? = null,
    var troubleshootList: List<ActiveTroubleshootData>? = null,
    var faqList: List<FaqData>? = null,
    var stateList: List<StateData>? = null,
    var transactionResponse: TransactionResponse? = null,
    var submtMyProduct: CommonResponse? = null,
    var submitServiceAMC: CommonResponse? = null,
    var submitUserFeedback: CommonResponse? = null,
    var submitUserContactRequest: CommonResponse? = null,
    var submitServiceRequest: CommonResponse? = null,
    var submitProductEnquiryRes: SubmitProductEnquiryResponse? = null,
    var submitProductEnquiryMoreInfoResponse: SubmitProductEnquiryResponse? = null,
    var feedbackQues: List<FeedbackQuesData>? = null,
    var contactUsDetailsResponse: ContactUsDetails? = null,
    var customerProfileResponse: ValidateBySocialResponse? = null,
    var updateProfileResponse: CommonResponse? = null,
    var logoutResponse: CommonResponse? = null,
    var submitMyProductFields: SubmitMyProductFields = SubmitMyProductFields()
) : Parcelable {
    // Form values for adding a product. All fields are nullable with null defaults, so a fresh
    // instance fails validate until the five required fields are filled.
    data class SubmitMyProductFields(
        var categoryName: String? = null,
        var categoryCode: String? = null,
        var modelCode: String? = null,
        var serialNo: String? = null,
        var purchaseDate: String? = null,
        var img1: String? = null,
        var img2: String? = null
    ) : Parcelable {
        /**
         * Returns a user-facing message rather than a boolean. A pass is reported as the "None"
         * text, not as null or an empty string.
         */
        fun validate(): String {
            // isNullOrEmpty only rejects null and "", so a value of "   " counts as filled. img1
            // and img2 are not checked, so a product can pass with no images. Example:
            // categoryName "TV" with serialNo null returns the all-fields message.
            if (categoryName.isNullOrEmpty() || categoryCode.isNullOrEmpty() ||
                modelCode.isNullOrEmpty() || serialNo.isNullOrEmpty() ||
                purchaseDate.isNullOrEmpty()
            ) {
                return SubmitMyProductMessage.getAllFieldsRequiredMessage()
            }
            return SubmitMyProductMessage.getNoneMessage()
        }

        /**
         * Holds the fixed texts validate can return. They sit in a companion object so they are
         * reached through the class name, without an instance.
         */
        class SubmitMyProductMessage {
            companion object {
                fun getAllFieldsRequiredMessage(): String = "All fields are required."
                fun getNoneMessage(): String = "None"
            }
        }

        /**
         * Reports 0, meaning no special content flags are declared for this object.
         */
        override fun describeContents() = 0

        /**
         * The seven strings are written in declaration order with no presence markers.
         * Parcel.writeString accepts null and readString gives it back as null, so nullable
         * strings need no extra flag here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryName)
            parcel.writeString(categoryCode)
            parcel.writeString(modelCode)
            parcel.writeString(serialNo)
            parcel.writeString(purchaseDate)
            parcel.writeString(img1)
            parcel.writeString(img2)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitMyProductFields> = object : Parcelable.Creator<SubmitMyProductFields> {
                override fun createFromParcel(parcel: Parcel): SubmitMyProductFields {
                    // The reads must follow the exact order of writeToParcel above. The named
                    // arguments only map each value to a property; they do not fix the read order.
                    return SubmitMyProductFields(
                        categoryName = parcel.readString(),
                        categoryCode = parcel.readString(),
                        modelCode = parcel.readString(),
                        serialNo = parcel.readString(),
                        purchaseDate = parcel.readString(),
                        img1 = parcel.readString(),
                        img2 = parcel.readString()
                    )
                }

                // Required by Parcelable.Creator so typed arrays of this class can be allocated;
                // the slots start as null.
                override fun newArray(size: Int): Array<SubmitMyProductFields?> = arrayOfNulls(size)
            }
        }
    }

    // Reports 0, meaning no special content flags are declared at this level.
    override fun describeContents(): Int = 0

    // Every nullable entry is preceded by a 1/0 presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is first copied into a local val because a var property cannot be
        // smart-cast to non-null. The copy also gives one consistent value for the null check, the
        // size and the loop.
        val trackServices = trackServiceList
        if (trackServices != null) {
            // Example: null writes a single 0. An empty list writes 1, 0. A two-item list writes
            // 1, 2, then the bytes of each item from that item's own writeToParcel.
            parcel.writeInt(1)
            parcel.writeInt(trackServices.size)
            // Each item writes itself. The matching CREATOR read must consume exactly the bytes
            // written here, or every later field in the parcel is misread.
            for (item in trackServices) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val productCategories = productCategoryList
        if (productCategories != null) {
            parcel.writeInt(1)
            parcel.writeInt(productCategories.size)
            for (item in productCategories) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val productSubCategories = productSubCategoryList
        if (productSubCategories != null) {
            parcel.writeInt(1)
            parcel.writeInt(productSubCategories.size)
            for (item in productSubCategories) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val productModels = productModelList
        if (productModels != null) {
            parcel.writeInt(1)
            parcel.writeInt(productModels.size)
            for (item in productModels) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val warrantyStatuses = warrantyStatusList
        if (warrantyStatuses != null) {
            parcel.writeInt(1)
            parcel.writeInt(warrantyStatuses.size)
            for (item in warrantyStatuses) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val warrantyExtensions = warrantyExtensionList
        if (warrantyExtensions != null) {
            parcel.writeInt(1)
            parcel.writeInt(warrantyExtensions.size)
            for (item in warrantyExtensions) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Single objects use the same 1/0 marker as lists but have no size before the object's own
        // bytes.
        val priceData = amcPriceData
        if (priceData != null) {
            parcel.writeInt(1)
            priceData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Same type as amcPriceData, so only its position in the parcel tells the two apart.
        // Swapping either the writes or the reads silently exchanges the values rather than
        // failing.
        val priceDataWithoutChain = amcPriceDataWithoutChain
        if (priceDataWithoutChain != null) {
            parcel.writeInt(1)
            priceDataWithoutChain.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Items of this list are rebuilt through kotlinx.parcelize's parcelableCreator rather than
        // a CREATOR field, but the write side still calls each item's writeToParcel.
        val priceDataList = amcPriceDataList
        if (priceDataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(priceDataList.size)
            for (item in priceDataList) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val purchaseResponseData = amcPurchaseResponseData
        if (purchaseResponseData != null) {
            parcel.writeInt(1)
            purchaseResponseData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val serviceTypes = serviceTypeList
        if (serviceTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypes.size)
            for (item in serviceTypes) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val symptoms = symptomsList
        if (symptoms != null) {
            parcel.writeInt(1)
            parcel.writeInt(symptoms.size)
            for (item in symptoms) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val troubleshoots = troubleshootList
        if (troubleshoots != null) {
            parcel.writeInt(1)
            parcel.writeInt(troubleshoots.size)
            for (item in troubleshoots) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val faqs = faqList
        if (faqs != null) {
            parcel.writeInt(1)
            parcel.writeInt(faqs.size)
            for (item in faqs) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val states = stateList
        if (states != null) {
            parcel.writeInt(1)
            parcel.writeInt(states.size)
            for (item in states) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val transaction = transactionResponse
        if (transaction != null) {
            parcel.writeInt(1)
            transaction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // This is the first of seven CommonResponse properties written in sequence. The others are
        // submitServiceAMC, submitUserFeedback, submitUserContactRequest, submitServiceRequest,
        // updateProfileResponse and logoutResponse. Because the type is the same, reordering any
        // of them on one side only would hand values to the wrong property with no error.
        val myProductResponse = submtMyProduct
        if (myProductResponse != null) {
            parcel.writeInt(1)
            myProductResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val serviceAmcResponse = submitServiceAMC
        if (serviceAmcResponse != null) {
            parcel.writeInt(1)
            serviceAmcResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val userFeedbackResponse = submitUserFeedback
        if (userFeedbackResponse != null) {
            parcel.writeInt(1)
            userFeedbackResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val userContactResponse = submitUserContactRequest
        if (userContactResponse != null) {
            parcel.writeInt(1)
            userContactResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val serviceRequestResponse = submitServiceRequest
        if (serviceRequestResponse != null) {
            parcel.writeInt(1)
            serviceRequestResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The two enquiry responses share SubmitProductEnquiryResponse, so, as with the
        // CommonResponse fields, their relative order must match between write and read.
        val enquiryResponse = submitProductEnquiryRes
        if (enquiryResponse != null) {
            parcel.writeInt(1)
            enquiryResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val enquiryMoreInfoResponse = submitProductEnquiryMoreInfoResponse
        if (enquiryMoreInfoResponse != null) {
            parcel.writeInt(1)
            enquiryMoreInfoResponse.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Feedback questions sit between the enquiry responses and the contact details. That
        // position is mirrored exactly in createFromParcel.
        val feedbackQuestions = feedbackQues
        if (feedbackQuestions != null) {
            parcel.writeInt(1)
            parcel.writeInt(feedbackQuestions.size)
            for (item in feedbackQuestions) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val contactUsDetails = contactUsDetailsResponse
        if (contactUsDetails != null) {
            parcel.writeInt(1)
            contactUsDetails.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Read back with parcelableCreator in createFromParcel, not a CREATOR field; the written
        // format is whatever this object's writeToParcel produces.
        val customerProfile = customerProfileResponse
        if (customerProfile != null) {
            parcel.writeInt(1)
            customerProfile.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val updateProfile = updateProfileResponse
        if (updateProfile != null) {
            parcel.writeInt(1)
            updateProfile.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val logout = logoutResponse
        if (logout != null) {
            parcel.writeInt(1)
            logout.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Written last and without a marker because the property is non-nullable. The reader
        // therefore calls SubmitMyProductFields.CREATOR unconditionally at the end.
        submitMyProductFields.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductViewState> = object : Parcelable.Creator<ProductViewState> {
            override fun createFromParcel(parcel: Parcel): ProductViewState {
                // Any non-zero marker counts as present, although the writer only ever emits 1. A
                // 0 yields null without reading a size, which keeps null distinct from an empty
                // list (marker 1, size 0).
                val trackServices = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The ArrayList is created with the read size as its capacity so the repeat
                    // loop fills it without regrowing.
                    val list = ArrayList<TrackServiceModelData>(size)
                    // Each createFromParcel call advances the parcel past one item. Exactly size
                    // items are read so the cursor lands on the next marker.
                    repeat(size) { list.add(TrackServiceModelData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val productCategories = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ProductCategoryData>(size)
                    repeat(size) { list.add(ProductCategoryData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val productSubCategories = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ProductSubCategoryData>(size)
                    repeat(size) { list.add(ProductSubCategoryData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val productModels = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ModelData>(size)
                    repeat(size) { list.add(ModelData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val warrantyStatuses = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<WarrantyStatusData>(size)
                    repeat(size) { list.add(WarrantyStatusData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val warrantyExtensions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<WarrantyExtensionsData>(size)
                    repeat(size) { list.add(WarrantyExtensionsData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                // Read in the same adjacent order as written. The first object becomes
                // amcPriceData and the second amcPriceDataWithoutChain.
                val priceData = if (parcel.readInt() != 0) AMCPriceData.CREATOR.createFromParcel(parcel) else null
                val priceDataWithoutChain = if (parcel.readInt() != 0) AMCPriceData.CREATOR.createFromParcel(parcel) else null
                val priceDataList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<AMCPriceDataListObj>(size)
                    // parcelableCreator looks up the Parcelable.Creator for AMCPriceDataListObj;
                    // it is resolved inside the loop, once per item.
                    repeat(size) { list.add(parcelableCreator<AMCPriceDataListObj>().createFromParcel(parcel)) }
                    list
                } else null
                val purchaseResponseData = if (parcel.readInt() != 0) AMCPurchaseResponseData.CREATOR.createFromParcel(parcel) else null
                val serviceTypes = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ServiceTypesData>(size)
                    repeat(size) { list.add(ServiceTypesData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val symptoms = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ActiveSymptomsData>(size)
                    repeat(size) { list.add(ActiveSymptomsData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val troubleshoots = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<ActiveTroubleshootData>(size)
                    repeat(size) { list.add(ActiveTroubleshootData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val faqs = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<FaqData>(size)
                    repeat(size) { list.add(FaqData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val states = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<StateData>(size)
                    repeat(size) { list.add(StateData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                // The following run of single objects mirrors the writer's sequence: the
                // transaction, then five CommonResponse values, then the two enquiry responses.
                val transaction = if (parcel.readInt() != 0) TransactionResponse.CREATOR.createFromParcel(parcel) else null
                // The five CommonResponse values read here map, in order, to submtMyProduct,
                // submitServiceAMC, submitUserFeedback, submitUserContactRequest and
                // submitServiceRequest.
                val myProductResponse = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val serviceAmcResponse = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val userFeedbackResponse = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val userContactResponse = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val serviceRequestResponse = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val enquiryResponse = if (parcel.readInt() != 0) SubmitProductEnquiryResponse.CREATOR.createFromParcel(parcel) else null
                val enquiryMoreInfoResponse = if (parcel.readInt() != 0) SubmitProductEnquiryResponse.CREATOR.createFromParcel(parcel) else null
                val feedbackQuestions = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<FeedbackQuesData>(size)
                    repeat(size) { list.add(FeedbackQuesData.CREATOR.createFromParcel(parcel)) }
                    list
                } else null
                val contactUsDetails = if (parcel.readInt() != 0) ContactUsDetails.CREATOR.createFromParcel(parcel) else null
                // Uses parcelableCreator for ValidateBySocialResponse, matching how the profile
                // response is restored.
                val customerProfile = if (parcel.readInt() != 0) parcelableCreator<ValidateBySocialResponse>().createFromParcel(parcel) else null
                // The last two CommonResponse values map to updateProfileResponse and then
                // logoutResponse.
                val updateProfile = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                val logout = if (parcel.readInt() != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null
                // No marker is read because the writer always emits this object. The returned
                // instance is a new one, never null.
                val myProductFields = SubmitMyProductFields.CREATOR.createFromParcel(parcel)
                // Every local is passed by name, so the mapping from value to property is explicit
                // here. Correctness of the values still rests on the reads above.
                return ProductViewState(
                    trackServiceList = trackServices,
                    productCategoryList = productCategories,
                    productSubCategoryList = productSubCategories,
                    productModelList = productModels,
                    warrantyStatusList = warrantyStatuses,
                    warrantyExtensionList = warrantyExtensions,
                    amcPriceData = priceData,
                    amcPriceDataWithoutChain = priceDataWithoutChain,
                    amcPriceDataList = priceDataList,
                    amcPurchaseResponseData = purchaseResponseData,
                    serviceTypeList = serviceTypes,
                    symptomsList = symptoms,
                    troubleshootList = troubleshoots,
                    faqList = faqs,
                    stateList = states,
                    transactionResponse = transaction,
                    submtMyProduct = myProductResponse,
                    submitServiceAMC = serviceAmcResponse,
                    submitUserFeedback = userFeedbackResponse,
                    submitUserContactRequest = userContactResponse,
                    submitServiceRequest = serviceRequestResponse,
                    submitProductEnquiryRes = enquiryResponse,
                    submitProductEnquiryMoreInfoResponse = enquiryMoreInfoResponse,
                    feedbackQues = feedbackQuestions,
                    contactUsDetailsResponse = contactUsDetails,
                    customerProfileResponse = customerProfile,
                    updateProfileResponse = updateProfile,
                    logoutResponse = logout,
                    submitMyProductFields = myProductFields
                )
            }

            // Allocates a typed array of nulls for callers that need ProductViewState arrays.
            override fun newArray(size: Int): Array<ProductViewState?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Form values for a product enquiry. This class is not stored in ProductViewState. validate
    // checks only the three display names, so the codes, moreInformation and isCallback may all be
    // null when it passes.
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
        /**
         * Returns the all-fields message if any of the three names is null or "", otherwise the
         * "None" text.
         */
        fun validate(): String {
            if (productCategoryName.isNullOrEmpty() || productSubCategoryName.isNullOrEmpty() || stateName.isNullOrEmpty()) {
                return SubmitProductEnquiryMessage.getAllFieldsRequiredMessage()
            }
            return SubmitProductEnquiryMessage.getNoneMessage()
        }

        class SubmitProductEnquiryMessage {
            companion object {
                fun getAllFieldsRequiredMessage(): String = "All fields are required."

                fun getNoneMessage(): String {
                    return "None"
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The seven strings go in declaration order, followed by the nullable Boolean, which gets
         * its own presence marker.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productCategoryCode)
            parcel.writeString(productCategoryName)
            parcel.writeString(productSubCategoryCode)
            parcel.writeString(productSubCategoryName)
            parcel.writeString(stateCode)
            parcel.writeString(stateName)
            parcel.writeString(moreInformation)
            // Example: true writes 1, 1; false writes 1, 0; null writes a single 0. That keeps
            // false distinct from null after a round trip.
            val callback = isCallback
            if (callback != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (callback) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubmitProductEnquiryFields> {
                override fun createFromParcel(parcel: Parcel): SubmitProductEnquiryFields {
                    // Arguments are positional, so the seven reads fill the constructor parameters
                    // in declaration order. The last argument reads the marker and, only if it is
                    // non-zero, reads the Boolean value.
                    return SubmitProductEnquiryFields(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int): Array<SubmitProductEnquiryFields?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Form values for a service request, mixing nullable Int ids with nullable strings. Only the
    // name and text fields take part in validate; the ids and product details are carried but
    // never checked.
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
         * Checks run in a fixed order. Missing required fields are reported before the
         * symptom-remarks rule is considered, so only one message is returned at a time.
         */
        fun validate(): String {
            // All five listed fields must be non-null and non-empty. symptomDescription is not
            // required here; it is only required by the OTHER rule below.
            if (serviceTypeName.isNullOrEmpty() || symptomName.isNullOrEmpty() ||
                warrantyStatusName.isNullOrEmpty() || prefferVisitDate.isNullOrEmpty() ||
                requestDescription.isNullOrEmpty()) {
                return SubmitServiceRequestMessage.getAllFieldsRequiredMessage()
            }
            // An "OTHER" symptom needs a written description.
            if (symptomName.equals("OTHER", ignoreCase = true) &&
                symptomDescription.isNullOrBlank()) {
                // Example: symptomName "other" with symptomDescription "  " returns this message,
                // because the comparison ignores case and isNullOrBlank treats whitespace as
                // blank. With "Other" and "screen cracked" validation passes.
                return SubmitServiceRequestMessage.getSymptomRemarksRequiredMessage()
            }
            // Reached only when every required field is filled and the OTHER rule is satisfied.
            return SubmitServiceRequestMessage.getNoneMessage()
        }

        /**
         * Fixed texts for validate, reached through the companion without an instance.
         */
        class SubmitServiceRequestMessage {
            companion object {
                fun getAllFieldsRequiredMessage(): String = "All fields are required."
                fun getSymptomRemarksRequiredMessage(): String = "Please Enter Symptoms Remarks."
                fun getNoneMessage(): String = "None"
            }
        }

        override fun describeContents() = 0

        /**
         * Each nullable Int gets a presence marker before its value, while strings rely on
         * writeString's null handling. Example: serviceTypeId 5 writes 1, 5; null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val typeId = serviceTypeId
            if (typeId != null) {
                parcel.writeInt(1)
                parcel.writeInt(typeId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(serviceTypeName)
            val symptom = symptomId
            if (symptom != null) {
                parcel.writeInt(1)
                parcel.writeInt(symptom)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(symptomDescription)
            parcel.writeString(symptomName)
            val warrantyId = warrantyStatusId
            if (warrantyId != null) {
                parcel.writeInt(1)
                parcel.writeInt(warrantyId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(warrantyStatusName)
            val productReffId = myProductReffId
            if (productReffId != null) {
                parcel.writeInt(1)
                parcel.writeInt(productReffId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(productCategoryCode)
            parcel.writeString(productCategoryName)
            parcel.writeString(productModel)
            parcel.writeString(serialNo)
            parcel.writeString(purchaseDate)
            parcel.writeString(prefferVisitDate)
            parcel.writeString(requestDescription)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitServiceRequestFields> = object : Parcelable.Creator<SubmitServiceRequestFields> {
                override fun createFromParcel(parcel: Parcel): SubmitServiceRequestFields {
                    // Reads alternate between marker-guarded Ints and plain strings in the same
                    // sequence as writeToParcel. The value Int is only read when its marker is
                    // non-zero, so a null id consumes a single int.
                    return SubmitServiceRequestFields(
                        serviceTypeId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        serviceTypeName = parcel.readString(),
                        symptomId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        symptomDescription = parcel.readString(),
                        symptomName = parcel.readString(),
                        warrantyStatusId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        warrantyStatusName = parcel.readString(),
                        myProductReffId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        productCategoryCode = parcel.readString(),
                        productCategoryName = parcel.readString(),
                        productModel = parcel.readString(),
                        serialNo = parcel.readString(),
                        purchaseDate = parcel.readString(),
                        prefferVisitDate = parcel.readString(),
                        requestDescription = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SubmitServiceRequestFields?> = arrayOfNulls(size)
            }
        }
    }

    // Holds the contact or escalation text. The property has no default, so every construction
    // must pass a value, even if that value is null.
    data class SubmitUserContactFields(
        var escalationMessage: String?
    ) : Parcelable {
        /**
         * Null or "" returns the escalation message; whitespace-only text passes.
         */
        fun validate(): String {
            if (escalationMessage.isNullOrEmpty()) {
                return SubmitUserContactMessage.getEscalationRequiredMessage()
            }
            return SubmitUserContactMessage.getNoneMessage()
        }

        class SubmitUserContactMessage {
            companion object {
                fun getEscalationRequiredMessage(): String = "Please enter escalation message"
                fun getNoneMessage(): String = "None"
            }
        }

        override fun describeContents() = 0

        /**
         * A single string is written, so the parcel form is just the message or null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(escalationMessage)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubmitUserContactFields> {
                // Reads back the one string written by writeToParcel.
                override fun createFromParcel(parcel: Parcel) = SubmitUserContactFields(
                    escalationMessage = parcel.readString()
                )

                override fun newArray(size: Int): Array<SubmitUserContactFields?> = arrayOfNulls(size)
            }
        }
    }

    // Form values for an AMC purchase. Unlike the other forms, none of its constructor parameters
    // has a default, so all twelve must be supplied.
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
        /**
         * Only the two warranty names are required. Ids, product details and user fields may be
         * null and still pass.
         */
        fun validate(): String {
            if (warrantyExtensionName.isNullOrEmpty() || warrantyStatusName.isNullOrEmpty()) {
                return SubmitServiceAMMessage.getAllFieldsRequiredMessage()
            }
            return SubmitServiceAMMessage.getNoneMessage()
        }

        class SubmitServiceAMMessage {
            companion object {
                fun getAllFieldsRequiredMessage(): String = "All fields are required."
                fun getNoneMessage(): String = "None"
            }
        }

        override fun describeContents() = 0

        /**
         * Three nullable Ints use presence markers: the product reference, the warranty extension
         * id and the warranty status id. The nine strings are written directly. Interleaving
         * follows the constructor order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val productReffId = myProductReffId
            if (productReffId != null) {
                parcel.writeInt(1)
                parcel.writeInt(productReffId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(productCategoryCode)
            parcel.writeString(productCategoryName)
            parcel.writeString(productModel)
            parcel.writeString(purchaseDate)
            parcel.writeString(serialNo)
            parcel.writeString(userId)
            parcel.writeString(userRole)
            val extensionId = warrantyExtensionId
            if (extensionId != null) {
                parcel.writeInt(1)
                parcel.writeInt(extensionId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(warrantyExtensionName)
            val statusId = warrantyStatusId
            if (statusId != null) {
                parcel.writeInt(1)
                parcel.writeInt(statusId)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(warrantyStatusName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubmitServiceAMFields> = object : Parcelable.Creator<SubmitServiceAMFields> {
                override fun createFromParcel(parcel: Parcel): SubmitServiceAMFields {
                    // Mirrors the writer: marker plus Int for myProductReffId, seven strings,
                    // marker plus Int and a string for the extension, then marker plus Int and a
                    // string for the status.
                    return SubmitServiceAMFields(
                        myProductReffId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        productCategoryCode = parcel.readString(),
                        productCategoryName = parcel.readString(),
                        productModel = parcel.readString(),
                        purchaseDate = parcel.readString(),
                        serialNo = parcel.readString(),
                        userId = parcel.readString(),
                        userRole = parcel.readString(),
                        warrantyExtensionId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        warrantyExtensionName = parcel.readString(),
                        warrantyStatusId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        warrantyStatusName = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SubmitServiceAMFields?> = arrayOfNulls(size)
            }
        }
    }

    // Wraps the answers to the feedback questions. The list itself is non-nullable, while each
    // ServiceFeedback's answer is checked individually.
    data class SubmitFeedbackFields(
        var list: List<ServiceFeedback>
    ) : Parcelable {
        /**
         * An empty list reports the all-fields message before any answers are inspected, so an
         * empty submission never reaches the per-answer check.
         */
        fun validate(): String {
            if (list.isEmpty()) {
                return SubmitFeedbackMessage.getAllFieldsRequiredMessage()
            }

            // Stops at the first entry whose answer is null or "". Example: three entries with the
            // second unanswered return the must-answer message without looking at the third.
            for (feedback in list) {
                if (feedback.answer.isNullOrEmpty()) {
                    return SubmitFeedbackMessage.getMustAnswerAllMessage()
                }
            }
            return SubmitFeedbackMessage.getNoneMessage()
        }

        class SubmitFeedbackMessage {
            companion object {
                fun getMustAnswerAllMessage(): String = "Must answer all questions!!"
                fun getAllFieldsRequiredMessage(): String = "All fields are required!!"
                fun getNoneMessage(): String {
                    return "None"
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The list is non-nullable, so no presence marker is written: just the count, then each
         * feedback's own bytes. An empty list writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(list.size)
            for (feedback in list) {
                feedback.writeToParcel(parcel, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SubmitFeedbackFields> {
                override fun createFromParcel(parcel: Parcel): SubmitFeedbackFields {
                    // The count is read first and drives exactly that many ServiceFeedback reads.
                    // A count of 0 yields an empty, non-null list.
                    val feedbacksSize = parcel.readInt()
                    val feedbacksList = ArrayList<ServiceFeedback>(feedbacksSize)
                    for (i in 0 until feedbacksSize) {
                        val feedback = ServiceFeedback.CREATOR.createFromParcel(parcel)
                        feedbacksList.add(feedback)
                    }
                    return SubmitFeedbackFields(list = feedbacksList)
                }

                // Allocates a typed array of nulls for SubmitFeedbackFields.
                override fun newArray(size: Int): Array<SubmitFeedbackFields?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}

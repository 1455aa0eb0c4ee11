/*
 * Exposes the home-screen operations as methods that each return a LiveData of
 * DataState<HomeViewState>, so a caller observes one stream per request. Form-based calls (change
 * password, product enquiry, product submission, AMC and service requests, user contact) first run
 * a HomeViewState fields object's validate(), and any failure returns a local error stream without
 * building a request. Passing calls become NetworkBoundResource objects. Three are anonymous
 * subclasses written here and register their coroutine Job with BaseRepository through addJob. The
 * rest are resource classes that receive this repository as their first argument. Connectivity is
 * read from SessionManager once, when each method is called.
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import app.events.HomeViewState
import com.google.gson.Gson
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.BaseRepository
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.state.State
import com.telbenor.serviceindia.repo.model.request.changepassword.ChangePasswordRequest
import com.telbenor.serviceindia.repo.model.request.changepassword.ChangePasswordRequestData
import com.telbenor.serviceindia.repo.model.request.trackService.CancelTrackServiceRequestData
import com.telbenor.serviceindia.repo.model.request.trackService.CancelTrackServiceRequestModel
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job

/**
 * Open, so it can be subclassed. The four constructor values are public vals, so anything holding
 * the repository can read them, including the resource classes it is passed to.
 */
open class HomeRepository(
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : BaseRepository("HomeRepository") {

    /**
     * Log tag for the Log.d calls below; internal, so other code in the same module can read it.
     */
    internal val TAG = "AppDebug"

    /**
     * Builds a stream that never touches the network. Creating the object does nothing; the error
     * is produced only once an observer makes it active.
     */
    private fun returnErrorResponse(message: String, type: ResponseType): LiveData<DataState<HomeViewState>>{
        Log.d(TAG, "returnErrorResponse: $message")
        return object : LiveData<DataState<HomeViewState>>(){
            override fun onActive() {
                super.onActive()
                // Because the value is set in onActive, which LiveData runs on the main thread, it
                // is pushed again each time the active observer count goes from zero to one. The
                // tag is null here, unlike the tagged messages of the cancel flow.
                value = DataState.error(
                    response = ResponseMessage(
                        message = message,
                        responseType =  type,
                            tag = null
                    )
                )
            }
        }
    }

    /**
     * Serializes the whole User with a fresh Gson instance and stores the JSON under the
     * previous_auth_user key, replacing any earlier entry.
     */
    internal fun saveAuthenticatedUserToPrefs(user: User){
        val jsonVal = Gson().toJson(user)
        sharedPrefsEditor.putString("previous_auth_user", jsonVal)
        // apply() commits asynchronously and reports no result. The editor is the shared one from
        // the constructor, so any other edits pending on it are committed at the same time.
        sharedPrefsEditor.apply()
    }

    /**
     * User is nullable at the type level, but createCall dereferences it with !!. A null user or
     * null userId, or a userId that toInt() cannot parse, throws when the request is built rather
     * than producing an error state.
     */
    fun attemptChangePassword(
        user: User?,
        oldPassword : String,
        newPassword : String,
        confirmPassword : String
    ) : LiveData<DataState<HomeViewState>>{

        // Check for correct values
        val validationMessage = HomeViewState.ChangePasswordFields(
            cp_old_password = oldPassword,
            cp_new_password = newPassword,
            cp_confirm_password = confirmPassword
        ).validate()
        // validate() returns a message string. Anything other than the none() value means a field
        // failed, and the method stops here before any network work.
        if(validationMessage != HomeViewState.ChangePasswordFields.ChangePasswordMessages.none()){
            // Validation failures reach the caller as a Dialog-type ResponseMessage through the
            // local stream.
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // Connectivity is sampled once, here. Every method in this class passes the same three
        // booleans that follow: true, true, false.
        return object : NetworkBoundResource<CommonResponse, Any?,
                HomeViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ){
            /**
             * No cache step: nothing is written locally until the server confirms the change.
             */
            override suspend fun createCacheRequestAndReturn() {
                // Nothing to cache
            }

            /**
             * The request is assembled only when the resource asks for the call, using the three
             * password strings captured from the outer method exactly as entered.
             */
            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The IDs come from the user object, not from the form: userId is converted with
                // toInt() and userRole takes the user's authority.
                var changePasswordData = ChangePasswordRequestData(
                    confirmPassword = confirmPassword,
                    newPassword = newPassword,
                    oldPassword = oldPassword,
                    userId = user!!.userId!!.toInt(),
                    userRole = user!!.authority
                )
                // The outgoing envelope's message is empty and its messageCode is zero. The
                // reply's body uses its own message and messageCode fields to report the outcome.
                val changePasswordRequest = ChangePasswordRequest(
                    data = changePasswordData,
                    message = "",
                    messageCode = 0
                )
                // Returns the API's LiveData as is. No bearer token is passed, unlike the cancel
                // request further down.
                return api.changePassword(changePasswordRequest)
            }

            /**
             * A successful response still has to be checked: the body's messageCode decides
             * whether the change counts.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // If the change password was successful, update the local password
                // 302, 202 and 201 mean success
                when (response.body.messageCode) {
                    // Only a listed code updates the local copy, so a rejected change leaves the
                    // saved password untouched. For example, messageCode 201 saves, while 200
                    // falls to the else branch.
                    302, 202, 201 -> {
                        // Save to sharedPrefsEditor
                        user!!.password = newPassword
                        // The caller's User object is changed in place before it is saved, so any
                        // other holder of that same object sees the new password too.
                        saveAuthenticatedUserToPrefs(user)
                        // The completed state carries the raw response body in
                        // changePasswordResponse.
                        onCompleteJob(
                            DataState.errorWithData(
                                data = HomeViewState(changePasswordResponse = response.body))
                        )
                    }

                    else -> {
                        // Server-side rejections pass the body's own message with the flags false
                        // and true and an empty tag. The cancel flow passes the flags the other
                        // way round, with a tag.
                        onErrorReturn(response.body.message,false, true, "" )
                    }
                }
            }

            /**
             * Returns NullLiveData.empty(), as no cached HomeViewState exists for this call.
             */
            override fun loadFromCache(): LiveData<HomeViewState> {
                return NullLiveData.empty()
            }

            /**
             * The cache type is Any? and nothing is stored, so this stays empty.
             */
            override suspend fun updateLocalDb(item: Any?) {

            }

            /**
             * Registers the job under this method's name. The other two anonymous resources use
             * their own method names as keys.
             */
            override fun setJob(job: Job) {
                addJob("attemptChangePassword", job)
            }

        }.asLiveData()
    }

    /**
     * Every argument is nullable and is forwarded unchecked; no validation runs before this
     * request.
     */
    fun attemptCheckServiceRequest(userId : String?, accessToken : String?, productId: Int?, categoryCode: String?, categoryName: String?, modeNumberStr: String?,
                                   serialNumberStr: String?) : LiveData<DataState<HomeViewState>> {
        // The arguments are positional, so they must follow the resource constructor's order. That
        // order puts userId after serialNumberStr, not first as in this method's signature.
        return CheckServiceRequestResource(
            this@HomeRepository,
            accessToken,
            productId,
            categoryCode,
            categoryName,
            modeNumberStr,
            serialNumberStr,
            userId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ).asLiveData()
    }

    /**
     * Needs only a non-null access token.
     */
    fun attemptContactUsData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        // Named and positional arguments are mixed here and in the calls below. Kotlin accepts
        // this only while each named argument sits at its declared position, so reordering a
        // resource constructor breaks these calls.
        return ContactUsDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Forwards productReffId, userId and the nullable token without any local checks.
     */
    fun attemptDeleteProduct(userId: String, accessToken: String?, productReffId : String) : LiveData<DataState<HomeViewState>>{
        return DeleteProductResource(this@HomeRepository,
            productReffId = productReffId,
            userId = userId,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * isLiked is a String, not a Boolean, and is forwarded as given along with module and remarks.
     */
    fun attemptFeedbackImpression(accessToken: String, userId: String, module: String, isLiked : String, remarks : String) : LiveData<DataState<HomeViewState>>{
        return FeedbackImpressionResource(this@HomeRepository,
            accessToken = accessToken,
            isLiked = isLiked,
            module = module,
            userId = userId,
            remarks = remarks,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * accessToken is nullable here, unlike the contact-us and product-category calls, which
     * require a non-null token.
     */
    fun attemptFeedbackQuesData(accessToken: String?) : LiveData<DataState<HomeViewState>>{
        return FeedbackQuesDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Takes only userId; no access token is passed to this resource.
     */
    fun attemptFetCustomerProfileData(userId: String) : LiveData<DataState<HomeViewState>>{
        return CustomerProfileResource(this@HomeRepository,
            userId = userId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Notification list and notification count take the same arguments but are separate requests,
     * each with its own connectivity snapshot.
     */
    fun attemptGetNotification(userId: String, accessToken: String?) : LiveData<DataState<HomeViewState>>{
        return NotificationResource(this@HomeRepository,
            accessToken = accessToken,
            userId = userId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Shares its arguments with attemptGetNotification; calling both starts two independent
     * resources.
     */
    fun attemptGetNotificationCount(userId: String, accessToken: String?) : LiveData<DataState<HomeViewState>>{
        return NotificationCountResource(this@HomeRepository,
            accessToken = accessToken,
            userId = userId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Only the access token is forwarded.
     */
    fun attemptGetProductCategoryData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        return GetProductCategoryDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Passes the whole nullable User rather than a separate ID and token; nothing here rejects a
     * null user.
     */
    fun attemptGetProductListData(user: User?) : LiveData<DataState<HomeViewState>>{
        return ProductListResource(this@HomeRepository,
            user = user,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * categoryCode selects which models are requested, alongside the token.
     */
    fun attemptGetProductModelData(accessToken : String, categoryCode : String) : LiveData<DataState<HomeViewState>>{
        return GetProductModelDataResource(this@HomeRepository,
            accessToken = accessToken,
            categoryCode = categoryCode,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * categoryName is forwarded together with categoryCode; neither is checked here.
     */
    fun attemptGetProductSubCategoryData(accessToken: String, categoryCode : String, categoryName : String) : LiveData<DataState<HomeViewState>>{
        return GetProductSubCategoryDataResource(this@HomeRepository,
            accessToken = accessToken,
            categoryCode = categoryCode,
            categoryName = categoryName,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Both userId and accessToken may be null and go to the resource unchanged.
     */
    fun attemptGetReferCode(userId: String?, accessToken: String?) : LiveData<DataState<HomeViewState>>{
        return ReferCodeResource(this@HomeRepository,
            accessToken = accessToken,
            userId = userId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Token-only request, like the other master-data calls.
     */
    fun attemptGetServiceTypeData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        return AttemptGetServiceTypeDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * No token or user is sent for this request.
     */
    fun attemptGetStateData() : LiveData<DataState<HomeViewState>>{

        return object : NetworkBoundResource<State, Any?,
                HomeViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ){
            override suspend fun createCacheRequestAndReturn() {
                // Nothing to cache
            }

            override fun createCall(): LiveData<GenericApiResponse<State>> {
                // getAllStates() takes no arguments, so every call asks for the full list.
                return api.getAllStates()
            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<State>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // 302, 202 and 201 mean success
                when(response.body.messageCode){
                    // On a listed code, whatever the body's data holds becomes stateList. For
                    // example, a reply with messageCode 202 completes with its data even when that
                    // list is empty.
                    302, 202, 201 -> {
                        onCompleteJob(
                            DataState.errorWithData(
                                data = HomeViewState(
                                    stateList = response.body.data))
                        )
                    }

                    else -> {
                        // Other codes surface the server's message; there is no cache to fall back
                        // on.
                        onErrorReturn(response.body.message,false, true, "" )
                    }
                }
            }

            /**
             * No cached state list exists, so an empty LiveData is returned.
             */
            override fun loadFromCache(): LiveData<HomeViewState> {
                return NullLiveData.empty()
            }

            /**
             * Nothing is persisted from the state list.
             */
            override suspend fun updateLocalDb(item: Any?) {

            }

            /**
             * Tracked under attemptGetStateData, so concurrent state fetches share that job key.
             */
            override fun setJob(job: Job) {
                addJob("attemptGetStateData", job)
            }

        }.asLiveData()
    }

    /**
     * Takes the same three arguments as the product sub-category call, but goes to the symptoms
     * resource.
     */
    fun attemptGetSymptomsData(accessToken: String, categoryCode : String, categoryName : String) : LiveData<DataState<HomeViewState>>{
        return AttemptGetSymptomsDataResource(this@HomeRepository,
            accessToken = accessToken,
            categoryCode = categoryCode,
            categoryName = categoryName,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Passes the whole nullable User to the tracking resource.
     */
    fun attemptGetTrackServiceRequestData(user: User?) : LiveData<DataState<HomeViewState>>{
        return AttemptGetTrackServiceRequestDataResource(this@HomeRepository,
            user = user,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Category-filtered troubleshooting; the unfiltered version follows.
     */
    fun attemptGetTroubleshootByCategoryData(accessToken: String, categoryCode : String) : LiveData<DataState<HomeViewState>>{
        return AttemptGetTroubleshootByCategoryDataResource(this@HomeRepository,
            accessToken = accessToken,
            categoryCode = categoryCode,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Token-only request with no category filter.
     */
    fun attemptGetTroubleshootData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        return AttemptGetTroubleshootDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * loginId may be null, while userId and authority may not; all three go to the resource
     * unchanged.
     */
    fun attemptLogout(userId: String, authority: String, loginId: String?) : LiveData<DataState<HomeViewState>>{
        return AttemptLogoutResource(this@HomeRepository,
            userId = userId,
            authority = authority,
            loginId = loginId,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Runs the same validation as attemptProductEnquiryRequest with the same arguments; only the
     * resource class that sends the request differs.
     */
    fun attemptProductEnquiryMoreInfoRequest(user: User?,
                                  productCategoryCode: String?,
                                  productCategoryName: String?,
                                  productCode: String?,
                                  productName: String?,
                                  modeNumber: String?,
                                  serialNumber: String?,
                                  enquiryMessage: String?,
                                  isEmailChecked: Boolean) : LiveData<DataState<HomeViewState>>{
        // The fields object is built positionally, so its constructor order must match this list.
        val validationMessage = HomeViewState.SubmitProductEnquiryFields(
            productCategoryCode,
            productCategoryName,
            productCode,
            productName,
            modeNumber,
            serialNumber,
            enquiryMessage,
            isEmailChecked).validate()
        // Any message other than the none() value ends the call with a dialog error, and no
        // request is made.
        if(validationMessage != HomeViewState.SubmitServiceRequestFields.SubmitServiceRequestMessages.none()){
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // The same nine values, including isEmailChecked, are forwarded positionally after
        // validation passes.
        return AttemptProductEnquiryMoreInfoRequestResource(this@HomeRepository,
            user,
            productCategoryCode,
            productCategoryName,
            productCode,
            productName,
            modeNumber,
            serialNumber,
            enquiryMessage,
            isEmailChecked,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * User is forwarded but takes no part in the validation below.
     */
    fun attemptProductEnquiryRequest(user: User?,
                        productCategoryCode: String?,
                        productCategoryName: String?,
                        productCode: String?,
                        productName: String?,
                        modeNumber: String?,
                        serialNumber: String?,
                        enquiryMessage: String?,
                        isEmailChecked: Boolean) : LiveData<DataState<HomeViewState>>{
        // Built positionally, like the more-info variant above.
        val validationMessage = HomeViewState.SubmitProductEnquiryFields(
            productCategoryCode,
            productCategoryName,
            productCode,
            productName,
            modeNumber,
            serialNumber,
            enquiryMessage,
            isEmailChecked).validate()
        // A failed check returns before ProductEnquiryRequestResource is created.
        if(validationMessage != HomeViewState.SubmitServiceRequestFields.SubmitServiceRequestMessages.none()){
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // Positional order must match ProductEnquiryRequestResource's constructor.
        return ProductEnquiryRequestResource(this@HomeRepository,
            user,
            productCategoryCode,
            productCategoryName,
            productCode,
            productName,
            modeNumber,
            serialNumber,
            enquiryMessage,
            isEmailChecked,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * All values are nullable; SubmitMyProductFields.validate() is the only check before the
     * request.
     */
    fun attemptSubmitProduct(user: User?,
                             brandName: String?,
                             brandCode: String?,
                             productName: String?,
                             productCode: String?,
                             serialNumber: String?,
                             productDateOfPurchase: String?,
                             productInvoice : String?) : LiveData<DataState<HomeViewState>>{
        // The seven values are passed positionally to the fields object.
        val validationMessage = HomeViewState.SubmitMyProductFields(
            brandName, brandCode, productName, productCode, serialNumber, productDateOfPurchase, productInvoice).validate()
        // A non-none() message returns a dialog error immediately.
        if(validationMessage != HomeViewState.SubmitMyProductFields.SubmitMyProductMessages.none()){
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // Named arguments bind each value by the resource's parameter names, so those names, not
        // this method's, decide where each value goes.
        return SubmitProductResource(this@HomeRepository,
            categoryCode = brandCode,
            modelCode = productName,
            img1 = productDateOfPurchase,
            img2 = productInvoice,
            categoryName = brandName,
            serialNo = productCode,
            purchaseDate = serialNumber,
            user = user,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Twelve form values are validated together before the request. The trailing comma after
     * address is allowed by Kotlin.
     */
    fun attemptSubmitServiceAMCRequest(user: User?,
                            productId: Int?,
                            serialNumber: String?,
                            categoryCode: String?,
                            categoryName: String?,
                            modeNumber: String?,
                            invoiceNumber: String?,
                            invoiceDate: String?,
                            
                            warrantyExtensionName: String?,
                            warrantyExtensionId: Int?,
                            preferredVisitDate: String?,
                            preferredVisitTimeId: Int?,
                            address: String?,
                            ) : LiveData<DataState<HomeViewState>>{
        // Positional, so the order must match SubmitServiceAMFields' constructor.
        val validationMessage = HomeViewState.SubmitServiceAMFields(
            productId,
            serialNumber,
            categoryCode,
            categoryName,
            modeNumber,
            invoiceNumber,
            invoiceDate,
            warrantyExtensionName,
            warrantyExtensionId,
            preferredVisitDate,
            preferredVisitTimeId,
            address).validate()
        // Any message other than the none() value stops the call before ServiceAmcRequestResource
        // is built.
        if(validationMessage != HomeViewState.SubmitMyProductFields.SubmitMyProductMessages.none()){
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // The first twelve arguments are positional and must match the resource's order. user is
        // named at its declared position.
        return ServiceAmcRequestResource(this@HomeRepository,
            productId,
            serialNumber,
            categoryCode,
            categoryName,
            modeNumber,
            invoiceNumber,
            invoiceDate,
            warrantyExtensionName,
            warrantyExtensionId,
            preferredVisitDate,
            preferredVisitTimeId,
            address,
            user = user,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Fifteen form values are validated; user is not among them.
     */
    fun attemptSubmitServiceRequest(user: User?,
                              productId: Int?,
                              serialNumber: String?,
                              categoryCodeId: Int?,
                              categoryName: String?,
                              modeNumber: String?,
                              serviceTypeId: Int?,
                              serviceTypeName: String?,
                              preferredVisitTimeId: Int?,
                              preferredVisitDate: String?,
                              errorDescription: String?,

                              customerAddress: String?,
                              customerCity: String?,
                              customerState: String?,
                              customerPinCode: String?,
                              customerMobileNumber: String?) : LiveData<DataState<HomeViewState>>{
        // The fields object receives the fifteen values positionally, in the same order as the
        // signature.
        val validationMessage = HomeViewState.SubmitServiceRequestFields(
            productId,
            serialNumber,
            categoryCodeId,
            categoryName,
            modeNumber,
            serviceTypeId,
            serviceTypeName,
            preferredVisitTimeId,
            preferredVisitDate,
            errorDescription,
            customerAddress,
            customerCity,
            customerState,
            customerPinCode,
            customerMobileNumber).validate()
        // A failed check returns a Dialog error, and the request is skipped.
        if(validationMessage != HomeViewState.SubmitServiceRequestFields.SubmitServiceRequestMessages.none()){
            // Uses the same local error stream as the other form calls.
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // The same fifteen values follow positionally; user is named and must stay in its declared
        // position.
        return SubmitServiceRequestResource(this@HomeRepository,
            productId,
            serialNumber,
            categoryCodeId,
            categoryName,
            modeNumber,
            serviceTypeId,
            serviceTypeName,
            preferredVisitTimeId,
            preferredVisitDate,
            errorDescription,
            customerAddress,
            customerCity,
            customerState,
            customerPinCode,
            customerMobileNumber,
            user = user,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Only escalationMessage is validated; user is forwarded without checks.
     */
    fun attemptSubmitUserContact(user: User?,
                        escalationMessage: String) : LiveData<DataState<HomeViewState>>{
        // A single-field check on the message text.
        val validationMessage = HomeViewState.SubmitUserContactFields(
            escalationMessage
        ).validate()
        // Any message other than none() ends the call here.
        if(validationMessage != HomeViewState.SubmitUserContactFields.SubmitUserContactMessages.none()){
            return returnErrorResponse(validationMessage, ResponseType.Dialog())
        }
        // Reached only after the escalation message passes validation.
        return UserContactSubmitResource(this@HomeRepository,
            user = user,
            escalationMessage = escalationMessage,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * No local validation runs. The user and ticket number are used directly when the call is
     * built.
     */
    fun attemptCancelTrackServiceReq(user: User?, ticketNumber: String) : LiveData<DataState<HomeViewState>>{
        return object : NetworkBoundResource<CommonResponse, Any?,
                HomeViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ){
            /**
             * Nothing is cached for a cancellation.
             */
            override suspend fun createCacheRequestAndReturn() {

            }

            /**
             * Built lazily, like the change-password call, so the user's current fields are read
             * at that moment.
             */
            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // The payload holds the ticket number and the user's ID; a null user throws here.
                var cancelTrackServiceRequestData = CancelTrackServiceRequestData(
                    ticketNumber, user!!.userId
                )
                
                // The token is sent as a bearer string built from the user's accessToken at the
                // moment of the call.
                return api.cancelTrackServiceRequest(
                    "Bearer ${user!!.accessToken}",
                    CancelTrackServiceRequestModel(
                        cancelTrackServiceRequestData = cancelTrackServiceRequestData,
                        message = "",
                        messageCode = 0
                    )
                )
            }

            /**
             * As in the other anonymous resources, messageCode decides success.
             */
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
                Log.d(TAG, "handleApiSuccessResponse: $response")
                // 302, 202 and 201 mean success
                when(response.body.messageCode){
                    // Success carries only a message, with ResponseType.None and a tag equal to
                    // this method's job name; no HomeViewState data is attached.
                    302, 202, 201 -> {
                        onCompleteJob(DataState.errorWithData(
                            message = ResponseMessage(
                                message = response.body.message,
                                responseType = ResponseType.None(),
                                tag = "attemptCancelTrackServiceReq"
                            )
                        )) }

                    else -> {
                        // Failures carry the same tag, so both outcomes of this request share one
                        // label.
                        onErrorReturn(response.body.message,true, false, "attemptCancelTrackServiceReq" )
                    }

                }

            }

            /**
             * No cached state exists for a cancellation.
             */
            override fun loadFromCache(): LiveData<HomeViewState> {
                return NullLiveData.empty()
            }

            /**
             * Nothing local changes on cancel.
             */
            override suspend fun updateLocalDb(item: Any?) {
                // Nothing to update
            }

            /**
             * The job key matches the response tag used above.
             */
            override fun setJob(job: Job) {
                addJob("attemptCancelTrackServiceReq", job)
            }

        }.asLiveData()
    }

    /**
     * Token-only request for warranty extension data.
     */
    fun attemptWarrantyExtensionData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        return WarrantyExtensionDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }

    /**
     * Token-only request for warranty status, built like the extension call above.
     */
    fun attemptWarrantyStatusData(accessToken: String) : LiveData<DataState<HomeViewState>>{
        return WarrantyStatusDataResource(this@HomeRepository,
            accessToken = accessToken,
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false).asLiveData()
    }
}

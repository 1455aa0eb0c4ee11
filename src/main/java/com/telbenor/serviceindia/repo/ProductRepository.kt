/*
 * Turns calls from the product screens into observable network requests. Seven submit-style
 * methods first build a ProductViewState fields object and run validate(). Any message other than
 * the none message goes to returnErrorResponse, which emits an error without touching the network.
 * Otherwise the method reads connectivity from sessionManager and hands its arguments to a private
 * factory, which builds one NetworkBoundResource subclass whose asLiveData() is returned. In this
 * class, the state list is the one request built inline as an anonymous resource over
 * api.getAllStates().
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import app.productview.ProductViewState
import com.google.gson.Gson
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.BaseRepository
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.state.State
import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback
import kotlinx.coroutines.Job

/**
 * Repository behind the product screens. Every public method returns LiveData of
 * DataState<ProductViewState>. Connectivity is read from sessionManager once, when the method is
 * called, and is not checked again. Every request passes the same flags: cancel true, progress bar
 * true, cache false.
 */
open class ProductRepository (
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor
) : BaseRepository("HomeRepository")
{
    /**
     * Log tag for the Log.d calls in returnErrorResponse and in the anonymous state resource,
     * which reads it from this enclosing instance. It is separate from the name handed to
     * BaseRepository.
     */
    val TAG = "AppDebug"

    /**
     * Sends only the token. Nothing is checked here, so an empty token is still forwarded into a
     * ContactUsDetailsNetworkBoundResource.
     */
    fun attemptContactUsData(accessToken: String): LiveData<DataState<ProductViewState>>{
        return attemptContactUsDataRequest(this,accessToken,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Builds a LogoutResource with userId, authority and loginId in the same order the factory
     * declares them. There is no validation step, so blank ids are forwarded unchanged.
     */
    fun attemptLogout(userId:String,authority:String,loginId: String): LiveData<DataState<ProductViewState>> {
        return attemptLogoutRequest(
            this,userId, authority, loginId, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Validates the eight enquiry fields before any request. user is not part of the check and may
     * be null. This method shares its validation with attemptProductEnquiryRequest and differs
     * only in building ProductEnquiryMoreInfoResource.
     */
    fun attemptProductEnquiryMoreInfoRequest(user:User?, productCategoryCode:String?, productCategoryName:String?, productSubCategoryName:String?,productModel:String?,serialNumber:String?,invoiceValue:String?,invoiceNumber:String?,invoiceImage:Boolean):LiveData<DataState<ProductViewState>>{

        // validate() reports a problem by returning a message string rather than by throwing. That
        // text becomes the error response when the check fails.
        val errorMessage =
            ProductViewState.SubmitProductEnquiryFields(productCategoryCode, productCategoryName, productSubCategoryName, productModel,serialNumber,
                invoiceValue,invoiceNumber,invoiceImage).validate()
        // Kotlin's != on String compares content, so any string equal to the none message counts
        // as valid. Example: if validate() returns the none message, this branch is skipped and
        // the network resource is built. Any other text returns the error LiveData and no request
        // is made.
        if(errorMessage != ProductViewState.SubmitServiceRequestFields.SubmitServiceRequestMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        // Connectivity is read only after validation passes, so an invalid form never queries
        // sessionManager.
        return attemptProductEnquiryMoreInfoRequestCall(this,user, productCategoryCode, productCategoryName, productSubCategoryName,productModel,serialNumber,
            invoiceValue,invoiceNumber,invoiceImage, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Validates fifteen form fields, every parameter except user, in one call. Only a result equal
     * to the none message leads to a ServiceRequestSubmit; anything else becomes a dialog error.
     */
    fun attemptSubmitServiceRequest(user:User?, serviceTypeId:Int?, serviceTypeName:String?, myProductRefId:Int?, symptomDescription:String?, productCategoryName:String?, warrantyStatusId:Int?, warrantyStatusName:String?,
                                    productSubCategoryId:Int?, preferredVisitDate: String?, address: String?, city:String?, pincode:String?, name:String?,
                                    mobile:String?,
                                    email:String?):LiveData<DataState<ProductViewState>>{

        val errorMessage =
            ProductViewState.SubmitServiceRequestFields(serviceTypeId,serviceTypeName,myProductRefId,symptomDescription,productCategoryName,
                warrantyStatusId,warrantyStatusName,productSubCategoryId,preferredVisitDate,address,city,pincode,name,mobile,email
            ).validate()
        if(errorMessage != ProductViewState.SubmitServiceRequestFields.SubmitServiceRequestMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        // user goes in after all the form fields and just ahead of the connectivity flag, matching
        // the tail of the factory's signature.
        return attemptSubmitServiceRequestCall(this,serviceTypeId,serviceTypeName,myProductRefId,symptomDescription,productCategoryName,
            warrantyStatusId,warrantyStatusName,productSubCategoryId,preferredVisitDate,address,city,pincode,name,mobile,email
            ,user,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Validates twelve fields through SubmitServiceAMFields; user is again outside the check. A
     * passing result leads to a ServiceAmcRequestSubmit built from the same values plus user.
     */
    fun attemptSubmitServiceAMCRequest(user:User?,myProductRefId: Int?,productCategoryCode: String?,productModel:String?,serialNo:String?,purchaseDate:String?,warrantyStatus:String?,invoiceNo:String?,
                                     userId:String?,warrantyId:Int?, warrantyExtensionName:String?, productTypeId:Int?, extraInfo:String?):LiveData<DataState<ProductViewState>>{
        val errorMessage =ProductViewState.SubmitServiceAMFields(myProductRefId,productCategoryCode,productModel,serialNo,purchaseDate,warrantyStatus,
                invoiceNo,userId,warrantyId, warrantyExtensionName,productTypeId,extraInfo
            ).validate()
        if(errorMessage != ProductViewState.SubmitMyProductFields.SubmitMyProductMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        return attemptSubmitServiceAMCRequestCall(this,myProductRefId,productCategoryCode,productModel,serialNo,purchaseDate,warrantyStatus,
            invoiceNo,userId,warrantyId, warrantyExtensionName,productTypeId,extraInfo,user,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Uses the same eight-field validation as the more-info variant. The only difference is that a
     * passing request builds ProductEnquiryResource.
     */
    fun attemptProductEnquiryRequest(user:User?, productCategoryCode:String?, productCategoryName:String?, productSubCategoryName:String?,productModel:String?,serialNumber:String?,invoiceValue:String?,invoiceNumber:String?,invoiceImage:Boolean):LiveData<DataState<ProductViewState>>{

        val errorMessage =
            ProductViewState.SubmitProductEnquiryFields(productCategoryCode, productCategoryName, productSubCategoryName, productModel,serialNumber,
                invoiceValue,invoiceNumber,invoiceImage).validate()
        if(errorMessage != ProductViewState.SubmitServiceRequestFields.SubmitServiceRequestMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        return attemptProductEnquiryRequestCall(this,user, productCategoryCode, productCategoryName, productSubCategoryName,productModel,serialNumber,
            invoiceValue,invoiceNumber,invoiceImage, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Forwards the full purchase breakdown with no validation, so the Double amounts pass through
     * this class without rounding or range checks. dealerInvoiceNumber is the only nullable input.
     */
    fun attemptAMCPurchase(accessToken: String, userId: String, userRole: String, amcPrice: Double, amcEndDate: String, amcGroupId: String, amcTax: Double,
                        amcStartDate: String, amcType: String, amcDiscount: Double, amcGst: Double, amcCharge: Double,
                        amcFee: Double,amcSubtotal:Double, amcTotal:Double, amcPaid:Double, lgTransactionId:String,
                        mfgDate:String, modelCode:String, productCode:String,amcTerm: Int, purchaseDate:String, dealerInvoiceNumber:String?,
                        serialNo:String, state:String, amcBalanceToBePaid: Double, amcRefundAmount: Double,
                        technicalGrade: String):LiveData<DataState<ProductViewState>>{

        // accessToken is this method's first parameter but goes in near the end of the factory
        // call, after userRole and before the connectivity flag.
        return attemptAMCPurchaseRequest(this,amcPrice, amcEndDate, amcGroupId,
            amcTax, amcStartDate, amcType, amcDiscount,
            amcGst, amcCharge, amcFee, amcSubtotal,
            userId, amcTotal, amcPaid, lgTransactionId,
            mfgDate, modelCode, productCode,
            amcTerm, purchaseDate, dealerInvoiceNumber,
            serialNo, state, amcBalanceToBePaid,
            amcRefundAmount,
            technicalGrade, userRole, accessToken, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true, shouldLoadFromCache = false).asLiveData()
    }

    /**
     * Forwards a payment-status result without validation. Every parameter has a non-null type, so
     * a Kotlin caller cannot pass null into any of them.
     */
    fun attemptSubmitPineStatus(accessToken: String,acquirerName: String, amount: Double, authCode: String,transAmount: Double,createdBy:String,
                                diaSecret:String,diaSecretType:String, merchantAccessCode: String, txnStatus:Int, txnType: Int,
                                parentTxnResponseMessage: String,retryCount:Int,
                                pageNo: Int, errorCode:Int, statusCode:Int, netAmount:Double, rrn:String, transCompDatetime:String, txnCode:Int, txnResponseMessage:String, uniqueMerchantTxnId:String):LiveData<DataState<ProductViewState>>{

        // As in the purchase call, accessToken moves from first parameter to just before the
        // connectivity flag.
        return attemptSubmitPineStatusRequest(this,
            acquirerName, amount, authCode,transAmount,createdBy,
            diaSecret, diaSecretType, merchantAccessCode,txnStatus,txnType,parentTxnResponseMessage,
                    retryCount, pageNo, errorCode, statusCode, netAmount, rrn, transCompDatetime, txnCode, txnResponseMessage, uniqueMerchantTxnId,
                    accessToken, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Has no validation step; the values go straight to a TransactionResponseResource.
     */
    fun attemptGetTransactionResponse(requestId: Int, sheetId: Long, diasecrettype: String, diasecret: String, merchantAcesssCode: String, uniquemerchanttxnid: String, responseHashResponseCode: Int, eference1:Int):LiveData<DataState<ProductViewState>>{
        return attemptGetTransactionResponseRequest(this,requestId, sheetId, diasecrettype, diasecret,merchantAcesssCode,uniquemerchanttxnid,responseHashResponseCode, sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Every input is nullable and nothing is checked, so nulls reach ServiceChargeResource
     * unchanged. The token is the last of the data arguments in this call.
     */
    fun attemptGetServiceCharge(token: String?, userId: String?, amcTerm:Int?, modelCode: String?, productCode: String?, serialNumber:String?, stateCode: String?):LiveData<DataState<ProductViewState>>{
            return attemptGetServiceChargeRequest(
                this, userId, amcTerm, modelCode, productCode, serialNumber, stateCode, token, sessionManager.isConnectedToInternet(),
                shouldCancelRequest = true,
                shouldDisplayProgressBar = true,
                shouldLoadFromCache = false,
            ).asLiveData()
    }

    /**
     * Only the feedback list is validated; user and serviceTicketNo pass through unchecked.
     * Whether an empty list passes is decided by SubmitFeedbackFields.validate().
     */
    fun attemptSubmitUserFeedback(user: User?, list:List<ServiceFeedback>,serviceTicketNo:String):LiveData<DataState<ProductViewState>>{
        val errorMessage =
            ProductViewState.SubmitFeedbackFields(list).validate()
        if(errorMessage != ProductViewState.SubmitMyProductFields.SubmitMyProductMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        return attemptSubmitUserFeedbackRequest(this,user,list,serviceTicketNo,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Validates seven product fields, including both image strings, before building a
     * ProductSubmit.
     */
    fun attemptSubmitProduct(user: User?,categoryName: String?,categoryCode:String?, modelName:String?,serialNo:String?,purchaseDate:String?,image:String?,invoiceImage:String?):LiveData<DataState<ProductViewState>>{
        val errorMessage =
            ProductViewState.SubmitMyProductFields(categoryName,categoryCode,modelName,serialNo, purchaseDate,image,invoiceImage).validate()
        if(errorMessage != ProductViewState.SubmitMyProductFields.SubmitMyProductMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        // Argument order here differs from the validation call. serialNo comes first, image and
        // invoiceImage fill img1 and img2, and modelName fills modelCode.
        return attemptSubmitProductRequest(this,serialNo,image,invoiceImage,categoryCode,categoryName,modelName,purchaseDate,user,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * escalationMessage has a non-null type, so a null can never reach the validator. Whether an
     * empty message passes is up to SubmitUserContactFields.validate().
     */
    fun attemptSubmitUserContact(user: User?,escalationMessage:String):LiveData<DataState<ProductViewState>>{
        val errorMessage =
            ProductViewState.SubmitUserContactFields(escalationMessage).validate()
        if(errorMessage != ProductViewState.SubmitUserContactFields.SubmitUserContactMessage.getNoneMessage()){
            return returnErrorResponse(errorMessage, ResponseType.Dialog())
        }
        return attemptSubmitUserContactRequest(this,user,escalationMessage,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Takes no token or other input and builds its resource inline instead of through a private
     * factory. The cache hooks below do nothing, so the result comes only from the network call.
     */
    fun attemptGetStateData():LiveData<DataState<ProductViewState>>{
        // These flags are passed by position rather than by name. All four are Boolean, so
        // reordering them would still compile and would silently change behaviour.
        return object : NetworkBoundResource<State, Any, ProductViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false,
        )
        {

            /**
             * Registers the running job with the base repository under the method name. The same
             * string is later given to onErrorReturn.
             */
            override fun setJob(job: Job) {
                addJob("attemptGetStateData",job)
            }

            // 302, 202 and 201 all deliver the state list; any other code is an error
            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<State>) {
                // Logs the whole response object, body included, under TAG.
                Log.d(TAG, "handleApiSuccessResponse: "+response)
                // when(true) tests each branch condition from top to bottom and runs the first one
                // that is true. Example: messageCode 202 fails the 302 test, matches the second
                // branch and emits success with response.body.data as stateList. A code of 200
                // matches none and falls to onErrorReturn.
                when(true){
                    (response.body.messageCode  == 302) -> {

                        // onCompleteJob delivers the success state. The three success branches are
                        // identical, so their order has no effect on the result.
                        onCompleteJob(
                            DataState.success(
                                ProductViewState(stateList = response.body.data)
                            )
                        )
                    }
                    (response.body.messageCode == 202) -> {

                        onCompleteJob(
                            DataState.success(
                                ProductViewState(stateList = response.body.data)
                            )
                        )
                    }
                    (response.body.messageCode == 201) -> {
                        onCompleteJob(
                            DataState.success(
                                ProductViewState(stateList = response.body.data)
                            )
                        )
                    }
                    else -> {
                        // Reports the server's message text. The two flags are passed as false and
                        // true, and the tag names this method, matching the job key.
                        onErrorReturn(response.body.message, false, true,"attemptGetStateData")
                    }
                }
            }

            /**
             * Makes the one request in this class that goes directly through api. getAllStates()
             * takes no token or arguments.
             */
            override fun createCall(): LiveData<GenericApiResponse<State>> {
                return api.getAllStates()
            }

            /**
             * Empty body: nothing is built, written or returned for a cache.
             */
            override suspend fun createCacheRequestAndReturn() {

            }

            /**
             * The override must return a LiveData<ProductViewState>, and NullLiveData.emptyCache()
             * supplies one without any stored data.
             */
            override fun loadFromCache(): LiveData<ProductViewState> {
                return NullLiveData.emptyCache()
            }

            /**
             * Empty body: the cache object is typed Any and nothing is stored.
             */
            override suspend fun updateLocalDb(cacheObject: Any?) {
            }


        }.asLiveData()
    }


    /**
     * Forwards the token and categoryFor in the order the factory declares them, yielding a
     * ProductCategoryResource.
     */
    fun attemptGetProductCategoryData(accessToken: String, categoryFor: String):LiveData<DataState<ProductViewState>>{
        return attemptGetProductCategoryDataRequest(this,accessToken,categoryFor,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Takes the same eight inputs in the same order as attemptAMCPrice and differs only in
     * building AMCPriceWithoutChainNetworkBoundResource. Nothing else separates the two pricing
     * calls.
     */
    fun attemptAMCPriceWithoutChain(accessToken:String,userId: String, amcType: String, modelCode: String, amcTerm: Int, purchaseDate: String, serialNo: String, amcPlan: String):LiveData<DataState<ProductViewState>> {

        return attemptAMCPriceWithoutChainRequest(
            this,
            amcType,
            amcPlan,
            modelCode,
            amcTerm,
            purchaseDate,
            serialNo,
            userId,
            accessToken,
            sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }
    /**
     * Twin of attemptAMCPriceWithoutChain with an identical argument list. The resource built here
     * is AMCPriceNetworkBoundResource.
     */
    fun attemptAMCPrice(accessToken: String, userId: String, amcType: String, modelCode: String, amcTerm: Int, purchaseDate: String, serialNo: String, amcPlan: String):LiveData<DataState<ProductViewState>>{

        return attemptAMCPriceRequest(
            this,
            amcType,
            amcPlan,
            modelCode,
            amcTerm,
            purchaseDate,
            serialNo,
            userId,
            accessToken,
            sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false
        ).asLiveData()
    }

    /**
     * Fetches models for one categoryCode via ProductModelResource. The code is not checked here,
     * so an empty string is still forwarded.
     */
    fun attemptGetProductModelData(accessToken: String,categoryCode:String):LiveData<DataState<ProductViewState>>{
        return attemptGetProductModelDataRequest(this,accessToken,categoryCode,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Needs both categoryCode and categoryName, which are forwarded in that order to
     * ProductSubCategoryResource.
     */
    fun attemptGetProductSubCategoryData(accessToken: String,categoryCode:String,categoryName:String):LiveData<DataState<ProductViewState>>{
        return attemptGetProductSubCategoryDataRequest(this,accessToken,categoryCode,categoryName,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
            ).asLiveData()
    }

    /**
     * Token-only lookup that builds a WarrantyExtensionResource.
     */
    fun attemptWarrantyExtensionData(accessToken: String):LiveData<DataState<ProductViewState>>{
        return attemptWarrantyExtensionDataRequest(this,accessToken,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Fetches troubleshooting data for one categoryCode via TroubleshootByCategoryResource. The
     * token-only variant without a category is attemptGetTroubleshootData.
     */
    fun attemptGetTroubleshootByCategoryData(accessToken: String,categoryCode:String):LiveData<DataState<ProductViewState>>{
        return attemptGetTroubleshootByCategoryDataRequest(this,accessToken,categoryCode,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Takes the User instead of a token. A null user is forwarded unchanged to
     * TrackServiceRequestResource.
     */
    fun attemptGetTrackServiceRequestData(user: User?):LiveData<DataState<ProductViewState>>{
        return attemptGetTrackServiceRequestDataRequest(this,user,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * The token is nullable here and reaches FeedbackQuesNetworkBoundResource exactly as given.
     */
    fun attemptFeedbackQuesData(token: String?):LiveData<DataState<ProductViewState>>{
        return attemptFeedbackQuesDataRequest(this,token,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Token-only lookup that builds a ServiceTypeResource.
     */
    fun attemptGetServiceTypeData(accessToken: String):LiveData<DataState<ProductViewState>>{
        return attemptGetServiceTypeDataRequest(this,accessToken,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Token-only lookup that builds a WarrantyStatusResource.
     */
    fun attemptWarrantyStatusData(accessToken: String) : LiveData<DataState<ProductViewState>>{
        return attemptWarrantyStatusDataRequest(this,accessToken,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    /**
     * Token-only lookup that builds a TroubleshootResource with no category filter.
     */
    fun attemptGetTroubleshootData(accessToken: String) : LiveData<DataState<ProductViewState>>{
        return attemptGetTroubleshootDataRequest(this,accessToken,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }
    /**
     * Like the sub-category lookup, it takes categoryCode and then categoryName; it builds a
     * SymptomsResource.
     */
    fun attemptGetSymptomsData(accessToken: String, categoryCode: String, categoryName: String) : LiveData<DataState<ProductViewState>>{
        return attemptGetSymptomsDataRequest(this,accessToken,categoryCode,categoryName,sessionManager.isConnectedToInternet(),
            shouldCancelRequest = true,
            shouldDisplayProgressBar = true,
            shouldLoadFromCache = false,
        ).asLiveData()
    }

    // The requests the methods above hand on: each builds one resource with the arguments in the order given. The
    // four flags go to NetworkBoundResource in its order (network available, network request, cancel if offline,
    // load cache).
    private fun attemptContactUsDataRequest(repository: ProductRepository, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        ContactUsDetailsNetworkBoundResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * All three ids are non-null Strings, so a blank value is the only empty case that can reach
     * LogoutResource.
     */
    private fun attemptLogoutRequest(repository: ProductRepository, userId: String, authority: String, loginId: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        LogoutResource(repository, userId, authority, loginId, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * Shares its full signature with attemptProductEnquiryRequestCall. isCallback is the only
     * non-nullable data argument.
     */
    private fun attemptProductEnquiryMoreInfoRequestCall(
        repository: ProductRepository, user: User?, productCategoryCode: String?, productCategoryName: String?,
        productSubCategoryCode: String?, productSubCategoryName: String?, stateCode: String?, stateName: String?,
        moreInformation: String?, isCallback: Boolean, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ProductEnquiryMoreInfoResource(
        repository, user, productCategoryCode, productCategoryName, productSubCategoryCode, productSubCategoryName,
        stateCode, stateName, moreInformation, isCallback, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    /**
     * Differs from the more-info factory only in the class it constructs.
     */
    private fun attemptProductEnquiryRequestCall(
        repository: ProductRepository, user: User?, productCategoryCode: String?, productCategoryName: String?,
        productSubCategoryCode: String?, productSubCategoryName: String?, stateCode: String?, stateName: String?,
        moreInformation: String?, isCallback: Boolean, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ProductEnquiryResource(
        repository, user, productCategoryCode, productCategoryName, productSubCategoryCode, productSubCategoryName,
        stateCode, stateName, moreInformation, isCallback, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    // In SubmitServiceRequestData's order.
    private fun attemptSubmitServiceRequestCall(
        repository: ProductRepository, serviceTypeId: Int?, serviceTypeName: String?, symptomId: Int?,
        symptomDescription: String?, symptomName: String?, warrantyStatusId: Int?, warrantyStatusName: String?,
        myProductReffId: Int?, productCategoryCode: String?, productCategoryName: String?, productModel: String?,
        serialNo: String?, purchaseDate: String?, prefferVisitDate: String?, requestDescription: String?, user: User?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ServiceRequestSubmit(
        repository, serviceTypeId, serviceTypeName, symptomId, symptomDescription, symptomName, warrantyStatusId,
        warrantyStatusName, myProductReffId, productCategoryCode, productCategoryName, productModel, serialNo,
        purchaseDate, prefferVisitDate, requestDescription, user, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    // In ExtendedWarrentyModelData's order.
    private fun attemptSubmitServiceAMCRequestCall(
        repository: ProductRepository, myProductReffId: Int?, productCategoryCode: String?, productCategoryName: String?,
        productModel: String?, purchaseDate: String?, serialNo: String?, userId: String?, userRole: String?,
        warrantyExtensionId: Int?, warrantyExtensionName: String?, warrantyStatusId: Int?, warrantyStatusName: String?,
        user: User?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ServiceAmcRequestSubmit(
        repository, myProductReffId, productCategoryCode, productCategoryName, productModel, purchaseDate, serialNo,
        userId, userRole, warrantyExtensionId, warrantyExtensionName, warrantyStatusId, warrantyStatusName, user, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    // In AMCPurchaseRequestData's order; userId also stands as the customer code.
    private fun attemptAMCPurchaseRequest(
        repository: ProductRepository, amcDiscount: Double, amcEndDate: String, amcGroupId: String, amcPrice: Double,
        amcStartDate: String, amcType: String, baseAmt: Double, baseAmtWithTax: Double, cessAmt: Double,
        cessRate: Double, countLine: Double, userId: String, discountPercentage: Double, finalPayAmount: Double,
        lgTransactionId: String, mfgDate: String, modelCode: String, productCode: String, productReffId: Int,
        purchaseDate: String, requestId: String?, serialNo: String, state: String, taxAmt: Double, taxRate: Double,
        technicalGrade: String, userRole: String, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = AMCPurchaseNetworkBoundResource(
        repository, amcDiscount, amcEndDate, amcGroupId, amcPrice, amcStartDate, amcType, baseAmt, baseAmtWithTax,
        cessAmt, cessRate, countLine, userId, discountPercentage, finalPayAmount, lgTransactionId, mfgDate, modelCode,
        productCode, productReffId, purchaseDate, requestId, serialNo, state, taxAmt, taxRate, technicalGrade, userRole,
        accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    // In PineStatusUpdateData's order.
    private fun attemptSubmitPineStatusRequest(
        repository: ProductRepository, acquirerName: String, amount: Double, authCode: String, capturedAmount: Double,
        createdBy: String, diaSecret: String, diaSecretType: String, merchantAccessCode: String, merchantId: Int,
        parentTxnResponseCode: Int, parentTxnResponseMessage: String, parentTxnStatus: Int, paymentMode: Int,
        pinepgTransactionId: Int, pinepgTxnStatus: Int, refundedAmount: Double, rrn: String, transCompDatetime: String,
        txnResponseCode: Int, txnResponseMessage: String, uniqueMerchantTxnId: String, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = PineStatusSubmit(
        repository, acquirerName, amount, authCode, capturedAmount, createdBy, diaSecret, diaSecretType,
        merchantAccessCode, merchantId, parentTxnResponseCode, parentTxnResponseMessage, parentTxnStatus, paymentMode,
        pinepgTransactionId, pinepgTxnStatus, refundedAmount, rrn, transCompDatetime, txnResponseCode,
        txnResponseMessage, uniqueMerchantTxnId, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    /**
     * Every data argument is non-null, so the resource never receives a missing id, secret or
     * access code from here.
     */
    private fun attemptGetTransactionResponseRequest(
        repository: ProductRepository, merchantId: Int, amount: Long, diasecrettype: String, diasecret: String,
        merchantAcesssCode: String, uniquemerchanttxnid: String, transactiontype: Int, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = TransactionResponseResource(
        repository, merchantId, amount, diasecrettype, diasecret, merchantAcesssCode, uniquemerchanttxnid,
        transactiontype, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    // In GetServiceChargeReqData's order, after the token.
    private fun attemptGetServiceChargeRequest(
        repository: ProductRepository, accessToken: String?, myProductReffId: Int?, productCategoryCode: String?,
        productCategoryName: String?, productModel: String?, serialNo: String?, userId: String?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ServiceChargeResource(
        repository, accessToken, myProductReffId, productCategoryCode, productCategoryName, productModel, serialNo,
        userId, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    /**
     * Forwards the caller's list object itself together with the ticket number.
     */
    private fun attemptSubmitUserFeedbackRequest(
        repository: ProductRepository, user: User?, list: List<ServiceFeedback>, serviceTicketNo: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = SubmitUserFeedbackResource(repository, user, list, serviceTicketNo, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * img1 and img2 are nullable strings passed on as received. This factory does no reading or
     * encoding of images.
     */
    private fun attemptSubmitProductRequest(
        repository: ProductRepository, serialNo: String?, img1: String?, img2: String?, categoryCode: String?,
        categoryName: String?, modelCode: String?, purchaseDate: String?, user: User?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ProductSubmit(repository, serialNo, img1, img2, categoryCode, categoryName, modelCode, purchaseDate, user, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * user may be null here while escalationMessage may not.
     */
    private fun attemptSubmitUserContactRequest(
        repository: ProductRepository, user: User?, escalationMessage: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = UserContactSubmit(repository, user, escalationMessage, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptGetProductCategoryDataRequest(repository: ProductRepository, accessToken: String, categoryFor: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        ProductCategoryResource(repository, accessToken, categoryFor, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * Has the same signature as attemptAMCPriceRequest; only the resource class differs.
     */
    private fun attemptAMCPriceWithoutChainRequest(
        repository: ProductRepository, amcType: String, amcPlan: String, modelCode: String, productReffId: Int,
        purchaseDate: String, serialNo: String, userId: String, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = AMCPriceWithoutChainNetworkBoundResource(
        repository, amcType, amcPlan, modelCode, productReffId, purchaseDate, serialNo, userId, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    private fun attemptAMCPriceRequest(
        repository: ProductRepository, amcType: String, amcPlan: String, modelCode: String, productReffId: Int,
        purchaseDate: String, serialNo: String, userId: String, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = AMCPriceNetworkBoundResource(
        repository, amcType, amcPlan, modelCode, productReffId, purchaseDate, serialNo, userId, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache
    )

    private fun attemptGetProductModelDataRequest(repository: ProductRepository, accessToken: String, categoryCode: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        ProductModelResource(repository, accessToken, categoryCode, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptGetProductSubCategoryDataRequest(
        repository: ProductRepository, accessToken: String, categoryCode: String, categoryName: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = ProductSubCategoryResource(repository, accessToken, categoryCode, categoryName, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptWarrantyExtensionDataRequest(repository: ProductRepository, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        WarrantyExtensionResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptGetTroubleshootByCategoryDataRequest(repository: ProductRepository, accessToken: String, categoryCode: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        TroubleshootByCategoryResource(repository, accessToken, categoryCode, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * Receives the User itself, with no separate token argument.
     */
    private fun attemptGetTrackServiceRequestDataRequest(repository: ProductRepository, user: User?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        TrackServiceRequestResource(repository, user, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * accessToken is nullable here, unlike the other factories that take only a token.
     */
    private fun attemptFeedbackQuesDataRequest(repository: ProductRepository, accessToken: String?, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        FeedbackQuesNetworkBoundResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptGetServiceTypeDataRequest(repository: ProductRepository, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        ServiceTypeResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptWarrantyStatusDataRequest(repository: ProductRepository, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        WarrantyStatusResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    private fun attemptGetTroubleshootDataRequest(repository: ProductRepository, accessToken: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean) =
        TroubleshootResource(repository, accessToken, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * Takes categoryCode and then categoryName, the same order as the sub-category factory.
     */
    private fun attemptGetSymptomsDataRequest(
        repository: ProductRepository, accessToken: String, categoryCode: String, categoryName: String, isNetworkAvailable: Boolean, shouldCancelRequest: Boolean, shouldDisplayProgressBar: Boolean, shouldLoadFromCache: Boolean
    ) = SymptomsResource(repository, accessToken, categoryCode, categoryName, isNetworkAvailable, shouldCancelRequest, shouldDisplayProgressBar, shouldLoadFromCache)

    /**
     * Builds a LiveData that never calls the network. It carries a validation failure back through
     * the same type the resources return, so callers observe successes and errors the same way.
     */
    private fun returnErrorResponse(errorMessage: String, responseType: ResponseType): LiveData<DataState<ProductViewState>> {
        // Logs the message when the method is called, before any observer exists, so the entry
        // appears even if the result is never observed.
        Log.d(TAG, "returnErrorResponse: "+errorMessage)
        return object : LiveData<DataState<ProductViewState>>(){
            // onActive runs whenever the number of active observers goes from zero to one. The
            // error is therefore set again each time the LiveData becomes active, so an observer
            // that stops and restarts receives it again.
            override fun onActive() {
                super.onActive()

                // Assigning value calls setValue, which is allowed here because LiveData invokes
                // onActive on the main thread. Every caller in this class passes
                // ResponseType.Dialog().
                value = DataState.error2(
                    response = errorMessage,
                    responseType = responseType
                )
            }
        }
    }

    /**
     * Serialises the user to JSON with Gson and stores it under "previous_auth_user". apply()
     * updates the in-memory preferences at once and writes to disk in the background. Because the
     * editor is shared, any other edits pending on it are applied in the same call.
     */
    private fun saveAuthenticatedUserToPrefs(user: User){
        val jsonString = Gson().toJson(user)
        sharedPrefsEditor.putString("previous_auth_user",jsonString)
        sharedPrefsEditor.apply()
    }
}

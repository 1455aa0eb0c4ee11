/*
 * Keeps one ExtendedWarrantyState for the extended-warranty screens and runs the repository calls
 * those screens request. Each setter or clear method takes the state from
 * getCurrentViewStateOrNew, changes one or a few fields on it, and passes that object back to
 * setViewState. Network work arrives as AppEvent values: handleStateEvent maps each one to a
 * LiveData of DataState, mostly by reading the current user from sessionManager.userLiveData and
 * passing its access token plus the event's fields to the matching repository method. The AMC
 * price list has a fixed order of use: initAMCPriceDataObjList sets it once,
 * updateAMCPriceDataObjList fills entries by amcType, and clearAMCPriceDataObjList empties entries
 * but keeps the list. cancelActiveJobs, which onCleared also calls, posts a reset event and then
 * cancels the repository's jobs.
 */
package com.telbenor.serviceindia.ui.home.viewModel.extendedWarrantyDetail

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.ExtendedWarrantyDetailRepository
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptomsData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQuesData
import com.telbenor.serviceindia.repo.model.master.model.ModelData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategoryData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypesData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.repo.model.response.TransactionResponse
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceData
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceDataListObj
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData

import app.event.AppEvent
import app.event.ExtendedWarrantyState
import app.productview.ProductViewState

/**
 * Receives its session manager and repository through the constructor and does not create either
 * one; sessionManager is public, so callers can reach the session directly.
 */
class ExendedWarrantyDetailViewModel
constructor(
    val sessionManager: SessionManager,
    private val repository: ExtendedWarrantyDetailRepository
) : BaseViewModel<AppEvent, ExtendedWarrantyState>() {

    // Posts the reset event, which emits a non-loading state
    private fun handlePendingData() {
        setStateEvent(AppEvent.ResetEvent)
    }

    // The reset event is posted before the repository cancels its jobs, so a non-loading DataState
    // is requested whatever the cancelled jobs go on to emit.
    fun cancelActiveJobs() {
        handlePendingData()
        repository.cancelActiveJobs()
    }

    // Resets each entry's price and download flag but keeps the entries and the list itself.
    // Because the list stays non-null, a later initAMCPriceDataObjList call will not replace it.
    // If the list is null, the forEach is skipped and the state is still pushed.
    fun clearAMCPriceDataObjList() {
        val update = getCurrentViewStateOrNew()
        update.amcPriceDataList?.forEach {
            it.amcPriceData = null
            it.dataDownloaded = false
        }
        setViewState(update)
    }

    // Clears both the without-chain price and the regular price, while setAMCPrice and
    // setAMCPriceWithoutChain each set only their own field.
    fun clearAMCPriceWithoutChain() {
        val update = getCurrentViewStateOrNew()
        update.amcPriceDataWithoutChain = null
        update.amcPriceData = null
        setViewState(update)
    }

    // Replaces the product form fields with a fresh default SubmitMyProductFields instance rather
    // than null, so readers of that field always find an object.
    fun clearAddNewProductFields() {
        val update = getCurrentViewStateOrNew()
        update.submitMyProductFields = ProductViewState.SubmitMyProductFields()
        setViewState(update)
    }

    // Only the first call stores a list. Later calls leave it unchanged and push no state.
    // Example: init with entries for types A and B, then init with an entry for C, and the list
    // still holds A and B. Nothing in this class sets the list back to null.
    fun initAMCPriceDataObjList(it: MutableList<AMCPriceDataListObj>) {
        val update = getCurrentViewStateOrNew()
        if (update.amcPriceDataList == null) {
            update.amcPriceDataList = it
            setViewState(update)
        }
    }

    // Delegates to the session manager only. CancelEvent, by contrast, sends userId, authority and
    // loginId to the repository's logout call.
    fun logout() {
        sessionManager.logout()
    }

    // Runs after the base cleanup, so the repository's jobs are cancelled and a reset is posted
    // whenever the view model is cleared.
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    // A null argument clears the regular AMC price. The without-chain price is left as it is.
    fun setAMCPrice(data: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        update.amcPriceData = data
        setViewState(update)
    }

    // A null argument clears only the without-chain price.
    fun setAMCPriceWithoutChain(data: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        update.amcPriceDataWithoutChain = data
        setViewState(update)
    }

    // The list reference is stored as given, so later changes to the caller's list are visible
    // through the state.
    fun setFaqList(it: MutableList<FaqData>) {
        val update = getCurrentViewStateOrNew()
        update.faqList = it
        setViewState(update)
    }

    fun setFeedbackQues(data: MutableList<FeedbackQuesData>) {
        val update = getCurrentViewStateOrNew()
        update.feedbackQues = data
        setViewState(update)
    }

    fun setProductCategoryList(it: MutableList<ProductCategoryData>) {
        val update = getCurrentViewStateOrNew()
        update.productCategoryList = it
        setViewState(update)
    }

    fun setProductModelList(it: MutableList<ModelData>) {
        val update = getCurrentViewStateOrNew()
        update.productModelList = it
        setViewState(update)
    }


    // Logs the incoming list size at error level before storing the list.
    fun setProductSubCategoryList(it: MutableList<ProductSubCategoryData>) {
        Log.e(TAG, "setStateList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.productSubCategoryList = it
        setViewState(update)
    }

    fun setServiceTypeList(it: MutableList<ServiceTypesData>) {
        val update = getCurrentViewStateOrNew()
        update.serviceTypeList = it
        setViewState(update)
    }

    fun setStateList(it: MutableList<StateData>) {
        // Logs the size of the state list before storing it.
        Log.e(TAG, "setStateList: ${it.size}")
        val update = getCurrentViewStateOrNew()
        update.stateList = it
        setViewState(update)
    }

    fun setSymptomsList(it: MutableList<ActiveSymptomsData>) {
        val update = getCurrentViewStateOrNew()
        update.symptomsList = it
        setViewState(update)
    }

    fun setTrackServiceList(it: MutableList<TrackServiceModelData>) {
        val update = getCurrentViewStateOrNew()
        update.trackServiceList = it
        setViewState(update)
    }

    fun setTransactionResponse(response: TransactionResponse?) {
        val update = getCurrentViewStateOrNew()
        update.transactionResponse = response
        setViewState(update)
    }

    fun setTroubleshootList(it: MutableList<ActiveTroubleshootData>) {
        val update = getCurrentViewStateOrNew()
        update.troubleshootList = it
        setViewState(update)
    }

    fun setWarrantyExtensionList(it: MutableList<WarrantyExtensionsData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyExtensionList = it
        setViewState(update)
    }

    fun setWarrantyStatusList(it: MutableList<WarrantyStatusData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyStatusList = it
        setViewState(update)
    }

    // Requires the list to have been set by initAMCPriceDataObjList and data to be non-null, or
    // the !! operators throw. The data goes into the first entry whose amcType matches. Example:
    // for entries typed X and Y and data typed Y, the second entry gets the data and
    // dataDownloaded = true. With no match, no entry changes, but the state is still pushed.
    fun updateAMCPriceDataObjList(data: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        val priceObj = update.amcPriceDataList!!.find { it.amcType == data!!.amcType }
        priceObj?.amcPriceData = data
        priceObj?.dataDownloaded = true
        setViewState(update)
    }

    // The user is read from sessionManager at call time in every branch. Most branches use !! on
    // the user's token or id and on the event's fields, so a missing user or missing required
    // field throws before any repository call is made. The branches for SubmitProduct,
    // SubmitUserContact, SubmitServiceRequest and SubmitProductEnquiry pass the nullable user
    // through unchecked.
    override fun handleStateEvent(stateEvent: AppEvent): LiveData<DataState<ExtendedWarrantyState>> {
        return when (stateEvent) {
            is AppEvent.ResetEvent -> {
                // Emits a single DataState with no data, LoadingState(false) and no third value,
                // without calling the repository.
                liveData {
                    emit(
                        DataState(
                            null,
                            LoadingState(false),
                            null
                        )
                    )
                }
            }

            is AppEvent.ProductCategoryEvent -> {
                // If there is no user or no access token, user?.accessToken!! throws a
                // NullPointerException. categoryFor is required as well.
                val user = sessionManager.userLiveData.value
                repository.attemptGetProductCategoryData(
                    user?.accessToken!!,
                    stateEvent.categoryFor!!
                )
            }

            is AppEvent.ProductModelEvent -> {
                val user = sessionManager.userLiveData.value
                repository.attemptGetProductModelData(
                    user?.accessToken!!,
                    stateEvent.categoryCode!!
                )
            }

            is AppEvent.ProductSubCategoryEvent -> {
                val user = sessionManager.userLiveData.value
                repository.attemptGetProductSubCategoryData(
                    user?.accessToken!!,
                    stateEvent.categoryCode!!,
                    stateEvent.categoryName!!
                )
            }

            is AppEvent.SubmitProductEvent -> {
                val user = sessionManager.userLiveData.value
                repository.attemptSubmitProduct(
                    user,
                    stateEvent.categoryName,
                    stateEvent.categoryCode,
                    stateEvent.modelCode,
                    stateEvent.serialNo,
                    stateEvent.purchaseDate,
                    stateEvent.img1,
                    stateEvent.img2
                )
            }

            is AppEvent.RetryEvent -> {
                // A retry requests the warranty status data with only the access token.
                val user = sessionManager.userLiveData.value
                repository.attemptWarrantyStatusData(user?.accessToken!!)
            }

            is AppEvent.LogoutEvent -> {
                // This branch requests warranty extension data with the access token.
                val user = sessionManager.userLiveData.value
                repository.attemptWarrantyExtensionData(user?.accessToken!!)
            }

            is AppEvent.GetAMCPriceEvent -> {
                // Once user?.accessToken!! succeeds, the user is smart-cast to non-null, so
                // user.userId can be read without a safe call. Every AMC price field on the event
                // is required.
                val user = sessionManager.userLiveData.value
                repository.attemptAMCPrice(
                    user?.accessToken!!,
                    user.userId!!,
                    stateEvent.amcType!!,
                    stateEvent.modelCode!!,
                    stateEvent.productReffId!!,
                    stateEvent.purchaseDate!!,
                    stateEvent.serialNo!!,
                    stateEvent.amcPlan!!
                )
            }


            is AppEvent.GetAMCPriceWithoutChainEvent -> {
                val user = sessionManager.userLiveData.value
                // Takes the same arguments as the regular price request but goes to the
                // without-chain repository call, whose result the screen stores through
                // setAMCPriceWithoutChain.
                repository.attemptAMCPriceWithoutChain(
                    user?.accessToken!!,
                    user.userId!!,
                    stateEvent.amcType!!,
                    stateEvent.modelCode!!,
                    stateEvent.productReffId!!,
                    stateEvent.purchaseDate!!,
                    stateEvent.serialNo!!,
                    stateEvent.amcPlan!!
                )
            }


            is AppEvent.AMCPurchaseRequest -> {
                val user = sessionManager.userLiveData.value
                // Every purchase field except requestId is forced non-null. The user must also
                // carry an authority, which is passed after the userId.
                repository.attemptAMCPurchase(
                    user?.accessToken!!,
                    user.userId!!,
                    user.authority!!,
                    stateEvent.amcDiscount!!,
                    stateEvent.amcEndDate!!,
                    stateEvent.amcGroupId!!,
                    stateEvent.amcPrice!!,
                    stateEvent.amcStartDate!!,
                    stateEvent.amcType!!,
                    stateEvent.baseAmt!!,
                    stateEvent.baseAmtWithTax!!,
                    stateEvent.cessAmt!!,
                    stateEvent.cessRate!!,
                    stateEvent.countLine!!,
                    stateEvent.discountPercentage!!,
                    stateEvent.finalPayAmount!!,
                    stateEvent.lgTransactionId!!,
                    stateEvent.mfgDate!!,
                    stateEvent.modelCode!!,
                    stateEvent.productCode!!,
                    stateEvent.productReffId!!,
                    stateEvent.purchaseDate!!,
                    stateEvent.requestId,
                    stateEvent.serialNo!!,
                    stateEvent.state!!,
                    stateEvent.taxAmt!!,
                    stateEvent.taxRate!!,
                    stateEvent.technicalGrade!!
                )
            }

            is AppEvent.PinStatusUpdateRequest -> {
                val user = sessionManager.userLiveData.value
                // Amount, capturedAmount, createdBy, the secret fields, the merchant fields and
                // uniqueMerchantTxnId are required. The other optional values get defaults: text
                // fields become empty strings, codes and statuses 0, and refundedAmount 0.0.
                // Example: a null parentTxnResponseCode is sent as 0.
                repository.attemptSubmitPineStatus(
                    user?.accessToken!!,
                    stateEvent.acquirerName ?: "",
                    stateEvent.amount!!,
                    stateEvent.authCode ?: "",
                    stateEvent.capturedAmount!!,
                    stateEvent.createdBy!!,
                    stateEvent.diaSecret!!,
                    stateEvent.diaSecretType!!,
                    stateEvent.merchantAccessCode!!,
                    stateEvent.merchantId!!,
                    stateEvent.parentTxnResponseCode ?: 0,
                    stateEvent.parentTxnResponseMessage ?: "",
                    stateEvent.parentTxnStatus ?: 0,
                    stateEvent.paymentMode ?: 0,
                    stateEvent.pinepgTransactionId ?: 0,
                    stateEvent.pinepgTxnStatus ?: 0,
                    stateEvent.refundedAmount ?: 0.0,
                    stateEvent.rrn ?: "",
                    stateEvent.transCompDatetime ?: "",
                    stateEvent.txnResponseCode ?: 0,
                    stateEvent.txnResponseMessage ?: "",
                    stateEvent.uniqueMerchantTxnId!!
                )
            }

            is AppEvent.SymptomsEvent -> {
                val user = sessionManager.userLiveData.value
                repository.attemptGetSymptomsData(
                    user?.accessToken!!,
                    stateEvent.productCategoryCode!!,
                    stateEvent.productCategoryName!!
                )
            }

            is AppEvent.SubmitUserContactEvent -> {
                val user = sessionManager.userLiveData.value
                // Only the escalation message is required. The user is passed without a null
                // check.
                repository.attemptSubmitUserContact(user, stateEvent.esclationMessage!!)
            }

            is AppEvent.SubmitServiceRequestEvent -> {
                val user = sessionManager.userLiveData.value
                // All fields go through as they are on the event, nullable or not, and checking
                // them is left to the repository.
                repository.attemptSubmitServiceRequest(
                    user,
                    stateEvent.serviceTypeId,
                    stateEvent.serviceTypeName,
                    stateEvent.symptomId,
                    stateEvent.symptomDescription,
                    stateEvent.symptomName,
                    stateEvent.warrantyStatusId,
                    stateEvent.warrantyStatusName,
                    stateEvent.myProductReffId,
                    stateEvent.productCategoryCode,
                    stateEvent.productCategoryName,
                    stateEvent.productModel,
                    stateEvent.serialNo,
                    stateEvent.purchaseDate,
                    stateEvent.prefferVisitDate,
                    stateEvent.requestDescription
                )
            }

            is AppEvent.SubmitProductEnquiryEvent -> {
                val user = sessionManager.userLiveData.value
                // isCallback picks between the enquiry call and the more-info call. Both also
                // receive isCallback itself, so the first always gets true and the second always
                // false.
                if (stateEvent.isCallback) {
                    repository.attemptProductEnquiryRequest(
                        user,
                        stateEvent.productCategoryCode,
                        stateEvent.productCategoryName,
                        stateEvent.productSubCategoryCode,
                        stateEvent.productSubCategoryName,
                        stateEvent.stateCode,
                        stateEvent.stateName,
                        stateEvent.moreInformation,
                        stateEvent.isCallback
                    )
                } else {
                    repository.attemptProductEnquiryMoreInfoRequest(
                        user,
                        stateEvent.productCategoryCode,
                        stateEvent.productCategoryName,
                        stateEvent.productSubCategoryCode,
                        stateEvent.productSubCategoryName,
                        stateEvent.stateCode,
                        stateEvent.stateName,
                        stateEvent.moreInformation,
                        stateEvent.isCallback
                    )
                }
            }

            is AppEvent.SubmitWarrantyExtensionEvent -> {
                val user = sessionManager.userLiveData.value
                // Here the user is forced non-null with !!, but the event's fields are passed
                // unchecked.
                repository.attemptSubmitServiceAMCRequest(
                    user!!,
                    stateEvent.myProductReffId,
                    stateEvent.productCategoryCode,
                    stateEvent.productCategoryName,
                    stateEvent.productModel,
                    stateEvent.purchaseDate,
                    stateEvent.serialNo,
                    stateEvent.userId,
                    stateEvent.userRole,
                    stateEvent.warrantyExtensionId,
                    stateEvent.warrantyExtensionName,
                    stateEvent.warrantyStatusId,
                    stateEvent.warrantyStatusName
                )
            }

            is AppEvent.TroubleShootByCategoryEvent -> {
                val user = sessionManager.userLiveData.value
                repository.attemptGetTroubleshootByCategoryData(
                    user?.accessToken!!,
                    stateEvent.categoryCode!!
                )
            }

            is AppEvent.SubmitFeedBackEvent -> {
                val user = sessionManager.userLiveData.value
                // The user, the feedback list and the service ticket number are all required.
                repository.attemptSubmitUserFeedback(
                    user!!,
                    stateEvent.feedbackList!!,
                    stateEvent.serviceTicketNo!!,
                )
            }

            is AppEvent.CancelEvent -> {
                val user = sessionManager.userLiveData.value
                // This branch sends userId, authority and loginId to the repository's logout call,
                // with no access token.
                repository.attemptLogout(
                    user?.userId!!,
                    user.authority!!,
                    user.loginId!!
                )
            }

            is AppEvent.GetServiceChargeEvent -> {
                val user = sessionManager.userLiveData.value
                // The userId is passed before the access token. The product fields are passed as
                // they are.
                repository.attemptGetServiceCharge(
                    user?.userId!!,
                    user.accessToken!!, stateEvent.myProductReffId,
                    stateEvent.productCategoryCode,
                    stateEvent.productCategoryName,
                    stateEvent.productModel,
                    stateEvent.serialNo
                )
            }

            is AppEvent.DataEvent -> {
                val user = sessionManager.userLiveData.value
                // Builds the transaction response from the event alone. Code, message, description
                // and reference are required, while status, timestamp, retryCount and maxRetries
                // pass through unchanged.
                repository.attemptGetTransactionResponse(
                    stateEvent.status,
                    stateEvent.timestamp,
                    stateEvent.code!!,
                    stateEvent.message!!,
                    stateEvent.description!!,
                    stateEvent.reference!!,
                    stateEvent.retryCount,
                    stateEvent.maxRetries
                )
            }
        }
    }

    // Supplies a default ExtendedWarrantyState for the base class to use when no state has been
    // set yet.
    override fun initNewViewState(): ExtendedWarrantyState {
        return ExtendedWarrantyState()
    }
}

/*
 * Turns each ServiceEvent into one ProductRepository request for product, service, warranty,
 * feedback, AMC price, payment status or logout data, and keeps fetched results in a
 * ProductViewState. handleStateEvent reads the signed-in user from sessionManager.userLiveData,
 * picks the repository call for the event's type and returns that call's LiveData of DataState.
 * The setter methods follow one pattern: take the state from getCurrentViewStateOrNew, change one
 * field and hand it to setViewState. The view state and the session's current user value are the
 * shared state. The AMC price list must be filled by initAMCPriceDataObjList before
 * updateAMCPriceDataObjList runs, and onCleared ends by calling cancelActiveJobs.
 */
package com.telbenor.serviceindia.ui.home.viewModel.product

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.ProductRepository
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

import app.productview.ProductViewState
import app.productview.ServiceEvent

/**
 * Both dependencies come through the constructor; sessionManager is public, so callers can read
 * the same user value that every request below takes its token and ids from.
 */
class ProductViewModel
constructor(
    val sessionManager: SessionManager,
    private val repository: ProductRepository
) : BaseViewModel<ServiceEvent, ProductViewState>() {

    // Supplies a new ProductViewState with its default field values when the base class has no
    // current state to work from.
    override fun initNewViewState(): ProductViewState {
        return ProductViewState()
    }

    // The when is used as an expression with no else branch, so it must cover every ServiceEvent
    // subtype; a new subtype will not compile until a branch is added here.
    override fun handleStateEvent(stateEvent: ServiceEvent): LiveData<DataState<ProductViewState>> {
        return when (stateEvent) {
            is ServiceEvent.WarrantyStatusEvent -> {
                // The safe call followed by !! throws a NullPointerException when no user is
                // signed in or the user's accessToken is null, before any request starts; most
                // token-based branches below behave the same way.
                repository.attemptWarrantyStatusData(sessionManager.userLiveData.value?.accessToken!!)
            }
            is ServiceEvent.ProductCategoryEvent -> {
                repository.attemptGetProductCategoryData(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.categoryFor
                )
            }
            is ServiceEvent.ProductSubCategoryEvent -> {
                repository.attemptGetProductSubCategoryData(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.categoryCode,
                    stateEvent.categoryName
                )
            }
            is ServiceEvent.ProductModelEvent -> {
                repository.attemptGetProductModelData(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.categoryCode
                )
            }
            is ServiceEvent.SymptomsEvent -> {
                // productCode must be non-null, but a missing productCategory is replaced by the
                // literal "Not Available" instead of failing.
                repository.attemptGetSymptomsData(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.productCode!!,
                    stateEvent.productCategory ?: "Not Available"
                )
            }
            is ServiceEvent.ServiceTypesEvent -> {
                repository.attemptGetServiceTypeData(
                    sessionManager.userLiveData.value?.accessToken!!
                )
            }
            is ServiceEvent.TroubleShootByCategoryEvent -> {
                repository.attemptGetTroubleshootByCategoryData(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.categoryCode!!
                )
            }
            is ServiceEvent.SubmitProductEnquiryEvent -> {
                // isCallback picks between the two enquiry requests, yet both receive the same
                // argument list, including isCallback itself.
                if (stateEvent.isCallback)
                    repository.attemptProductEnquiryRequest(
                        sessionManager.userLiveData.value,
                        stateEvent.productCategoryCode,
                        stateEvent.productCategoryName,
                        stateEvent.productSubCategoryCode,
                        stateEvent.productSubCategoryName,
                        stateEvent.stateCode,
                        stateEvent.stateName,
                        stateEvent.moreInformation,
                        stateEvent.isCallback
                    )
                else
                    repository.attemptProductEnquiryMoreInfoRequest(
                        sessionManager.userLiveData.value,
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
            is ServiceEvent.SubmitServiceRequestEvent -> {
                // The user value is passed as it is, possibly null, so this branch does not fail
                // on a missing session here; the repository receives the null.
                repository.attemptSubmitServiceRequest(
                    sessionManager.userLiveData.value,
                    stateEvent.serviceTypeCode,
                    stateEvent.serviceTypeName,
                    stateEvent.symptomId,
                    stateEvent.symptomRemarks,
                    stateEvent.symptomName,
                    stateEvent.warrantyStatusCode,
                    stateEvent.warrantyStatus,
                    stateEvent.productId,
                    stateEvent.productCode,
                    stateEvent.productCategory,
                    stateEvent.productModel,
                    stateEvent.serialNumber,
                    stateEvent.purchaseDate,
                    stateEvent.requestDate,
                    stateEvent.requestRemarks
                )
            }
            is ServiceEvent.SubmitWarrantyExtensionEvent -> {
                // This branch requires a signed-in user (!!), while the event's own fields are
                // passed through unchecked.
                repository.attemptSubmitServiceAMCRequest(
                    sessionManager.userLiveData.value!!,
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
            is ServiceEvent.GetFeedbackQuestionsEvent -> {
                // Unlike the branches that use ?. before !!, this one applies !! to the user
                // first, so a missing user and a missing token both throw here.
                repository.attemptFeedbackQuesData(sessionManager.userLiveData.value!!.accessToken)
            }
            is ServiceEvent.SubmitFeedBackEvent -> {
                // Needs a signed-in user, and sends the feedback answers together with the ticket
                // number they belong to.
                repository.attemptSubmitUserFeedback(
                    sessionManager.userLiveData.value!!,
                    stateEvent.feedbackList,
                    stateEvent.serviceTicketNo
                )
            }
            is ServiceEvent.SubmitProductEvent -> {
                // The user may be null here; both images are handed to the repository unchanged.
                repository.attemptSubmitProduct(
                    sessionManager.userLiveData.value,
                    stateEvent.categoryName,
                    stateEvent.categoryCode,
                    stateEvent.modelCode,
                    stateEvent.serialNo,
                    stateEvent.purchaseDate,
                    stateEvent.img1,
                    stateEvent.img2
                )
            }
            is ServiceEvent.SubmitUserContactEvent -> {
                // Only the escalation message is checked for null; the user value may be null.
                repository.attemptSubmitUserContact(
                    sessionManager.userLiveData.value,
                    stateEvent.esclationMessage!!
                )
            }
            is ServiceEvent.GetAMCPriceEvent -> {
                // After user?.accessToken!! succeeds, the compiler smart-casts user to non-null,
                // which is why user.userId can be read without a safe call on the next argument.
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
            is ServiceEvent.GetAMCPriceWithoutChainEvent -> {
                val user = sessionManager.userLiveData.value
                // Takes the same arguments in the same order as GetAMCPriceEvent and differs only
                // in the repository method it calls; its result is kept apart by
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
            is ServiceEvent.AMCPurchaseRequest -> {
                val user = sessionManager.userLiveData.value
                // Every field is forced with !! except requestId, which alone may reach the
                // repository as null; the user's authority is required as well as the token and
                // userId.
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
            is ServiceEvent.PinStatusUpdateRequest -> {
                // Each event field is forced with !!, so a single null value throws before the
                // payment status is submitted.
                repository.attemptSubmitPineStatus(
                    sessionManager.userLiveData.value?.accessToken!!,
                    stateEvent.acquirerName!!,
                    stateEvent.amount!!,
                    stateEvent.authCode!!,
                    stateEvent.capturedAmount!!,
                    stateEvent.createdBy!!,
                    stateEvent.diaSecret!!,
                    stateEvent.diaSecretType!!,
                    stateEvent.merchantAccessCode!!,
                    stateEvent.merchantId!!,
                    stateEvent.parentTxnResponseCode!!,
                    stateEvent.parentTxnResponseMessage!!,
                    stateEvent.parentTxnStatus!!,
                    stateEvent.paymentMode!!,
                    stateEvent.pinepgTransactionId!!,
                    stateEvent.pinepgTxnStatus!!,
                    stateEvent.refundedAmount!!,
                    stateEvent.rrn!!,
                    stateEvent.transCompDatetime!!,
                    stateEvent.txnResponseCode!!,
                    stateEvent.txnResponseMessage!!,
                    stateEvent.uniqueMerchantTxnId!!
                )
            }
            is ServiceEvent.GetServiceChargeEvent -> {
                val user = sessionManager.userLiveData.value
                // userId comes before accessToken here, the reverse of the AMC calls above, so
                // keep that order when editing the arguments.
                repository.attemptGetServiceCharge(
                    user?.userId!!,
                    user.accessToken!!,
                    stateEvent.productId,
                    stateEvent.productCode,
                    stateEvent.productCategory,
                    stateEvent.productModel,
                    stateEvent.serialNumber
                )
            }
            is ServiceEvent.ServiceRecordEvent -> {
                // This event and DefaultEvent use no session data, so they run without a
                // signed-in user.
                repository.attemptGetTransactionResponse(
                    stateEvent.priority,
                    stateEvent.timestamp,
                    stateEvent.location!!,
                    stateEvent.engineerName!!,
                    stateEvent.ticketNo!!,
                    stateEvent.remarks!!,
                    stateEvent.pageIndex,
                    stateEvent.count
                )
            }
            is ServiceEvent.DefaultEvent -> {
                // Loads the state list through attemptGetStateData, which takes no arguments, so
                // it can run before anyone signs in.
                repository.attemptGetStateData()
            }
            is ServiceEvent.SessionExpiredEvent -> {
                val user = sessionManager.userLiveData.value
                // Needs userId, authority and loginId from the current user; a session that is
                // already cleared throws here instead of calling attemptLogout.
                repository.attemptLogout(
                    user?.userId!!,
                    user.authority!!,
                    user.loginId!!
                )
            }
            is ServiceEvent.HideLoadingEvent -> {
                // No repository is involved: a liveData builder emits a single DataState whose
                // loading flag is false and whose other two arguments are null, so it only ends a
                // loading indicator.
                liveData {
                    emit(
                        DataState<ProductViewState>(
                            null,
                            LoadingState(false),
                            null
                        )
                    )
                }
            }
        }
    }

    private fun handlePendingData() {
        // Hides loading by sending HideLoadingEvent through the normal event path instead of
        // writing the state directly.
        setStateEvent(ServiceEvent.HideLoadingEvent)
    }

    //clear AMC Price View state
    fun clearAMCPriceWithoutChain() {
        // Both AMC price fields are nulled together, covering the chained result and the one
        // without chain, and one state update is pushed for the pair.
        val update = getCurrentViewStateOrNew()
        update.apply {
            amcPriceDataWithoutChain = null
            amcPriceData = null
        }
        setViewState(update)
    }

    // Each setter below replaces one field of the current state with the list it receives and
    // pushes the state again; passing an empty list stores the empty list.
    fun setWarrantyStatusList(list: List<WarrantyStatusData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyStatusList = list
        setViewState(update)
    }

    // A null argument is stored as null, clearing any earlier transaction response.
    fun setTransactionResponse(transactionRes: TransactionResponse?) {
        val update = getCurrentViewStateOrNew()
        update.transactionResponse = transactionRes
        setViewState(update)
    }

    // Clears the local session through SessionManager only; the server-side logout is sent by
    // SessionExpiredEvent.
    fun logout() {
        sessionManager.logout()
    }

    // Writes amcPriceData only; the without-chain result is stored in its own field by the next
    // method.
    fun setAMCPrice(amcPriceData: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        update.amcPriceData = amcPriceData
        setViewState(update)
    }

    // Stores the result of GetAMCPriceWithoutChainEvent apart from amcPriceData, so the two price
    // lookups do not overwrite each other.
    fun setAMCPriceWithoutChain(amcPriceData: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        update.amcPriceDataWithoutChain = amcPriceData
        setViewState(update)
    }

    fun setSymptomsList(list: List<ActiveSymptomsData>) {
        val update = getCurrentViewStateOrNew()
        update.symptomsList = list
        setViewState(update)
    }

    fun setServiceTypeList(list: List<ServiceTypesData>) {
        val update = getCurrentViewStateOrNew()
        update.serviceTypeList = list
        setViewState(update)
    }

    fun setStateList(list: List<StateData>) {
        // Logs the received list size at error level before storing it.
        Log.e(TAG, "setStateList: ${list.size}")
        val update = getCurrentViewStateOrNew()
        update.stateList = list
        setViewState(update)
    }

    fun setTrackServiceList(list: List<TrackServiceModelData>) {
        val update = getCurrentViewStateOrNew()
        update.trackServiceList = list
        setViewState(update)
    }

    fun setWarrantyExtensionList(list: List<WarrantyExtensionsData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyExtensionList = list
        setViewState(update)
    }

    fun setProductCategoryList(categoryList: List<ProductCategoryData>) {
        val update = getCurrentViewStateOrNew()
        update.productCategoryList = categoryList
        setViewState(update)
    }

    fun setProductSubCategoryList(list: List<ProductSubCategoryData>) {
        // Logs the size of the subcategory list before storing it.
        Log.e(TAG, "setStateList: ${list.size}")
        val update = getCurrentViewStateOrNew()
        update.productSubCategoryList = list
        setViewState(update)
    }

    fun setProductModelList(list: List<ModelData>) {
        val update = getCurrentViewStateOrNew()
        update.productModelList = list
        setViewState(update)
    }

    fun clearAddNewProductFields() {
        val update = getCurrentViewStateOrNew()
        // Swaps in a new SubmitMyProductFields with its default values, resetting every field of
        // the add-product form at once.
        update.submitMyProductFields = ProductViewState.SubmitMyProductFields()
        setViewState(update)
    }

    fun setFeedbackQues(list: List<FeedbackQuesData>) {
        val update = getCurrentViewStateOrNew()
        update.feedbackQues = list
        setViewState(update)
    }

    fun setTroubleshootList(list: List<ActiveTroubleshootData>) {
        val update = getCurrentViewStateOrNew()
        update.troubleshootList = list
        setViewState(update)
    }

    fun setFaqList(faq: List<FaqData>) {
        val update = getCurrentViewStateOrNew()
        update.faqList = faq
        setViewState(update)
    }

    fun initAMCPriceDataObjList(data: List<AMCPriceDataListObj>) {
        val update = getCurrentViewStateOrNew()
        // The list is set only once: if an earlier call already stored three entries, a later call
        // with two leaves the three in place and pushes no state.
        if (update.amcPriceDataList == null) {
            update.amcPriceDataList = data
            setViewState(update)
        }
    }

    fun clearAMCPriceDataObjList() {
        val update = getCurrentViewStateOrNew()
        // Keeps the entries but resets each one to no price and not downloaded; when the list was
        // never set nothing is reset, though the state is still pushed.
        update.amcPriceDataList?.forEach {
            it.apply {
                amcPriceData = null
                dataDownloaded = false
            }
        }
        setViewState(update)
    }

    fun updateAMCPriceDataObjList(data: AMCPriceData?) {
        val update = getCurrentViewStateOrNew()
        // The list must already be set, or !! throws; data may only be null when the list is
        // empty, because the lambda that reads data!! then never runs. The first entry whose
        // amcType matches is updated: with entries for types A and B and data of type B, B's entry
        // gets the price and dataDownloaded becomes true. With no match, nothing changes but the
        // state is pushed anyway.
        val amcPriceDataListObj = update.amcPriceDataList!!.find {
            it.amcType == data!!.amcType
        }
        amcPriceDataListObj?.amcPriceData = data
        amcPriceDataListObj?.dataDownloaded = true
        setViewState(update)
    }


    fun cancelActiveJobs() {
        // Loading is hidden before the repository's jobs are cancelled, so a cancelled request
        // does not leave the progress indicator showing.
        handlePendingData() // hide progress
        repository.cancelActiveJobs()
    }

    // Stops the repository's running requests and hides loading once this ViewModel is cleared.
    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

}

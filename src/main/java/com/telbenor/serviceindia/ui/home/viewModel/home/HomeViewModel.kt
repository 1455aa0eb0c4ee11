/*
 * Holds the home screen's state and turns user events into repository calls. Each AppEvent reaches
 * handleStateEvent, which reads the signed-in User from SessionManager.userLiveData, picks the
 * matching HomeRepository request and returns that request's LiveData<DataState<HomeViewState>>
 * for the base class to deliver. Results come back through the setX methods. Each takes the
 * current or new HomeViewState, overwrites one field in place and republishes it with
 * setViewState. SessionManager is the shared source of the user and static data, so most events
 * expect a logged-in user. Clearing the ViewModel first resets the loading state through
 * ClearSessionEvent and then asks the repository to cancel its jobs.
 */
package com.telbenor.serviceindia.ui.home.viewModel.home

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.HomeRepository
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.activeSymptoms.ActiveSymptomsData
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.repo.model.master.model.ModelData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.master.productSubCategory.ProductSubCategoryData
import com.telbenor.serviceindia.repo.model.master.serviceTypes.ServiceTypesData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData

import app.events.AppEvent
import app.events.HomeViewState

/**
 * sessionManager is public so callers can reach session data directly, while homeRepository stays
 * private and is reached only through handleStateEvent and cancelActiveJobs.
 */
class HomeViewModel(
    val sessionManager: SessionManager,
    private val homeRepository: HomeRepository
) :
    BaseViewModel<AppEvent, HomeViewState>() {

    /**
     * clear ongoing state-event(s)
     * */
    private fun handlePendingData() {
        // Sending ClearSessionEvent through the normal event path makes observers receive a
        // DataState with no data and loading set to false, with no repository request.
        setStateEvent(AppEvent.ClearSessionEvent)
    }

    /**
     * The loading-off state is queued before the repository jobs are cancelled, so a screen that
     * showed progress for a cancelled request still receives a state saying loading has ended.
     */
    fun cancelActiveJobs() {
        handlePendingData()
        homeRepository.cancelActiveJobs()
    }
    
    /**
     * Read from the session's LiveData on every access and never cached here, so it stays null
     * until static data has been posted to SessionManager.
     */
    val staticData: StaticData? get() = sessionManager.staticDataLiveData.value

    //user logs out
    fun logout() = sessionManager.logout()
    //this will execute when the ViewModel is cleared
    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel is destroyed, so repository work started from this screen is
        // asked to stop along with it.
        cancelActiveJobs()

    }

    /**
     * Skips republishing when the stored User equals the new one by equals(); otherwise the field
     * is replaced in place and the whole state is emitted again. For example, calling this twice
     * with the same User emits only once.
     */
    fun setAuthToken(authToken: User) {
        val update = getCurrentViewStateOrNew()
        if (update.user == authToken) {
            return
        }
        update.user = authToken
        setViewState(update)
    }

    /**
     * Uses the same guard as setAuthToken: identical fields produce no new emission, so observers
     * do not react to repeated input.
     */
    fun setChangePasswordFields(loginFields: HomeViewState.ChangePasswordFields) {
        val update = getCurrentViewStateOrNew()
        if (update.changePasswordFields == loginFields) {
            return
        }
        update.changePasswordFields = loginFields
        setViewState(update)
    }

    /**
     * Unlike the two setters above, this has no equality check, so every call re-emits the state
     * even for the same list. The list setters below follow the same pattern and each one replaces
     * only its own field.
     */
    fun setProductCategoryList(it: List<ProductCategoryData>) {
        val update = getCurrentViewStateOrNew()
        update.productCategoryList = it
        setViewState(update)
    }


    fun setProductList(it: List<MyProductData>) {
        val update = getCurrentViewStateOrNew()
        update.myProductList = it
        setViewState(update)
    }


    fun setProductModelList(it: List<ModelData>) {
        val update = getCurrentViewStateOrNew()
        update.productModelList = it
        setViewState(update)
    }


    fun setProductSubCategoryList(it: List<ProductSubCategoryData>) {
        // Logs the list size before storing it; an empty list is stored and emitted like any
        // other.
        Log.e(TAG, "setStateList: "+it.size )
        val update = getCurrentViewStateOrNew()
        update.productSubCategoryList = it
        setViewState(update)
    }


    fun setServiceTypeList(it: List<ServiceTypesData>) {
        val update = getCurrentViewStateOrNew()
        update.serviceTypeList = it
        setViewState(update)
    }

    fun setStateList(it: List<StateData>) {
        Log.e(TAG, "setStateList: "+it.size )
        val update = getCurrentViewStateOrNew()
        update.stateList = it
        setViewState(update)
    }


    fun setSymptomsList(it: List<ActiveSymptomsData>) {
        val update = getCurrentViewStateOrNew()
        update.symptomsList = it
        setViewState(update)
    }

    fun setTrackServiceList(it: List<TrackServiceModelData>) {
        val update = getCurrentViewStateOrNew()
        update.trackServiceList = it
        setViewState(update)
    }


    fun setTroubleshootList(it: List<ActiveTroubleshootData>) {
        val update = getCurrentViewStateOrNew()
        update.troubleshootList = it
        setViewState(update)
    }

    fun setWarrantyExtensionList(it: List<WarrantyExtensionsData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyExtensionList = it
        setViewState(update)
    }


    fun setWarrantyStatusList(it: List<WarrantyStatusData>) {
        val update = getCurrentViewStateOrNew()
        update.warrantyStatusList = it
        setViewState(update)
    }


    /**
     * Maps each event type to exactly one repository call and returns that call's LiveData as is.
     * Because the when is used as an expression without an else branch, it must cover every
     * AppEvent subtype, so adding a subtype means adding a branch here.
     */
    override fun handleStateEvent(stateEvent: AppEvent): LiveData<DataState<HomeViewState>> =
        when (stateEvent) {

            is AppEvent.ClearSessionEvent -> {
                // Emits a single DataState: null data, LoadingState(false) and null as the third
                // value.
                liveData { emit(DataState(null, LoadingState(false), null)) }
            }

            is AppEvent.ChangePasswordAttemptEvent -> {
                // The User may be null if nobody is signed in; it is passed on as nullable and the
                // repository decides what a missing session means.
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptChangePassword(
                    userToken, stateEvent.oldPassword,
                    stateEvent.newPassword, stateEvent.confirmPassword
                )
            }

            is AppEvent.OpenChatEvent -> {
                // OpenChatEvent requests the user's product list.
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptGetProductListData(userToken)
            }

            is AppEvent.BackEvent -> {
                // BackEvent requests the user's track-service request data.
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptGetTrackServiceRequestData(userToken)
            }

            is AppEvent.LogoutEvent -> {
                // LogoutEvent loads the product category list. The !! throws NullPointerException
                // when no user or access token is stored, so this branch needs a signed-in user.
                val accessToken = sessionManager.userLiveData.value?.accessToken
                homeRepository.attemptGetProductCategoryData(accessToken!!)
            }

            is AppEvent.ProductModelEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                // categoryCode is also forced non-null, so an event without a category code throws
                // before any request is made.
                homeRepository.attemptGetProductModelData(accessToken!!, stateEvent.categoryCode!!)
            }

            is AppEvent.ProductSubCategoryEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                // Code and name are both required; a null in either throws here.
                homeRepository.attemptGetProductSubCategoryData(
                    accessToken!!,stateEvent.categoryCode!!, stateEvent.categoryName!!
                )
            }


            is AppEvent.SubmitProductEvent -> {
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptSubmitProduct(
                    userToken, stateEvent.categoryName,  stateEvent.categoryCode,  stateEvent.modelCode,stateEvent.serialNo, stateEvent.purchaseDate, stateEvent.img1, stateEvent.img2
                )
            }

            is AppEvent.SymptomsEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                homeRepository.attemptGetSymptomsData(accessToken!!,stateEvent.productCategoryCode!!, stateEvent.productCategoryName!! )
            }

            is AppEvent.SubmitUserContactEvent -> {
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptSubmitUserContact(
                    userToken, stateEvent.escalationMessage)
            }

            is AppEvent.CancelTrackServiceRequestEvent -> {
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptCancelTrackServiceReq(userToken, stateEvent.ticketNumber)
            }

            is AppEvent.SubmitServiceRequestEvent -> {
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptSubmitServiceRequest(
                    userToken,
                    stateEvent.serviceTypeId,
                    stateEvent.serviceTypeName,
                    stateEvent.symptomId,
                    stateEvent.symptomDescription ,
                    stateEvent.symptomName,
                    stateEvent.warrantyStatusId,
                    stateEvent.warrantyStatusName ,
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
                val userToken: User? = sessionManager.userLiveData.value
                // isCallback picks the endpoint: true sends the callback enquiry and false sends
                // the more-information enquiry. Both calls still receive the flag itself as their
                // last argument.
                if(stateEvent.isCallback) {
                    homeRepository.attemptProductEnquiryRequest(
                        userToken, stateEvent.productCategoryCode, stateEvent.productCategoryName,
                        stateEvent.productSubCategoryCode, stateEvent.productSubCategoryName ,
                        stateEvent.stateCode, stateEvent.stateName,
                        stateEvent.moreInformation, stateEvent.isCallback)
                }else{
                    homeRepository.attemptProductEnquiryMoreInfoRequest(
                        userToken, stateEvent.productCategoryCode, stateEvent.productCategoryName,
                        stateEvent.productSubCategoryCode, stateEvent.productSubCategoryName ,
                        stateEvent.stateCode, stateEvent.stateName,
                        stateEvent.moreInformation, stateEvent.isCallback)
                }
            }

            is AppEvent.SubmitWarrantyExtensionEvent -> {
                val userToken: User? = sessionManager.userLiveData.value
                homeRepository.attemptSubmitServiceAMCRequest(
                    userToken,
                    stateEvent.myProductReffId,
                    stateEvent.productCategoryCode ,
                    stateEvent.productCategoryName ,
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

            is AppEvent.ViewHistoryEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                // ViewHistoryEvent loads all troubleshoot entries, while ProductCategoryEvent
                // below narrows them by a required category code.
                homeRepository.attemptGetTroubleshootData(accessToken!!)
            }

            is AppEvent.ProductCategoryEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                homeRepository.attemptGetTroubleshootByCategoryData(accessToken!!, stateEvent.categoryCode!!)
            }

            is AppEvent.DismissEvent -> {
                val accessToken = sessionManager.userLiveData.value?.accessToken
                // DismissEvent fetches contact-us data with the stored access token, which must be
                // present.
                homeRepository.attemptContactUsData(accessToken!!)
            }

            is AppEvent.InitEvent -> {
                val user = sessionManager.userLiveData.value
                // InitEvent triggers the repository logout with userId, authority and loginId,
                // each forced non-null. It differs from logout(), which is delegated to
                // SessionManager.
                val userID = user?.userId!!
                val authority = user.authority!!
                val loginId = user.loginId!!
                homeRepository.attemptLogout(userID, authority, loginId)
            }
            
            is AppEvent.DeleteProductEvent -> {
                val user = sessionManager.userLiveData.value
                val userID = user?.userId!!
                // Only userId is forced non-null; accessToken is passed exactly as read, so it may
                // be null.
                homeRepository.attemptDeleteProduct(userID, user.accessToken, stateEvent.productReffId)
            }
            
            is AppEvent.FeedbackEvent -> {
                val user = sessionManager.userLiveData.value
                // Both the access token and the user id must be present; a missing session throws
                // NullPointerException before the feedback is sent.
                val accessToken = user?.accessToken!!
                val userId = user.userId!!
                homeRepository.attemptFeedbackImpression(accessToken, userId, stateEvent.module,
                    stateEvent.isLiked, stateEvent.remarks)
            }


            is AppEvent.CheckServiceRequestEvent -> {
                val user = sessionManager.userLiveData.value
                val userID = user?.userId!!
                val accessToken = user.accessToken!!
                // Sends the product identifiers from the event together with the session's user id
                // and token, both of which are required here.
                homeRepository.attemptCheckServiceRequest(
                    userID, accessToken,
                    stateEvent.productCode,
                    stateEvent.productCategoryCode ,
                    stateEvent.productCategoryName,
                    stateEvent.productModel,
                    stateEvent.serialNumber
                )
            }


            is AppEvent.RefreshEvent -> {
                val user = sessionManager.userLiveData.value
                val userID = user?.userId!!
                val accessToken = user.accessToken!!
                // RefreshEvent requests the user's refer code with the stored id and token.
                homeRepository.attemptGetReferCode(userID, accessToken)
            }
        }

    /**
     * Returns a new default HomeViewState for the base class to use as the starting state when
     * none exists yet.
     */
    override fun initNewViewState(): HomeViewState = HomeViewState()

}

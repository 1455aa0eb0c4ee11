/*
 * Turns each FaqStateEvent into a LiveData of DataState for the FAQ screen. PendingEvent yields an
 * immediate not-loading state, and every other event calls FAQRepository with the session user's
 * access token. Fetched FAQ and category lists are written back by mutating the current view state
 * and setting it again. Cancelling first posts PendingEvent and then stops the repository's jobs,
 * and onCleared does this when the view model is torn down.
 */
package com.telbenor.serviceindia.ui.home.viewModel.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telbenor.serviceindia.base.BaseViewModel
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.LoadingState
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.FAQRepository
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import faqstate.FaqStateEvent
import faqstate.FaqViewState

class FAQViewModel constructor
    (
    val sessionManager: SessionManager,
    private val homeRepository: FAQRepository
) : BaseViewModel<FaqStateEvent, FaqViewState>() {

    private fun handlePendingData(){
        setStateEvent(FaqStateEvent.PendingEvent)
    }

    fun cancelActiveJobs(){
        // Order matters: the not-loading state is set before the repository jobs are cancelled.
        handlePendingData()
        homeRepository.cancelActiveJobs()
    }

    // Null until static data has been posted to the session.
    val staticData: StaticData?
        get() = sessionManager.staticDataLiveData.value as StaticData?

    fun logout() {
        sessionManager.logout()
    }

    override fun onCleared() {
        super.onCleared()
        cancelActiveJobs()
    }

    fun setFaqList(faqList: List<FaqData>) {
        // Falls back to a new view state when none exists, so the first list set creates it; any
        // product category list already stored stays in place.
        val update = getCurrentViewStateOrNew()
        update.faqList = faqList
        setViewState(update)
    }

    fun setProductCategoryList(productCategoryList: List<ProductCategoryData>) {
        val update = getCurrentViewStateOrNew()
        update.productCategoryList = productCategoryList
        setViewState(update)
    }

    override fun handleStateEvent(stateEvent: FaqStateEvent): LiveData<DataState<FaqViewState>> {
        return when(stateEvent){

            is FaqStateEvent.PendingEvent -> {
                // Emits a single DataState with no data, loading set to false and no third value.
                liveData {
                    emit(
                        DataState(
                            null,
                            LoadingState(
                                false
                            ),
                            null
                        )
                    )
                }
            }

            is FaqStateEvent.FetchProductCategories -> {
                // Requires a logged-in user with an access token; if either is null, the !! throws
                // a NullPointerException.
                val sessionVar = sessionManager.userLiveData.value as User?
                val token =sessionVar?.accessToken
                homeRepository.attemptGetProductCategoryData(
                    token!!
                )
            }
            is FaqStateEvent.FetchFaqs -> {
                val sessionVar = sessionManager.userLiveData.value as User?
                val token =sessionVar?.accessToken
                homeRepository.attemptGetFAQData(
                    token!!
                )
            }
            is FaqStateEvent.FetchFaqByCategory -> {
                val sessionVar = sessionManager.userLiveData.value as User?
                val token =sessionVar?.accessToken
                // Same token rule as above; the event's categoryId chooses which FAQs are
                // requested.
                homeRepository.attemptGetFAQByCategoryData(
                    token!!,
                    stateEvent.categoryId
                )
            }
            is FaqStateEvent.FeedbackImpression -> {
                // Both accessToken and userId must be non-null on the session user, or the !!
                // throws.
                val sessionVar = sessionManager.userLiveData.value as User?
                val token =sessionVar?.accessToken!!
                val user =sessionVar!!.userId
                // The FAQ id, feedback type and comment are passed unchanged from the event.
                homeRepository.attemptFeedbackImpression(
                    token,
                    user!!,
                    stateEvent.faqId,
                    stateEvent.feedbackType,
                    stateEvent.comment
                )
            }
        }
    }

    // Gives a fresh FaqViewState whenever a new one is needed.
    override fun initNewViewState(): FaqViewState {
        return FaqViewState()
    }
}

/*
 * Turns each FAQ-screen request into an observable stream by building a one-off anonymous
 * NetworkBoundResource per call. In each one, createCall issues the HomeAPI request.
 * handleApiSuccessResponse then maps the body's messageCode either to onCompleteJob with a result
 * or to onErrorReturn, which shows the server message as a toast. setJob hands the coroutine job
 * to addJob under the calling method's name. The cache hooks are empty and loadFromCache returns
 * NullLiveData.emptyLiveCache(), so these paths neither read nor write local storage; the
 * SharedPreferences pair is touched only by the private user-saving helper.
 */
package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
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
import com.telbenor.serviceindia.repo.model.master.faq.Faq
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategory
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequest
import com.telbenor.serviceindia.repo.model.request.logout.LogoutRequestData
import com.telbenor.serviceindia.repo.model.request.userFeedbackImpression.FeedbackImpressionData
import com.telbenor.serviceindia.repo.model.request.userFeedbackImpression.UserFeedbackImpressionRequest
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import faqstate.FaqViewState

/**
 * Repository for the FAQ screen: FAQ lists, FAQ product categories, feedback on an FAQ, and
 * logout. Every call is network-only, and each result is delivered as a FaqViewState inside
 * DataState.
 */
class FAQRepository
/**
 * Writes in this class go through sharedPrefsEditor rather than through preferences.edit().
 */
constructor(
    val sessionManager: SessionManager,
    val api: HomeAPI,
    val preferences: SharedPreferences,
    val sharedPrefsEditor: SharedPreferences.Editor

) : BaseRepository("FAQRepository") {

    // @JvmField exposes TAG to Java callers as a plain public field instead of a getter; every
    // Log.d call in this class uses it as the tag.
    @JvmField
    val TAG: String = "AppDebug"

    // Serializes the whole User with Gson and stores the JSON string under the key
    // "previous_auth_user", overwriting any earlier entry. apply() writes to disk asynchronously,
    // so the value may not be persisted yet when this returns.
    private fun saveAuthenticatedUserToPrefs(user: User) {
        val gson = Gson()
        val json = user.let { gson.toJson(it) }
        preferences.run {
            sharedPrefsEditor.putString("previous_auth_user", json)
            sharedPrefsEditor.apply()
        }
    }


    // Fetches every FAQ, sending the token as "Bearer $accessToken". The token is used as given,
    // so it must not already carry the "Bearer " prefix.
    fun attemptGetFAQData(
        accessToken:String
    ): LiveData<DataState<FaqViewState>> {

        // The connectivity flag is read here, when the resource object is created on each call,
        // not when the request later runs. The three boolean arguments are passed identically in
        // every method of this class.
        return object : NetworkBoundResource<Faq, Any/*not mapping needed*/, FaqViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {

            override suspend fun createCacheRequestAndReturn() {

                //no need to implement here


            }

            override fun createCall(): LiveData<GenericApiResponse<Faq>> {
                return api.getAllFAQ("Bearer $accessToken")
            }

            /**
             * Nothing is persisted: both this hook and createCacheRequestAndReturn are empty, so a
             * result exists only in the emitted DataState.
             */
            override suspend fun updateLocalDb(cacheObject: Any?) {

                //no need here

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Faq>) {

                // Logs the whole ApiSuccessResponse, body included, at debug level.
                Log.d(TAG, "handleApiSuccessResponse: ${response}")

                // Success is decided by the body's messageCode, not by the HTTP status, and only
                // 302, 202 and 201 count. For example, a body with messageCode 201 emits its data
                // as faqList, while one with 404 or 500 falls to the else branch.
                when (response.body.messageCode) {
                    302, 202, 201 -> {

                        // Only faqList is set. The other FaqViewState fields keep whatever
                        // defaults the constructor gives them.
                        onCompleteJob(
                            DataState.ignored(
                                FaqViewState(
                                    faqList = response.body.data
                                )
                            )
                        )
                    }

                    else -> {
                        // Failures appear as a toast, not a dialog, carrying the server's message.
                        // They are tagged with the method name, the same string used as the job
                        // key in setJob.
                        onErrorReturn(
                            response.body.message,
                            shouldUseDialog = false,
                            shouldUseToast = true,
                            "attemptGetFAQData"
                        )
                    }
                }

            }

            /**
             * Always an empty cache LiveData, since no FAQ data is kept locally.
             */
            override fun loadFromCache(): LiveData<FaqViewState> {
                return NullLiveData.emptyLiveCache()
            }

            /**
             * The job key equals the method name, so each of the five requests is registered under
             * a distinct key.
             */
            override fun setJob(job: Job) {
                addJob("attemptGetFAQData", job)
            }

        }.asLiveData()

    }

    // Same flow as attemptGetFAQData, except that categoryCode goes to the API as a second
    // argument after the Bearer token.
    fun attemptGetFAQByCategoryData(
        accessToken:String,
        categoryCode:String
    ): LiveData<DataState<FaqViewState>> {

        return object : NetworkBoundResource<Faq, Any/*not mapping needed*/, FaqViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {

            override suspend fun createCacheRequestAndReturn() {

                //no need to implement here


            }

            override fun createCall(): LiveData<GenericApiResponse<Faq>> {
                return api.getAllFAQByCategory("Bearer $accessToken",categoryCode)
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

                //no need here

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<Faq>) {

                Log.d(TAG, "handleApiSuccessResponse: ${response}")

                when (response.body.messageCode) {
                    // Results land in faqList exactly as in attemptGetFAQData and carry no tag, so
                    // the emitted state alone does not show whether the list was filtered by
                    // category.
                    302, 202, 201 -> {

                        onCompleteJob(
                            DataState.ignored(
                                FaqViewState(
                                    faqList = response.body.data
                                )
                            )
                        )
                    }

                    else -> {
                        onErrorReturn(
                            response.body.message,
                            shouldUseDialog = false,
                            shouldUseToast = true,
                            "attemptGetFAQByCategoryData"
                        )
                    }
                }

            }

            override fun loadFromCache(): LiveData<FaqViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                addJob("attemptGetFAQByCategoryData", job)
            }

        }.asLiveData()

    }

    // Loads product categories into productCategoryList, with the same messageCode rules as the
    // FAQ calls.
    fun attemptGetProductCategoryData(
        accessToken:String
    ): LiveData<DataState<FaqViewState>> {

        return object : NetworkBoundResource<ProductCategory, Any/*not mapping needed*/, FaqViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {

            override suspend fun createCacheRequestAndReturn() {

                //no need to implement here


            }

            override fun createCall(): LiveData<GenericApiResponse<ProductCategory>> {
                // The second argument is the fixed literal "FAQ", so this method never requests
                // any other kind of category list.
                return api.getProductCategory("Bearer $accessToken", "FAQ")
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

                //no need here

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<ProductCategory>) {

                Log.d(TAG, "handleApiSuccessResponse: ${response}")

                when (response.body.messageCode) {
                    302, 202, 201 -> {

                        onCompleteJob(
                            DataState.ignored(
                                FaqViewState(
                                    productCategoryList = response.body.data
                                )
                            )
                        )
                    }

                    else -> {
                        onErrorReturn(
                            response.body.message,
                            shouldUseDialog = false,
                            shouldUseToast = true,
                            "attemptGetProductCategoryData"
                        )
                    }
                }

            }

            override fun loadFromCache(): LiveData<FaqViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                addJob("attemptGetProductCategoryData", job)
            }

        }.asLiveData()

    }

    // Submits a like or dislike with remarks for a module on behalf of userId. All values are
    // strings that go to the server unchanged; none is checked here.
    fun attemptFeedbackImpression(accessToken:String,userId: String, module: String, isLiked: String,remarks:String): LiveData<DataState<FaqViewState>> {

        return object : NetworkBoundResource<CommonResponse, Any/*not mapping needed*/, FaqViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {

            override suspend fun createCacheRequestAndReturn() {

                //no need to implement here


            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // FeedbackImpressionData takes its arguments positionally as isLiked, module,
                // userId, remarks, an order that differs from this method's parameters. Since all
                // four are strings here, reordering either side would swap fields without a
                // compile error.
                return api.submitUserFeedbackImpression("Bearer $accessToken",
                    UserFeedbackImpressionRequest(
                        FeedbackImpressionData(
                            isLiked,
                            module,
                            userId,
                            remarks
                        ),
                        "",
                        0
                    )
                )
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

                //no need here

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {

                Log.d(TAG, "handleApiSuccessResponse: ${response}")

                when (response.body.messageCode) {
                    302, 202, 201 -> {

                        // Success is emitted as DataState.error with null data, ResponseType.None
                        // and the server message. No view state is produced, so the observer must
                        // tell success apart by the "attemptFeedbackImpression" responseMessage.
                        onCompleteJob(
                            DataState.errorWithData(
                                null,
                                ResponseMessage(
                                    message = response.body.message,
                                    responseType = ResponseType.None(),
                                    tag = "attemptFeedbackImpression"
                                )
                            )
                        )
                    }

                    else -> {
                        onErrorReturn(
                            response.body.message,
                            shouldUseDialog = false,
                            shouldUseToast = true,
                            "attemptFeedbackImpression"
                        )
                    }
                }

            }

            override fun loadFromCache(): LiveData<FaqViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                addJob("attemptFeedbackImpression", job)
            }

        }.asLiveData()

    }

    // Logs the user out on the server. Unlike the other four calls it takes no access token, so no
    // Bearer value is sent from this class. loginId may be null and is passed through as is.
    fun attemptLogout(
        userId: String,
        authority: String,
        loginId: String?
    ): LiveData<DataState<FaqViewState>> {

        return object : NetworkBoundResource<CommonResponse, Any/*not mapping needed*/, FaqViewState>(
            sessionManager.isConnectedToInternet(),
            true,
            true,
            false
        ) {

            override suspend fun createCacheRequestAndReturn() {


            }

            override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
                // authority is sent as userRole. Named arguments keep the three fields matched
                // regardless of LogoutRequestData's parameter order.
                return api.logout(
                    LogoutRequest(
                        LogoutRequestData(
                            userId = userId,
                            userRole = authority,
                            loginId = loginId
                        ),
                        "",
                        0
                    )
                )
            }

            override suspend fun updateLocalDb(cacheObject: Any?) {

                //no need here

            }

            override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {

                Log.d(TAG, "handleApiSuccessResponse: ${response}")

                when (response.body.messageCode) {
                    302, 202, 201 -> {

                        // The whole response body, not just a data field, is exposed to the
                        // observer as logoutResponse.
                        onCompleteJob(
                            DataState.ignored(
                                FaqViewState(
                                    logoutResponse = response.body
                                )
                            )
                        )
                    }

                    else -> {
                        // A logout rejected by messageCode only shows a toast; nothing local, such
                        // as the saved preferences, is cleared here.
                        onErrorReturn(
                            response.body.message,
                            shouldUseDialog = false,
                            shouldUseToast = true,
                            "attemptLogout"
                        )
                    }
                }

            }

            override fun loadFromCache(): LiveData<FaqViewState> {
                return NullLiveData.emptyLiveCache()
            }

            override fun setJob(job: Job) {
                addJob("attemptLogout", job)
            }

        }.asLiveData()

    }

}

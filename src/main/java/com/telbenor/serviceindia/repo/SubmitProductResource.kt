/*
 * Registers a product for the signed-in user and maps the reply onto HomeViewState. The request
 * sends two images along with the product's category, model, serial number and purchase date.
 * createCall builds two FileUpload entries and a SubmitMyProductData, then posts them with a
 * bearer token, and handleApiSuccessResponse routes the reply by messageCode. Caching is unused:
 * the cache hooks are empty and loadFromCache returns NullLiveData.create().
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.GenericApiResponse
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.base.NullLiveData
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.submitMyProduct.FileUpload
import com.telbenor.serviceindia.repo.model.request.submitMyProduct.SubmitMyProduct
import com.telbenor.serviceindia.repo.model.request.submitMyProduct.SubmitMyProductData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import kotlinx.coroutines.Job
import app.events.HomeViewState

class SubmitProductResource(
    private val repository:HomeRepository,
    private val categoryCode: String?,
    private val modelCode: String?,
    private val img1: String?,
    private val img2: String?,
    private val categoryName: String?,
    private val serialNo: String?,
    private val purchaseDate: String?,
    private val user: User?,
    isNetworkAvailable:Boolean,
    shouldLoadFromCache:Boolean,
    shouldCancelIfNoInternet:Boolean,
    shouldLoadFromCacheOnError:Boolean
) : NetworkBoundResource<CommonResponse, Any, HomeViewState>(
    isNetworkAvailable,
    shouldLoadFromCache,
    shouldCancelIfNoInternet,
    shouldLoadFromCacheOnError
) {


    override suspend fun createCacheRequestAndReturn() {
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // Exactly two uploads are always added, img1 first and then img2, whether or not either
        // image string is null.
        var fileUploadList = arrayListOf<FileUpload>()
        // File names join categoryCode, modelCode and a fixed suffix, so "AC" and "X1" give
        // "ACX1img1.png". A null code is joined as the text "null", for example "nullX1img1.png".
        fileUploadList.add(FileUpload(categoryCode + modelCode+"img1.png",img1,"png",""))
        fileUploadList.add(FileUpload(categoryCode + modelCode+"img2.png",img2,"png",""))
        // user!! throws on a null user. After that point the compiler treats user as non-null, so
        // the header below reads user.accessToken with no further check.
        val submitMyProductData = SubmitMyProductData(
                0,
                categoryCode,
                categoryName,
                modelCode,
                serialNo,
                purchaseDate,
                fileUploadList,
                user!!.userId,
                user!!.authority,
            )
        return  repository.api.submitMyProduct(
            "Bearer " + user.accessToken,
            SubmitMyProduct(submitMyProductData, "", 0)
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")
        // Only messageCode 302, 202 or 201 counts as accepted. The body goes into submtMyProduct,
        // and the message is sent with ResponseType.Dialog.
        if(response.body.messageCode == 302 || response.body.messageCode==202 || response.body.messageCode==201  ) {
            // The message is tagged "attemptSubmitProduct", the same key setJob registers the job
            // under.
            onCompleteJob(
                    DataState.errorWithData(
                            data = HomeViewState(submtMyProduct = response.body),
                        message = ResponseMessage(response.body.message,ResponseType.Dialog(),"attemptSubmitProduct")

                    )
            )
        }else{
            // Codes other than the accepted ones send the server message to onErrorReturn with an
            // empty tag, unlike the tagged message above.
            onErrorReturn(response.body.message,false,true,"")
        }
    }



    override fun loadFromCache(): LiveData<HomeViewState> {
        return NullLiveData.create()
    }

    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitProduct",job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }


}

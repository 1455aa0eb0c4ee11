/*
 * Adds a product (category, model, serial number, purchase date and two images) through the API's
 * submitMyProduct call as a single network request. createCall assembles the request from the
 * constructor values and the logged-in User. handleApiSuccessResponse maps the reply's messageCode
 * either to a completed job with a dialog message or to an error, and setJob files the job with
 * the repository under attemptSubmitProduct. No cached state is read or written.
 */
package com.telbenor.serviceindia.repo

import android.util.Log
import androidx.lifecycle.LiveData
import app.productview.ProductViewState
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

class ProductSubmit(
    val repository: ProductRepository,
    val serialNo: String?,
    val img1: String?,
    val img2: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val modelCode: String?,
    val purchaseDate: String?,
    val user: User?,
    useCache: Boolean,
    saveResult: Boolean,
    showLoading: Boolean,
    showError: Boolean
) :
    NetworkBoundResource<CommonResponse, Any, ProductViewState>(
        useCache, saveResult,
        showLoading, showError
    ) {

    override suspend fun createCacheRequestAndReturn() {

    }

    override fun loadFromCache(): LiveData<ProductViewState> {
        return NullLiveData.empty()
    }

    override fun createCall(): LiveData<GenericApiResponse<CommonResponse>> {
        // Both images are sent as FileUpload entries named from the serial number: serialNo "SN42"
        // gives "SN42img1.png" and "SN42img2.png", while a null serialNo is interpolated as the
        // text null, giving "nullimg1.png". img1 and img2 are passed as given, null included.
        val list: ArrayList<FileUpload> = ArrayList()
        list.add(FileUpload("${serialNo}img1.png", img1, "png", ""))
        list.add(FileUpload("${serialNo}img2.png", img2, "png", ""))
        // user!! throws NullPointerException when no User was passed, before any request is made.
        // After it, user is smart-cast, so userId and authority are read without further checks.
        return repository.api.submitMyProduct(
            "Bearer ${user!!.accessToken}",
            SubmitMyProduct(
                SubmitMyProductData(
                    0,
                    categoryCode,
                    categoryName,
                    modelCode,
                    serialNo,
                    purchaseDate,
                    list,
                    user.userId,
                    user.authority
                ),
                "",
                0
            )
        )
    }

    override suspend fun handleApiSuccessResponse(response: ApiSuccessResponse<CommonResponse>) {
        Log.d(repository.TAG, "handleApiSuccessResponse: $response")

        when (response.body.messageCode) {
            // Codes 302, 202 and 201 complete the job with no data and the server's message as a
            // Dialog tagged attemptSubmitProduct; every other code is reported as an error.
            302, 202, 201 -> onCompleteJob(
                DataState.errorWithData(
                    null,
                    ResponseMessage(response.body.message, ResponseType.Dialog(), "attemptSubmitProduct")
                )
            )
            else -> {
                // Flags go in as false then true, with the same key that setJob uses.
                onErrorReturn(
                    response.body.message,
                    false,
                    true, "attemptSubmitProduct"
                )
            }
        }


    }

    /**
     * Registers the running job under the key that both reply branches also use.
     */
    override fun setJob(job: Job) {
        repository.addJob("attemptSubmitProduct", job)
    }

    override suspend fun updateLocalDb(cacheObject: Any?) {

    }
}

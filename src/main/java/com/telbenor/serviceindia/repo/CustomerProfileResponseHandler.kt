/*
 * Turns a successful customer-profile reply into a User and completes the given resource with it.
 * Both parameters are star-projected, so any NetworkBoundResource that produces HomeViewState can
 * hand its profile reply to this function. The User is built field by field from
 * getCustomerProfileResponseData and then wrapped as the only set field of a new HomeViewState.
 */
package com.telbenor.serviceindia.repo

import com.telbenor.serviceindia.base.ApiSuccessResponse
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.NetworkBoundResource
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.response.profile.GetCustomerProfileResponse

import app.events.HomeViewState

/**
 * The body is cast to GetCustomerProfileResponse once, in the first argument, and that cast lets
 * the later arguments read the field without casting again. A body of any other type throws
 * ClassCastException. A null getCustomerProfileResponseData throws NullPointerException at the
 * first !!, before the resource is completed.
 */
fun handleCustomerProfileResponse(resource: NetworkBoundResource<*, *, HomeViewState>, response: ApiSuccessResponse<*>) {
    val user = User(
        userId = (response.body as GetCustomerProfileResponse).getCustomerProfileResponseData!!.userId,
        authority = response.body.getCustomerProfileResponseData!!.authority,
        city = response.body.getCustomerProfileResponseData!!.city,
        phoneNo = response.body.getCustomerProfileResponseData!!.phoneNo,
        countryCode = response.body.getCustomerProfileResponseData!!.countryCode,
        email = response.body.getCustomerProfileResponseData!!.email,
        enabled = response.body.getCustomerProfileResponseData!!.enabled,
        firstName = response.body.getCustomerProfileResponseData!!.firstName,
        lastName = response.body.getCustomerProfileResponseData!!.lastName,
        address = response.body.getCustomerProfileResponseData!!.address,
        pincode = response.body.getCustomerProfileResponseData!!.pincode,
        postalCode = response.body.getCustomerProfileResponseData!!.postalCode,
        state = response.body.getCustomerProfileResponseData!!.state,
        region = response.body.getCustomerProfileResponseData!!.region,
        regionCode = response.body.getCustomerProfileResponseData!!.regionCode,
        stateCode = response.body.getCustomerProfileResponseData!!.stateCode
    )

    // The resource is completed with only profileFields set. The other HomeViewState fields
    // keep their defaults.
    resource.onCompleteJob(
        DataState.ignored(
            data = HomeViewState(
                profileFields = HomeViewState.ViewProfileFields(
                    user = user
                )
            )
        )
    )
}

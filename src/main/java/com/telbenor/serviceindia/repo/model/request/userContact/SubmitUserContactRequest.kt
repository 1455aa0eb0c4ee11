/*
 * Wraps SubmitUserContactData with a message and numeric code; Gson serializes the payload under
 * the JSON key data.
 */
package com.telbenor.serviceindia.repo.model.request.userContact

import com.google.gson.annotations.SerializedName

data class SubmitUserContactRequest(

	@field:SerializedName("data")
	val submitUserContactData: SubmitUserContactData?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("messageCode")
	val messageCode: Int?
)

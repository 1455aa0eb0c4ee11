/*
 * Holds the nullable fields of a contact submission payload, each written by Gson under the JSON
 * key in its annotation.
 */
package com.telbenor.serviceindia.repo.model.request.userContact

import com.google.gson.annotations.SerializedName

data class SubmitUserContactData(

	@field:SerializedName("esclationMessage")
	val esclationMessage: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("userId")
	val userId: String?,

	@field:SerializedName("userRole")
	val userRole: String?
)

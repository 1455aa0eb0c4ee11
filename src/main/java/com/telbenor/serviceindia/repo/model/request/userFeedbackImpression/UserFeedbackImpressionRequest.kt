/*
 * Pairs FeedbackImpressionData, serialized by Gson under the JSON key data, with a message and
 * numeric code.
 */
package com.telbenor.serviceindia.repo.model.request.userFeedbackImpression

import com.google.gson.annotations.SerializedName

data class UserFeedbackImpressionRequest(

	@field:SerializedName("data")
	val feedbackImpressionData: FeedbackImpressionData?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("messageCode")
	val messageCode: Int?
)

/*
 * Holds a nullable feedback entry, with the liked flag kept as a string, serialized by Gson under
 * its annotated keys.
 */
package com.telbenor.serviceindia.repo.model.request.userFeedbackImpression

import com.google.gson.annotations.SerializedName

data class FeedbackImpressionData(

	@field:SerializedName("isliked")
	val isliked: String?,

	@field:SerializedName("module")
	val module: String?,

	@field:SerializedName("userId")
	val userId: String?,

	@field:SerializedName("remarks")
	val remarks: String?
)

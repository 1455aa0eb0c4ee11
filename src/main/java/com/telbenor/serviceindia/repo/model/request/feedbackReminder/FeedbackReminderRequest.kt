/*
 * Envelope pairing a feedback reminder payload with a message and numeric code.
 */
package com.telbenor.serviceindia.repo.model.request.feedbackReminder

import com.google.gson.annotations.SerializedName

/**
 * The payload maps to the JSON key "data".
 */
data class FeedbackReminderRequest (
    @SerializedName("data") val feedbackReminderData: FeedbackReminderData?,
    @SerializedName("message") val message: String?,
    @SerializedName("messageCode") val messageCode: Int?
)

/*
 * Payload of a feedback reminder request, mapped by Gson to JSON.
 */
package com.telbenor.serviceindia.repo.model.request.feedbackReminder

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable.
 */
data class FeedbackReminderData (
    @SerializedName("reminderOperation") val reminderOperation: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("userRole") val userRole: String?
)

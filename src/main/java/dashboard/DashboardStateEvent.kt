package dashboard

/**
 * The requests the dashboard sends to DashboardViewModel.
 */
sealed class DashboardStateEvent {

    // Loads the notification count.
    object Initial : DashboardStateEvent()

    // Sends the answer to the feedback reminder.
    data class SendEvent(
        val feedbackStatus: String
    ) : DashboardStateEvent()

    object PendingData : DashboardStateEvent()
}

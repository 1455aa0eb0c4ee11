package notificationstate

/**
 * The requests the notification and loyalty screens send to NotificationViewModel.
 */
sealed class NotificationEvent {

    // Loads the notifications.
    object Initial : NotificationEvent()

    // Logs out on the server once the session has expired.
    object SessionExpired : NotificationEvent()

    object LoyaltyPoints : NotificationEvent()

    object RedemptionHistory : NotificationEvent()

    object PendingData : NotificationEvent()
}

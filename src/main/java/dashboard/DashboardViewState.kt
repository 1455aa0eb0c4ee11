package dashboard

import com.telbenor.serviceindia.repo.model.notification.NotificationCountData
import com.telbenor.serviceindia.repo.model.notification.NotificationResponseData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

/**
 * What the dashboard's requests give back: the logout or feedback-reminder answer, the notifications and their count.
 * detailsResponse is never filled.
 */
data class DashboardViewState(
    val commonResponse: CommonResponse? = null,
    val notificationResponse: List<NotificationResponseData>? = null,
    val notificationCountData: NotificationCountData? = null,
    val detailsResponse: Any? = null
)

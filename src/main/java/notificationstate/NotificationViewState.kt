package notificationstate

import com.telbenor.serviceindia.repo.model.notification.NotificationResponseData
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPoints.LoyaltyPointsResponseData
import com.telbenor.serviceindia.repo.model.response.loyalty.loyaltyPointsReport.LoyaltyPointsReportResponseData

/**
 * What the notification and loyalty screens show: the notifications, the current points, the points report and
 * the logout answer.
 */
data class NotificationViewState(
    var notifications: List<NotificationResponseData>? = null,
    var loyaltyPoints: LoyaltyPointsResponseData? = null,
    var reportList: List<LoyaltyPointsReportResponseData>? = null,
    var logoutResponse: CommonResponse? = null
)

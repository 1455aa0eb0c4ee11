package app.faq

import androidx.navigation.NavDirections
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import navigation.HomeNavigationDirections

class FaqNavDirections {

    // Each action is taken from the shared navigation actions
    companion object {
        /**
         * A null productData is passed through unchanged, and the target destination and arguments
         * are set in HomeNavigationDirections.
         */
        fun toFaq(productData: MyProductData?): NavDirections = HomeNavigationDirections.actionGlobalNavFaq(productData)
        fun toHome(): NavDirections = HomeNavigationDirections.actionGlobalNavHome()

        fun toNotifications(): NavDirections = HomeNavigationDirections.actionGlobalNavNotification()

        fun toRewards(): NavDirections = HomeNavigationDirections.actionGlobalNavRedemptionHistory()

        fun toProfile(): NavDirections = HomeNavigationDirections.actionGlobalNavProfile()

        fun toNewScreen(): NavDirections = HomeNavigationDirections.actionGlobalNavnewscreen()
    }
}

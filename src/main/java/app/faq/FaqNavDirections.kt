package app.faq

import androidx.navigation.NavDirections
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import navigation.FaqNavigationActions

class FaqNavDirections {

    // Each action is taken from the shared navigation actions
    companion object {
        /**
         * A null productData is passed through unchanged, and the target destination and arguments
         * are set in FaqNavigationActions.
         */
        fun toFaq(productData: MyProductData?): NavDirections = FaqNavigationActions.actionWithProduct(productData)
        fun toHome(): NavDirections = FaqNavigationActions.actionDefault()

        fun toNotifications(): NavDirections = FaqNavigationActions.actionSecond()

        fun toRewards(): NavDirections = FaqNavigationActions.actionThird()

        fun toProfile(): NavDirections = FaqNavigationActions.actionFourth()

        fun toNewScreen(): NavDirections = FaqNavigationActions.actionFifth()
    }
}

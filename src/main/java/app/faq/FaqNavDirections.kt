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
        fun actionWithProduct(productData: MyProductData?): NavDirections = FaqNavigationActions.actionWithProduct(productData)
        fun actionDefault(): NavDirections = FaqNavigationActions.actionDefault()

        fun actionSecond(): NavDirections = FaqNavigationActions.actionSecond()

        fun actionThird(): NavDirections = FaqNavigationActions.actionThird()

        fun actionFourth(): NavDirections = FaqNavigationActions.actionFourth()

        fun actionFifth(): NavDirections = FaqNavigationActions.actionFifth()
    }
}

package faqstate

import com.telbenor.serviceindia.repo.model.master.faq.FaqData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

/**
 * What the FAQ screen shows: the questions, the product categories to filter them by, and the logout answer.
 */
data class FaqViewState(
    var faqList: List<FaqData>? = null,
    var productCategoryList: List<ProductCategoryData>? = null,
    var logoutResponse: CommonResponse? = null
)

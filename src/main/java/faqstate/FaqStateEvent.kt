/*
 * Closed set of FAQ screen requests: load the categories or every question, filter by one
 * category, or send feedback with a comment on one question.
 */
package faqstate

/**
 * The requests the FAQ screen sends to FAQViewModel.
 */
sealed class FaqStateEvent {

    object FetchProductCategories : FaqStateEvent()

    object FetchFaqs : FaqStateEvent()

    data class FetchFaqByCategory(
        val categoryId: String
    ) : FaqStateEvent()

    data class FeedbackImpression(
        val faqId: String,
        val feedbackType: String,
        val comment: String
    ) : FaqStateEvent()

    object PendingEvent : FaqStateEvent()
}

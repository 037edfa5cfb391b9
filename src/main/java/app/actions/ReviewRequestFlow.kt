package app.actions

internal class ReviewRequestFlow(private val owner: MoreViewModel) {
    suspend operator fun invoke() {
        // Suspends until the message channel has room for the review request.
        owner.messageChannel.send(ReviewRequest)
    }
}

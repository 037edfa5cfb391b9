package app.news

import app.media.NewsRefresher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launch block that marks a news item as read. */
class NewsItemSelectionTask(
    private val repository: NewsRefresher,
    private val item: NewsItem,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.prefsRepository.addNews(item.newsId)
    }
}

/*
 * Refreshes news, updates the badge, then either shows a news popup or starts the app, never both;
 * LoadCurrentSession wraps it as a launch block.
 */
package app.main.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MainViewModel.loadCurrentSession() {
    newsRepository.refreshNews()
    MainViewModel.updateNewsBadge(this)
    // Read after the refresh, so the choice below uses the refreshed data.
    val newsItem = newsRepository.displayVersion.value
    if (newsItem != null) {
        eventChannel.send(ShowNewsPopup(newsItem))
    } else {
        initApplication()
    }
}

/** Launch block that runs [loadCurrentSession] on the view model. */
class LoadCurrentSession(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCurrentSession()
    }
}

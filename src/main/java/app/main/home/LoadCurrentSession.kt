package app.main.home

internal suspend fun MainViewModel.loadCurrentSession() {
    newsRepository.refreshNews()
    onNewsRefreshed()
    // Read after refreshing; null means no news, so startup continues instead.
    val newsItem = newsRepository.displayVersion.value
    if (newsItem != null) {
        eventChannel.send(HomeEvent.ShowNewsPopup(newsItem))
    } else {
        initApplication()
    }
}

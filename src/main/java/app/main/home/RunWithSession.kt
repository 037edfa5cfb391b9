package app.main.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainViewModel.runWithSession() {
    newsRepository.remoteConfig
        .collectLatest {
            eventChannel.send(
                HomeEvent.ShowMessage(
                    messageResId = MessageResource.StringId.Plain(
                        it.messageRes,
                    ),
                ),
            )
        }
}

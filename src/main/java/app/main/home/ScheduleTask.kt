package app.main.home

import app.datastore.EffectHandler

internal suspend fun MainViewModel.scheduleTask() {
    // Suspends until appLifecycleState completes, passing each value to the handler.
    appLifecycleState.collect(
        EffectHandler(9, this),
    )
}

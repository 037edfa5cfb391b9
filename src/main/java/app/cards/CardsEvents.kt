package app.cards

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Events of the edit-cards screen, handled by CardsViewModel.onEvent. */
abstract class CardsEvent

/** Deselecting a card moves it to the available list. */
typealias AddItemEvent = OnDeselectCardClicked

/** Selecting an available card moves it to the selected list. */
typealias RemoveItemEvent = OnSelectCardClicked

// The jobs CardsViewModel launches; each runs the matching suspend function.

class AddItemJob(private val owner: CardsViewModel, private val event: CardsEvent, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.addItem(event)
}

class RemoveItemJob(private val owner: CardsViewModel, private val event: CardsEvent, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.removeItem(event)
}

class RefreshJob(private val owner: CardsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.refresh()
}

class ObserveUiJob(private val owner: CardsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.observeUi()
}

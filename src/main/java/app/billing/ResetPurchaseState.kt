package app.billing

suspend fun resetPurchaseState(viewModel: PurchasesViewModel) {
    // Only sends the event and suspends while the channel cannot accept it.
    viewModel.eventChannel.send(ResetPurchaseStateEvent)
}

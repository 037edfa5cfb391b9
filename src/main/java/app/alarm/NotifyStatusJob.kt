package app.alarm

private suspend fun NotifyStatusJob(viewModel: ReminderViewModel) {
    // Receivers get RemoveItemEvent before ClickAction, so keep this order.
    viewModel.eventChannel.send(RemoveItemEvent)
    viewModel.eventChannel.send(ClickAction)
}

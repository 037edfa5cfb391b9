package events

/** Input events of the factors selection screen; the reportsync jobs take them. */
abstract class ListItem

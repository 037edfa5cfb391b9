package trash

/** Asks the user to confirm deleting everything in the trash for good. */
object DeleteAllEvent : TrashEvent()

/** Asks whether restored recordings of trashed reports go back to the favorites. */
object ResetEvent : TrashEvent()

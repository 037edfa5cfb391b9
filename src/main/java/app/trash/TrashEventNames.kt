package app.trash

import trash.DeleteAllEvent

/** The name TrashViewModel sends DeleteAllEvent by (the "delete all" menu item was chosen). */
typealias OnRecordingOptionsClicked = DeleteAllEvent

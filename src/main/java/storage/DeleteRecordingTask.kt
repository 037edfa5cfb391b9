package storage

import app.sleep.dao.SyncRecordsContinuation

/** Deletes a recording's row and then its audio file: `withContext(Dispatchers.IO, DeleteRecordingTask(store, recording))`. */
typealias DeleteRecordingTask = SyncRecordsContinuation

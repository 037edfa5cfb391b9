package app.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.transactionRunner(database: RoomDatabase, block: suspend () -> R): R {
    // Throws if called outside a context holding TransactionElement.
    val transactionElement = coroutineContext[TransactionElement.KEY]!!
    // Hold a reference on the transaction element for as long as the block runs
    transactionElement.activeCount.incrementAndGet()
    try {
        database.beginTransaction()
        try {
            val result = block()
            // Marked successful only when the block returns normally.
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    } finally {
        // Runs even if beginTransaction throws, balancing the increment.
        if (transactionElement.activeCount.decrementAndGet() < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}

package app.database

import kotlinx.coroutines.CoroutineScope

suspend fun <R> CoroutineScope.transactionRunner(database: TransactionDatabase, block: suspend () -> R): R {
    // Throws if called outside a context holding TransactionContextElement.
    val transactionElement = coroutineContext[TransactionContextElement.Key]!!
    // Hold a reference on the transaction element for as long as the block runs
    transactionElement.referenceCount.incrementAndGet()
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
        if (transactionElement.referenceCount.decrementAndGet() < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
    }
}

/*
 * Runs a block on the current dispatcher with a new TransactionElement and a thread-bound
 * transaction id, then resumes the continuation with its result.
 */
package app.database

import androidx.room.RoomDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

suspend fun <R> CoroutineScope.transactionScope(
    database: RoomDatabase,
    continuation: CancellableContinuation<R>,
    transactionBlock: suspend CoroutineScope.() -> R
) {
    // Throws if the context has no interceptor.
    val dispatcher = coroutineContext[ContinuationInterceptor]!!
    val transactionElement = TransactionElement(dispatcher)
    // Marks the current thread as running this transaction while the block executes
    val transactionThreadControlJob = database.suspendingTransactionId
        .asContextElement(System.identityHashCode(transactionElement))
    val transactionContext = dispatcher + transactionElement + transactionThreadControlJob
    // If the block throws, the continuation is not resumed and the exception propagates.
    continuation.resume(withContext(transactionContext, transactionBlock))
}

/*
 * Posts SessionFlush on the action channel; send suspends while the channel is full.
 */
package app.torrefen.ui

suspend fun TorreFenViewModel.sessionFlushJob() {
    actionChannel.send(SessionFlush)
}

/*
 * Lets a coroutine run work and then suspend until finish is called; the one-slot channel carries
 * the signal.
 */
package com.zoho.writerkmpthirdparty.icu

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.channels.Channel

class Task  {

    private val onFinish = Channel<Unit>(capacity = 1)
    /**
     * Starts true, so a finish before any runAndAwait sends nothing.
     */
    private var done = AtomicBoolean(true)

    suspend fun runAndAwait(run: suspend () -> Unit) {
        done.set(false)
        run()
        onFinish.receive()
    }

    fun finish() {
        if (!done.getAndSet(true)) {
            onFinish.trySend(Unit)
        }
    }
}

package com.zoho.writerkmpthirdparty.icu.impl

import java.lang.ref.ReferenceQueue
import kotlin.concurrent.thread

/**
 * Clean-up manager for native objects.
 */
internal class Cleaner {
    /**
     * ReferenceQueue for cleanup.
     */
    val queue: ReferenceQueue<Managed> = ReferenceQueue<Managed>()

    /**
     * Doubly-linked list of all active PhantomCleanables being managed by this
     * Cleaner.
     */
    var list: Cleanable = object : Cleanable {
        // The head starts with null links, so the list ends in null rather than looping back to
        // the head.
        override var prev: Cleanable? = null
        override var next: Cleanable? = null
        // The head is not a reference and never reaches the queue.
        override fun clean() = TODO("Must not be called")
    }

    /**
     * Returns false until stop is called
     */
    @Volatile
    var stopped: Boolean = false

    init {
        // The thread is a daemon, so it never keeps the JVM alive.
        thread(start = true, isDaemon = true, name="Reference Cleaner") {
            // Wait up to a minute at a time for dead references
            // and clean them up until the Cleaner is stopped.
            while (!stopped) {
                // The 60000 ms timeout returns null, so stopped is rechecked at least once a
                // minute. stop() may therefore take up to a minute to end the thread.
                val ref = queue.remove(60000) as Cleanable?
                try {
                    ref?.clean()
                } catch (ex: Throwable) {
                    // Exceptions thrown from the cleanup action are ignored
                }
            }
        }
    }

    /**
     * Register an object and a cleaning action to run when the object becomes
     * phantom reachable.
     *
     * @param managed      the object to monitor
     * @param action       a `Runnable` to invoke when the object
     * becomes phantom reachable
     * @return A Cleanable instance
     */
    fun register(managed: Managed, action: Runnable): Cleanable {
        // The list holds the new node strongly. Without that, the phantom reference itself could
        // be collected and the action never run.
        return CleanableImpl(managed, action, this)
    }

    /**
     * Causes the Cleaner thread to terminate.
     */
    fun stop() {
        stopped = true
    }
}

package com.zoho.writerkmpthirdparty.icu.impl

import java.lang.ref.PhantomReference

/**
 * Manages cleanup actions that need to execute after the object is garbage
 * collected.
 */
internal class CleanableImpl
    (managed: Managed, private var action: Runnable, cleaner: Cleaner) :
    PhantomReference<Managed?>(managed, cleaner.queue),
    Cleanable {

    // The self-links mark the node as "not in a list", and remove() tests next === this for that.
    override var prev: Cleanable? = this
    override var next: Cleanable? = this

    /**
     * The node list of the PhantomCleanables to which this Cleaner belongs.
     */
    private val list: Cleanable

    /**
     * Constructs a new Cleanable with an action and registers with the
     * Cleaner.
     *
     * @param managed   the object the Cleanable is monitoring,
     * @param action    the cleanup action; at most once
     * @param cleaner   the cleaner
     */
    init {
        list = cleaner.list
        insert()

        // These fences keep both objects reachable until the node is linked, so the reference
        // cannot be processed before registration ends.
        reachabilityFence(managed)
        reachabilityFence(cleaner)
    }

    /**
     * Clean-up action
     */
    override fun clean() {
        // A second call finds the node already removed and does nothing, so the action runs at
        // most once.
        if (remove()) {
            super.clear()
            action.run()
        }
    }

    // This forbids clearing the referent from outside, so clearing always goes through clean,
    // which also unlinks the node and runs the action.
    override fun clear() {
        throw UnsupportedOperationException("clear() unsupported")
    }

    /**
     * Insert into the Cleanable list.
     */
    private fun insert() {
        // New nodes go right after the head, and both insertion and removal lock the shared head.
        synchronized(list) {
            prev = list
            next = list.next
            next?.prev = this
            list.next = this
        }
    }

    /**
     * Remove from the Cleanable list.
     * Once removed, the Cleanable won't be accessed again by insert or remove.
     * Once removed, the Cleaner's list doesn't retain the Cleanable.
     *
     * @return true if removed or false if not inserted in a list
     */
    private fun remove(): Boolean {
        synchronized(list) {
            if (next === this) return false // already removed
            next?.prev = prev
            prev?.next = next
            prev = this
            next = this
        }
        return true
    }
}

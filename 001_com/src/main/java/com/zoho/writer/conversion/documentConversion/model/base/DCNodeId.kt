package com.zoho.writer.conversion.documentConversion.model.base

/** Stable, never-reused identities for nodes. See [DCNode.id]. */
object DCNodeId {
    /**
     * One counter for the whole process, so ids are unique across every document made in it.
     */
    private var counter: Long = 0
    /**
     * Post-increment: the first call returns "n0", the next "n1".
     */
    @Synchronized
    fun next(): String = "n" + counter++
}

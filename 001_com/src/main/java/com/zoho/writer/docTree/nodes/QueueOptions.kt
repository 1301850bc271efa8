/*
 * Mutable flags for handling a queued operation; all default to false, and contentIndex to null.
 */
package com.zoho.writer.docTree.nodes

/**
 * Open so subclasses can override considerFootNotes.
 */
open class QueueOptions
    (
    var isCollabOp : Boolean = false,
    var triggerPagination : Boolean
    = false,
    var dontBuild : Boolean = false,
    var isUserOperation : Boolean = false,
    var contentIndex : Int? = null,
    var forceReRender : Boolean = false,
    open var considerFootNotes: Boolean = false
    ) {
}

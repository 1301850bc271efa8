/*
 * Event name strings for changes to a document tree, each a slash-separated path beginning with
 * doctree. Split operations, merge operations and node merges each have a start and an end name,
 * while the rest name single changes to children, text, formats or clones.
 */
package com.zoho.writer.constants

object ZWDOCTREE_EVENTS {
    const val CHILD_INSERTED = "doctree/child/inserted"
    const val CHILD_REMOVED = "doctree/child/removed"
    const val CHILD_UPDATED = "doctree/child/updated"
    const val TEXT_ADDED = "doctree/text/added"
    const val TEXT_REMOVED = "doctree/text/removed"
    const val SPLIT_OP_START = "doctree/split/operation/start"
    const val SPLIT_OP_END = "doctree/split/operation/end"
    const val MERGE_OP_START = "doctree/merge/operation/start"
    const val MERGE_OP_END = "doctree/merge/operation/end"
    const val NODE_FORMAT_RESET = "doctree/node/format/reset"
    const val NODE_FORMAT_CHANGED = "doctree/node/format/changed"
    const val NODE_CLONED = "doctree/node/cloned"
    const val NODE_MERGE_START = "doctree/node/merge/start"
    const val NODE_MERGE_END = "doctree/node/merge/end"
    const val BODY_FORMAT_CHANGED = "doctree/body/format/changed"
}

/*
 * Defines string constants that name operation kinds, from none through scroll, load, apply and
 * edit kinds.
 */
package com.zoho.writer.docTree

object DOCUMENT_OPERATIONS {
    const val NONE = "none"
    const val SCROLL: String = "scroll"
    const val LOAD: String = "load"
    const val APPLY_OP : String = "applyop"
    const val APPLY_COLLABORATOR_OP : String = "collabop"
    /**
     * These three values are capitalised, while the earlier ones are lowercase.
     */
    const val INSERT_CHAR : String = "InsertChar"
    const val INSERT : String = "Insert"
    const val DELETE : String = "Delete"
    const val UPDATE : String = "Update"
}

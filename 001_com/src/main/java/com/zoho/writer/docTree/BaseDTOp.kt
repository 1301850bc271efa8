package com.zoho.writer.docTree

/**
 * The common base of the doc tree's pending operations: only the operation type ("load", "Insert",
 * "Delete", "Update").
 */
open class BaseDTOp(var type: String)

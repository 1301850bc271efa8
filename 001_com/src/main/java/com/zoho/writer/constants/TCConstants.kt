/*
 * Internal string constants for the tc key: the task, remove, ins and del markers, plus all, none
 * and as_markups.
 */
package com.zoho.writer.constants

internal object TCConstants {
    internal const val TC = "tc"
    internal const val TASK = "task"
    internal const val REMOVE = "remove"
    internal const val INSERT = "ins"
    internal const val DELETE = "del"
    internal const val ALL = "all"
    internal const val NONE = "none"
    internal const val AS_MARKUPS = "as_markups"
}

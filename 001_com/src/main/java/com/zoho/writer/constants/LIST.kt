/*
 * Holds one slash-separated event string for a newly added list.
 */
package com.zoho.writer.constants

object LIST {
    const val LIST_ADDED = "List/newList/added"
}

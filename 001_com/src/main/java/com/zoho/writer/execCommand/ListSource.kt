package com.zoho.writer.execCommand

import com.zoho.writer.docTree.styles.bodyFormat.ListObject

/**
 * Describes where a list's format comes from.
 */
sealed interface ListSource {

    /**
     * Use a default list style.
     *
     * @param styleId The style id of the list to apply.
     */
    data class DefaultStyle(val styleId: Int) : ListSource

    /**
     * Use a custom list definition provided by the caller.
     *
     * @param definition The custom list definition.
     */
    data class CustomList(val definition: ListObject) : ListSource
}

package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * Parses the body of a nested table by delegating every event to the enclosing
 * [ContentDestination] at its current position.
 *
 * Each open/close of this destination brackets one nested table:
 *  - open:  [ContentDestination.pushNestedTableContext]
 *  - close: [ContentDestination.finalizeNestedTable]
 */
internal class NestedTableDestination(
    private val parentContent: ContentDestination,
) : RtfDestination {

    /**
     * Opens the nested-table context when the destination is created, so it is already open before
     * the first body event is forwarded.
     */
    init {
        parentContent.pushNestedTableContext()
    }

    override fun text(s: String) = parentContent.text(s)
    override fun controlWord(name: String, param: Int?) = parentContent.controlWord(name, param)
    override fun styleChanged(style: DCTextStyle) = parentContent.styleChanged(style)

    override suspend fun close() {
        // This pairs with the push in init, so each instance must be closed exactly once to keep
        // the contexts balanced.
        parentContent.finalizeNestedTable()
    }
}

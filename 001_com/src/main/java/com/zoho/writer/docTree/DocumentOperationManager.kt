/*
 * Keeps an ordered list of open operation names and derives the current operation from it,
 * ignoring names in skipList such as "scroll". buildChanges builds the document's first content
 * section on a background coroutine and resolves to true on success or false if an exception is
 * thrown.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.isHeadlessPDF
import com.zoho.writer.buildContentSection
import com.zoho.writer.docTree.nodes.ZWBuildOption
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

open class DocumentOperationManager(val document: ZWDocument) {

    var buildOption: ZWBuildOption = ZWBuildOption()

    var operations: ZWArrayList<String> = ZWArrayList()

    var skipList: ZWArrayList<String> = zwArrayListOf("scroll")

    private var currentOperation: String = "none"

    var tableCount: Int = 0

    fun setCurrentOperation(operation: String) {
        if (!skipList.contains(operation)) {
            // Removing before adding keeps each name once and moves it to the end, so
            // ["type","resize"] plus "type" becomes ["resize","type"].
            operations.remove(operation)
            operations.add(operation)
        }
        currentOperation = operation
    }

    fun setOperationComplete(operation: String) {
        if (!skipList.contains(operation)) {
            operations.remove(operation)
        }
        // Falls back to the latest still-open operation, so completing "type" in ["resize","type"]
        // makes "resize" current, and an empty list gives "none".
        currentOperation = if (operations.isEmpty()) "none" else operations.last()
    }

    fun resetOperations() {
        currentOperation = "none"
        operations.clear()
    }

    fun applyChanges() {

    }

    fun buildChanges(): Deferred<Boolean> {
        return GlobalScope.async {
            try {
                // For a headless PDF, the async flag is cleared before building.
                if (document.docApi?.isHeadlessPDF() == true) buildOption.async = false
                document.contentSections.first?.let {
                    it.buildContentSection()
                }
                true
            } catch (e: Exception) {
                println(e.printStackTrace())
                false
            }
        }

    }
}

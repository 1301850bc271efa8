/*
 * Builds an HtmlExport from the raw bytes and user info, then returns its document tree paired
 * with its document properties string.
 */
package com.zoho.writer.html

import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.docTree.nodes.ZWDocument

internal suspend fun getAbsTree(byteArray: ByteArray, userInfoString: String?): Pair<ZWDocument, String> {
    val htmlObj = HtmlExport(byteArray, userInfoString)
    val absTree = htmlObj.getAbsTree()
    val docProps = htmlObj.getDocPropsString()
    return Pair(absTree, docProps)
}

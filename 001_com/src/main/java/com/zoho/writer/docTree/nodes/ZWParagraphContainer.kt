/*
 * Contract for nodes that expose their paragraphs as a ZWArrayList.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWArrayList

interface ZWParagraphContainer {
    fun getParagraphs(): ZWArrayList<ZWParagraph>
}

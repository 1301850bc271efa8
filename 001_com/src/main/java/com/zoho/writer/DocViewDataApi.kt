/*
 * Declares queries a document view answers: floating images for a page or section, and rectangles
 * for drawing a selection between positions.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.RECT
import com.zoho.writer.utils.ZWRectInfo

interface DocViewDataApi {
    fun getPageFloatImages(pageId: String): String
    fun getSectionFloatImages(sectionId: String): String

    fun getRectsToDrawSelection(from: Int, to: Int, absoluteTo: String, selectionType: String = RECT.selection.toString()): ZWArrayList<ZWRectInfo>
}

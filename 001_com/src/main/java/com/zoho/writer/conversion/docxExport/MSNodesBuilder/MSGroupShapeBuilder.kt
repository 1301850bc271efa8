/*
 * Supplies a new, empty group shape model for the export.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSGroup

class MSGroupShapeBuilder {
    fun create():MSGroup{
        return MSGroup()
    }
}

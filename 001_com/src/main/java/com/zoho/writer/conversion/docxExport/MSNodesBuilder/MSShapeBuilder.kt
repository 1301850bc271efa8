/*
 * Creates a new, empty MSShape on each call, with no further setup.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSShape

class MSShapeBuilder {
    fun createMSShape() : MSShape{
        return MSShape()
    }
}

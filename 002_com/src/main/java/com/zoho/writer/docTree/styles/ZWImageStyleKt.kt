/*
 * Builds a PlainFloatObj from an image style at a start offset under a parent id.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.PlainFloatObj
import com.zoho.writer.docTree.nodes.RenderingImageFormat

fun ZWImageStyle.toPlainFloatObj(start: Int, parentId: String): PlainFloatObj {


    // Throws NullPointerException when wrapType is null; its name is passed in two argument slots.
    return PlainFloatObj(
        ht, wid, wrapType!!.name, start, fid, id, positionV?.top, positionH?.left, src, null, tc?.toTypedArray(), parentId, false,
        null, wrapType!!.name, positionV, positionH, this, RenderingImageFormat.constructImageRenderingFormat(this), cropRect)

}

package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.PlainFloatObj
import com.zoho.writer.docTree.nodes.RenderingImageFormat
import com.zoho.writer.utils.Utils

private const val DEFAULT_TEXTBOX_BORDER_TYPE = "dashed"

internal fun defaultDashedBorder() : ZWBorderValue {
    return ZWBorderValue.defaultBorder.also {
        it.type = DEFAULT_TEXTBOX_BORDER_TYPE //Changing the default border type to dashed
    }
}

/**
 * wrapType must be set, since a null throws at the !!. When fid is missing, each call draws a
 * fresh 6-character fid, so repeated calls give different fids.
 */
fun ZWFloatObjStyle.toPlainFloatObj(start : Int, parentId : String, subtype : String? = null) : PlainFloatObj {
    // Only these style kinds supply src. Any other style yields a null src.
    val src = when {
        this is ZWImageStyle -> src;
        this is ZWMMImageFieldStyle -> src;
        this is ZWImageFieldStyle -> src;
        this is ZWSignerFieldImageCharStyle -> src;
        this is ZWCommonShapeStyle -> src;
        else -> null;
    }
    return PlainFloatObj(
        ht = ht,
        wid = wid,
        nodeType = wrapType!!.name,
        start = start,
        fid = fid ?: Utils.getRandomString(6),
        id = id,
        src = src,
        subType = subtype,
        styles = tc?.toTypedArray(),
        parentId = parentId,
        isInline = false,
        children = null,
        wrapType = wrapType!!.name,
        verticalPosition = positionV,
        horiPosition = positionH,
        style = this,
        renderingFormat = RenderingImageFormat.constructImageRenderingFormat(this),
        link = null
    )
}

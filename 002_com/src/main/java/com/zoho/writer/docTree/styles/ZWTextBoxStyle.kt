/*
 * Turns a text box style or a shape style into a PlainFloatObj placed at a start offset under a
 * parent id. Both functions throw if wrapType is null.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.PlainFloatObj
import com.zoho.writer.docTree.nodes.RenderingImageFormat
import com.zoho.writer.utils.Utils

/**
 * The style's own id becomes rid. Without a fid, a new 6-character one is generated but not saved,
 * so repeated calls differ.
 */
fun ZWTextBoxStyle.toPlainFloatObj(start:Int,parentId:String)= PlainFloatObj(
    ht = ht,
    wid = wid,
    type = wrapType!!.name,
    start = start,
    fid = fid ?: Utils.getRandomString(6),
    rid = this.id,
    subType = "textbox",
    tc = tc?.toTypedArray(),
    p = parentId,
    wrapType = wrapType!!.name,
    valign = positionV,
    halign = positionH,
    style = this,
    img = RenderingImageFormat.constructImageRenderingFormat(this) as ZWStyle,
    aid = null,
)

/**
 * Unlike text boxes, this passes imgSrc through, leaves subType and img null, and uses wrapType
 * directly rather than its name.
 */
fun ZWShapeStyle.toPlainFloatObj(start:Int,parentId:String)= PlainFloatObj(
    ht = height,
    wid = width,
    type = wrapType!!,
    start = start,
    fid = fId ?: Utils.getRandomString(6),
    rid = id.toString(),
    imgSrc = imgSrc,
    subType = null,
    tc = tc?.toTypedArray(),
    p = parentId,
    wrapType = wrapType!!,
    valign = zwPositionV,
    halign = zwPositionH,
    style = this,
    img = null,
    aid = null,
)

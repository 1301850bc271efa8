/*
 * Enumerates two shape style application scopes, each with an uppercase wire string.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeApplyStyle(val value: String) {

    Text_RendereddPart("TEXT_RENDERED_PART"), Whole("WHOLE");

}

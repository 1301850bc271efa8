/*
 * Plain holder for an inline image's index, height, id, source and optional crop.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCropRect

class InlineImage(val index: Int, var height: Float, val id: String, val src: String, val cropRect: ZWCropRect?){
}

/*
 * Declares the native calls that create a structure node, link a parent to a child by handle, and
 * set a node ID on a canvas.
 */
@file:JvmName("PDFTagTreeKt")

package org.jetbrains.skia.pdf

internal external fun _ncreateStructureElementNode(fNodeId: Int, fTypeString: Any?, fAlt: Any?, fLang: Any?): Long
internal external fun _nappendChildStructureElementNode(parentNode: Long, childNode: Long)
internal external fun _nsetNodeID(pdfCanvas: Long, nodeId: Int)

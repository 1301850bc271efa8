package com.zoho.writer.conversion.mswModel.word

/**
 * Children of a body-like part (document body, header, footer, cell, note, text box). The nested
 * interfaces mark the children of a paragraph, of a content control and of a shape. Sealed, so
 * implementers stay in this package; the polymorphic subclasses are listed in serializersModule.
 */
sealed interface MSBodyChildNode {
    sealed interface ParaChild
    sealed interface MSSdtContentParaChild
    sealed interface MSShapeChild
}

typealias ParaChild = MSBodyChildNode.ParaChild
typealias MSShapeChild = MSBodyChildNode.MSShapeChild

/** Children of a run (text, tabs, breaks, field codes...). */
sealed interface MSRunChildNode

/** Children of a table: rows and content controls. */
sealed interface MSTableChild

/** Children of a table row: cells and content controls. */
sealed interface MSRowChild

/** Children of a content control's content. */
sealed interface MSSdtContentChild

/** Children of a smart tag: runs and nested smart tags. */
sealed interface MSSmartTagNodes

/** Child elements of a VML (fallback) shape: path, fill, stroke, shadow, text box, image data, borders, wrap, lock. */
sealed interface MSFallBackShapeElements

/** VML elements that may stand in a w:pict. */
sealed interface MSFallBackPictChildNodes

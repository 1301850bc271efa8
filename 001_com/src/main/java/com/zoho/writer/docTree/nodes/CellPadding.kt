package com.zoho.writer.docTree.nodes

/**
 * Cell padding in px, in the order top, right, bottom, left.
 */
data class CellPadding(val top: Float, val right: Float, val bottom: Float, val left: Float)

/*
 * Ends a named range, reusing a given style and so its id.
 */
package com.zoho.writer.docTree.nodes

class ZWNameRangeEnd(style: ZWNameRangeStyle) : ZWNamedRange(
    style
)

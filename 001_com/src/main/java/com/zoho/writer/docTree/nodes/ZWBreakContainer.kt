package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBreakStyle

/**
 * A container that page and column breaks can be appended to (sections, TOC and TOF).
 */
interface ZWBreakContainer {
    fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak
}

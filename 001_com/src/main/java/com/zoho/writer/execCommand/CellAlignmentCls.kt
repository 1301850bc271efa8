/*
 * Groups a vertical alignment, a text-alignment string and an alignment type into one immutable
 * value.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.ZWAlignmentType

data class CellAlignmentCls(
    val TDS_VA: VerticalAlign,
    val TDS_TXTAL: String,
    val PS_AL: ZWAlignmentType
)

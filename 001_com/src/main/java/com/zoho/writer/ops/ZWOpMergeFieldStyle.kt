package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.MMInfo

/**
 * The op style of a merge field: the field name, its merge info and field type.
 */
interface ZWOpMergeFieldStyle : ZWOpCommonFieldStyle {
    val mm_fld: String?
    val mminfo: MMInfo?
    val ftype: String?
}

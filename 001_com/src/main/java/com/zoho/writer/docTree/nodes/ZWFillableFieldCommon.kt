package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFillableFieldStyle

/**
 * The common base of the fillable field runs: the field's id (fid), its name and its fillable style.
 */
abstract class ZWFillableFieldCommon : AbsZWRun() {
    abstract val fid: String
    abstract val fieldName: String
    abstract override val style: ZWCommonFillableFieldStyle
    open val fieldStyle: ZWCommonFillableFieldStyle
        get() = style
    override var start = 0
    override var end = 0
}

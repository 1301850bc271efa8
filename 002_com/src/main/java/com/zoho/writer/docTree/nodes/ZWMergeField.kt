/*
 * Base for merge-field runs; subclasses supply the resolved text and the style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWMergeFieldStyle

abstract class ZWMergeField: AbsZWRun() {
    override val type: String
        get() = "mergeField"

    abstract fun getFieldValue(): ZWText

    abstract override val style: ZWMergeFieldStyle
}

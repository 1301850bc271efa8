/*
 * Serves as the base for field boundary runs. Start and end begin at zero.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldType

internal abstract class ZWRangeChar(id: String) : AbsZWRun() {
    override var start: Int = 0

    override var end: Int = 0

    /**
     * Lazy, since the abstract fieldType is not yet set while this superclass constructor runs.
     */
    override val style: ZWCommonFieldStyle by lazy { ZWFieldStyle(id, fieldType.name) }

    abstract val fieldType: ZWFieldType
}

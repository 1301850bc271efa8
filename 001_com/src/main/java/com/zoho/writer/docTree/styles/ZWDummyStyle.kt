/*
 * A ZWStyle whose type is fixed as "document", starting with no tc, nodeId or listener.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList

class ZWDummyStyle: ZWStyle {
    /**
     * Cloning defers entirely to ZWStyle's default clone.
     */
    override fun clone(): ZWStyle {
        return super.clone()
    }
    override var tc: ZWArrayList<TCStyle>? = null
    override var nodeId: String? = null
    /**
     * Transient keeps the observer out of serialized output.
     */
    @kotlinx.serialization.Transient
    override var listener: StyleChangeObserver? = null
    override val type: String = "document"
}

package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList

/**
 * Reports type "document" and no tc actions. clone defers to ZWStyle's default.
 */
class ZWDummyStyle: ZWStyle {
    override fun clone(): ZWStyle {
        return super.clone()
    }
    override val tc: ZWArrayList<TCAction>? = null
    override val type: String = "document"
}

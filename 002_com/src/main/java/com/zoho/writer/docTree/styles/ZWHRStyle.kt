/*
 * Base for horizontal rule styles: type defaults to "hr" and is encoded even at that default,
 * while tc starts null.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWHRStyle : ZWStyle {
    @EncodeDefault
    override var type: String = "hr"
    override val tc: ZWArrayList<TCAction>? = null
}

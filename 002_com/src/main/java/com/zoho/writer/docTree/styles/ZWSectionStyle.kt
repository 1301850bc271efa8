/*
 * Abstract serializable base for section styles: subclasses supply st and sid, while type is fixed
 * to "section" and always encoded.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWSectionStyle: ZWStyle {
    val a: Int = 1

    abstract val st: String
    abstract val sid: String

    @EncodeDefault
    override val type: String = "section"
    override var tc: ZWArrayList<TCAction>? = null
}

/*
 * Serializable abstract base for floating auto-field styles that fixes type to "autofield" and
 * clears tc, while subclasses must supply isauto and ftype.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWAutoFieldFloatStyles : ZWFloatObjectFieldStyle() {
    override var tc: ZWArrayList<TCAction>? = null
    @EncodeDefault
    override var type: String = "autofield"
    open abstract val isauto: Int
    open abstract val ftype: ZWAutoFieldType

    companion object {}
}

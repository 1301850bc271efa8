/*
 * Serializable, subclassable holder of a ZWMap from String keys to ListObject defaults, which
 * starts empty.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
open class DefaultListType {
    val defaults : ZWMap<String, ListObject> = ZWMap()
}

/*
 * A ZWStyle whose type is fixed to "unHandled", with tc and nodeId starting as null.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable()
class UnHandledStyle: ZWStyle {
    override val type="unHandled"
override var tc: ZWArrayList<TCStyle>? = null
override var nodeId: String? = null
/**
 * Transient keeps the listener out of serialized form, so deserialized copies get null.
 */
@kotlinx.serialization.Transient
override var listener: StyleChangeObserver? = null
}

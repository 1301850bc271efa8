/*
 * Serializable abstract base that gives each subclass storage for three ZWStyle properties.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
abstract class AbsZWStyle : ZWStyle {

    /**
     * Marked transient, so serialization skips the observer and a decoded style starts with it
     * null.
     */
    @Transient
    override var listener: StyleChangeObserver? = null

    override var tc: ZWArrayList<TCStyle>? = null

    override var nodeId: String? = null

}

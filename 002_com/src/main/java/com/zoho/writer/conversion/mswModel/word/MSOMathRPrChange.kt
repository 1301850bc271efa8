/*
 * Models a tracked change to run properties within math content, holding the properties as an
 * optional w:rPr element in the WordprocessingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathRPrChange(@XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w") var rPr: MSRunProperty?=null) : MSTrackChanges() {
    /**
     * These overrides add no behavior: each getter returns the inherited MSTrackChanges value
     * unchanged.
     */
    override val id: String
        get() = super.id
    override val author: String
        get() = super.author
    override val nodes: List<MSRun>
        get() = super.nodes

}

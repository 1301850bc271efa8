/*
 * Serializable container whose single nullable list gathers adjust handles from XML children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren

@Serializable
data class MSAdjustHandleList(

    @XmlPolyChildren(["com.zoho.writer.conversion.mswModel.word.MSXYAdjustHandle", "com.zoho.writer.conversion.mswModel.word.MSPolarAdjustHandle"])
     var msHandles: List<MSAdjustHandle>? = null,

    )

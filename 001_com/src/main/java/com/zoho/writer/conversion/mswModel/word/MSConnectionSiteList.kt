/*
 * Holds the connection sites of a shape's geometry as a list.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSConnectionSiteList(
    @XmlSerialName("cxn","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msCxnList: List<MSConnectionSite>? = null
)

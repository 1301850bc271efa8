/*
 * Models a theme's format scheme for XML reading and writing with kotlinx.serialization and
 * xmlutil. It holds an unqualified name and four style-list children, each in the DrawingML main
 * namespace under prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so any child or name missing from the XML stays null after
 * decoding.
 */
@Serializable
data class MSFmtScheme(@XmlSerialName(prefix = "", namespace = "", value = "name")
                       var msName: String?=null,
                       @XmlSerialName(prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", value = "fillStyleLst")
                       var msFillStyleLst: MSFillStyleLst?=null,
                       @XmlSerialName(prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", value = "lnStyleLst")
                       var msLnStyleLst: MSLnStyleLst?=null,
                       @XmlSerialName(prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", value = "effectStyleLst")
                       var msEffectStyleLst: MSEffectStyleLst?=null,
                       @XmlSerialName(prefix = "a", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", value = "bgFillStyleLst")
                       var msBgFillStyleLst: MSBgFillStyleLSt?=null


) {
}

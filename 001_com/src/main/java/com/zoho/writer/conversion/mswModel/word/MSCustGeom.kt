/*
 * Holds a DrawingML custom shape geometry read from or written to Word XML with kotlinx
 * serialization and xmlutil. Each of its six child parts is optional and stays null when its
 * element is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is bound to an element in the DrawingML main namespace under the "a" prefix.
 */
@Serializable
data class MSCustGeom(

    @XmlSerialName("avLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAvLst: MSGeomGuideList? = null,

    @XmlSerialName("gdLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGdLst: MSGeomGuideList? = null,

    @XmlSerialName("ahLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAhLst: MSAdjustHandleList? = null,

    @XmlSerialName("cxnLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msCxnLst: MSConnectionSiteList? = null,

    @XmlSerialName("rect", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msRect: MSGeomRect? = null,

    @XmlSerialName("pathLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPathLst: MSPath2DList? = null
)

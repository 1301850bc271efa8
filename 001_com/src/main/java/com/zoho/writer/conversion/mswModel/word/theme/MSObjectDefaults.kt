/*
 * Maps a DrawingML objectDefaults element for XML serialization, holding optional shape, line and
 * text defaults plus an extension list, each null when its child element is absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The spDef, lnDef and txDef children all use the MSSpDefInDef type.
 */
@Serializable
data class MSObjectDefaults (
    @XmlSerialName("spDef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSpDef : MSSpDefInDef? = null ,
    @XmlSerialName("lnDef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLnDef : MSSpDefInDef? = null ,
    @XmlSerialName("txDef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msTxDef : MSSpDefInDef? = null ,
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msExtLst : Empty? = null ,
)

/*
 * Maps a Word drawing's docPr element in the wp namespace to a serializable data class holding an
 * optional extension list plus id, name, description, hidden and title values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values missing from the XML take these defaults when decoded, so id becomes 0 and name becomes
 * empty.
 */
@Serializable
@XmlSerialName("docPr","http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
data class MSDocProp(
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
    val msGraphicFrameExtList: MSGraphicFrameExtensionList? =null,
    @XmlSerialName("id","","")
    val msId: UInt =0u,
    @XmlSerialName("name","","")
    var msName: String ="",
    @XmlSerialName("descr","","")
    var msDescr: String? ="",
    @XmlSerialName("hidden","","")
    val msHidden: String? =null,
    @XmlSerialName("title","","")
    val msTitle: String? =null,
)

/*
 * Maps a DrawingML diagram colorsDef element onto a serializable data class, so xmlutil can read
 * or write SmartArt color definitions as an MSFile.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "colorsDef",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    prefix = "dgm"
)
/**
 * Every property has a default, so a document that lacks any child or attribute still
 * deserializes; uniqueId alone defaults to an empty string rather than null.
 */
data class MSColorsDef(
    @XmlSerialName("title", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msTitle : List<MSCTName>? = null,

    @XmlSerialName("desc", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msDesc : List<MSCTDescription>? = null,

    @XmlSerialName("catLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msCatLst : MSCTCategories? = null,

    @XmlSerialName("styleLbl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msStyleLbl : List<MSCTStyleLabel>? = null,

    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msExtLst : String? = null,

    @XmlSerialName("uniqueId", namespace = "", prefix = "")
    val uniqueId: String? = "",

    @XmlSerialName("minVer", namespace = "", prefix = "")
    val minVer: String? = null
) : MSFile

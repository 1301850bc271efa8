/*
 * Maps the DrawingML a:cNvPicPr element for xmlutil serialization, with picture locks and the
 * extension list as child elements in the a namespace and preferRelativeResize as an unprefixed
 * attribute.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so input that lacks a child or the attribute still decodes: an
 * absent preferRelativeResize becomes true and absent children become null.
 */
@Serializable
@XmlSerialName(value = "cNvPicPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSCNvPicPr(
    @XmlElement(true)
    @XmlSerialName(value = "picLocks", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPicLocks: MSPictureLocking? = null,
    @XmlElement(value = false)
    @XmlSerialName(value = "preferRelativeResize", namespace = "", prefix = "")
    val preferRelativeResize: Boolean? = true,
    @XmlElement(value = true)
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst : MSExtLst? = null


)

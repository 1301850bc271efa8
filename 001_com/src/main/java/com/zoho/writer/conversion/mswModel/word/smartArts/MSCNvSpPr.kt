/*
 * Binds the DrawingML a:cNvSpPr element for XML serialization: spLocks and extLst become child
 * elements in the main namespace, while txBox is written as an attribute with no prefix.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field is optional; a missing txBox decodes to false, the others to null.
 */
@Serializable
@XmlSerialName(value = "cNvSpPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSCNvSpPr(@XmlSerialName(value="spLocks", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") @XmlElement val msSpLocks : MSShapeLocking? = null,
                     @XmlSerialName(value="txBox", namespace = "", prefix = "") @XmlElement(false) val txBox : Boolean? = false,
                     @XmlSerialName(value="extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a") @XmlElement val msExtLst : MSExtLst? = null
)

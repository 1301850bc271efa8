/*
 * Serializes an optional blipFill element from the DrawingML picture namespace, prefixed pic,
 * leaving it null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPicChoice (
    @XmlSerialName("blipFill","http://schemas.openxmlformats.org/drawingml/2006/picture","pic")
    var msBlipFill: MSBlipFill? = null
)

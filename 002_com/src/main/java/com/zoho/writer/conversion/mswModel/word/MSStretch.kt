/*
 * Holds a DrawingML stretch element with one nullable fillRect child, typed as MSPBdr in the same
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSStretch (
    @XmlSerialName("fillRect","http://schemas.openxmlformats.org/drawingml/2006/main", "a") val msFillRect : MSPBdr?
)

/*
 * Carries an optional three-axis offset as namespace-free dx, dy and dz XML attributes, with each
 * axis a nullable Long that defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSVector3D(
    @XmlElement(false) @XmlSerialName("dx", "", "") val dx: Long? = null,
    @XmlElement(false) @XmlSerialName("dy", "", "") val dy: Long? = null,
    @XmlElement(false) @XmlSerialName("dz", "", "") val dz: Long? = null
)

/*
 * Maps an XML node to a serializable data class. It carries an r:id relationship attribute and a
 * W-prefixed type attribute that falls back to "default" when omitted, plus an optional drawingml
 * s value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSReference (
    @XmlElement(false)
    @XmlSerialName("id", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix ="r")
    var msRId : String?,
    @XmlElement(false)
    @XmlSerialName("type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix ="W")
    var msType : String = "default",
    @XmlSerialName("s", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix ="a")
    var msS : MSValue? = null
) {
    /**
     * Lists the fields under their Kotlin names, not their XML names.
     */
    override fun toString(): String {
        return "MSReference(msRId=$msRId, msType=$msType, msS=$msS)"
    }
}

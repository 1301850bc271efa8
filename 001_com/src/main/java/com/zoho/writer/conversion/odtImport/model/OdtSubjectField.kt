/*
 * Maps the ODF text:subject element to a field node.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("subject", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtSubjectField(
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode

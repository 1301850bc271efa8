/*
 * Serializable wrapper around a single nullable run-property object, mapped to the
 * WordprocessingML rPr name in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSRunPropertyDefault (
    @XmlSerialName("rPr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix ="w")
    var msRunProperty : MSRunProperty?
) {
    override fun toString(): String {
        return "MSRunPropertyDefault(msRunProperty=$msRunProperty)"
    }
}

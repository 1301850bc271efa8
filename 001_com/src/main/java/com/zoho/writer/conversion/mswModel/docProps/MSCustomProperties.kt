/*
 * Maps the root element of the custom document properties part, named Properties, to a data class
 * that holds its list of property entries.
 */
package com.zoho.writer.conversion.mswModel.docProps

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "Properties",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties",
    prefix = "",
)
data class MSCustomProperties(
    @XmlSerialName(
        value = "property",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties",
        prefix = ""
    )
    val msCustomProperty: List<MSCustomProperty>? = null
) : MSFile

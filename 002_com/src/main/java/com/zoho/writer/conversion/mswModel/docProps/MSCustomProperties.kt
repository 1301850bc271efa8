package com.zoho.writer.conversion.mswModel.docProps

import com.zoho.writer.conversion.mswModel.MSXMLSCHEMA
import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * [MSCustomProperties] represent custom properties "Properties" tag in xml
 */
@Serializable
@XmlSerialName(value = "Properties", namespace = MSXMLSCHEMA.CUSTOM_PROPERTIES_TYPE.NAME_SPACE, prefix = "")
data class MSCustomProperties(
    @XmlSerialName(value = "property", namespace = MSXMLSCHEMA.CUSTOM_PROPERTIES_TYPE.NAME_SPACE, prefix = "")
    val msCustomProperty : List<MSCustomProperty>? = null
): MSFile

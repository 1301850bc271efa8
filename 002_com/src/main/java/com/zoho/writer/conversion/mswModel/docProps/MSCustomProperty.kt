package com.zoho.writer.conversion.mswModel.docProps

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/** `<property fmtid="..." pid="..." name="..."><vt:lpwstr>...</vt:lpwstr></property>`. */
@Serializable
@XmlSerialName("property", "", "")
data class MSCustomProperty(
    @XmlSerialName("fmtid", "", "") val formatId: String? = null,
    @XmlSerialName("pid", "", "")   val processId: String? = null,
    @XmlSerialName("name", "", "")  val name: String? = null,
    @XmlSerialName("linkTarget", "", "") val linkTarget: String? = null,
    // vt:lpwstr child, held as element content.
    @XmlValue(true)
    @XmlSerialName("lpwstr", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes", "vt")
    val custom: MSCustomValue? = null,
)

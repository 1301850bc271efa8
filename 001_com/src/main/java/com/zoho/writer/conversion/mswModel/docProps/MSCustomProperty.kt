/*
 * Maps one custom document property element for xmlutil serialization: fmtid, pid, name and
 * linkTarget use unqualified names, and the value is named vt:lpwstr.
 */
package com.zoho.writer.conversion.mswModel.docProps

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Every field defaults to null, so a property missing any of these still decodes.
 */
@Serializable
@XmlSerialName("property", "", "")
data class MSCustomProperty(
    @XmlSerialName("fmtid", "", "")
    val formatId: String? = null,
    @XmlSerialName("pid", "", "")
    val processId: String? = null,
    @XmlSerialName("name", "", "")
    val name: String? = null,
    @XmlSerialName("linkTarget", "", "")
    val linkTarget: String? = null,
    @XmlValue(true)
    @XmlSerialName("lpwstr", "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes", "vt")
    val custom: MSCustomValue? = null
)

package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//<phant>
@Serializable
@XmlSerialName(value = "phant", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathPhant(@XmlSerialName(
                                value = "phantPr",
                                namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                prefix = "m"
                        )
                        var phantPr: MSOMathPhantProp? = null,
                        @XmlSerialName(
                                value = "e",
                                namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
                                prefix = "m"
                        )
                        var e: MSOMathArgProps? = null) : MSOMathChildNodes

/*
 * Maps an OPF itemref element for XML serialization: idref is required, and linear stays null when
 * absent.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("itemref", "http://www.idpf.org/2007/opf", "")
data class ItemRef(
    @XmlSerialName("idref", "", "")
    val idref: String,

    @XmlSerialName("linear", "", "")
    val linear: String? = null
)

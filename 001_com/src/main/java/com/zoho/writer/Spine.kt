/*
 * Maps the OPF spine element to its ordered list of item references, each written as a child
 * element.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("spine", "http://www.idpf.org/2007/opf", "")
data class Spine(
    @XmlElement(true)
    val itemRefs: List<ItemRef>
)

/*
 * Maps the DrawingML a:cNvCxnSpPr element of a connector shape to a Kotlin object through
 * kotlinx.serialization with the xmlutil XML format, decoding its locking settings, start and end
 * connection stubs and extension list into their own model types.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property is marked as an element in the main namespace, so it is read as a nested child
 * rather than an attribute, and its null default lets the child be absent.
 */
@Serializable
@XmlSerialName(value = "cNvCxnSpPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSCNvCxnSpPr(
    @XmlElement(value = true)
    @XmlSerialName(value = "cxnSpLocks", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msCxnSpLocks: MSConnectorLocking? = null,
    @XmlElement(value = true)
    @XmlSerialName(value = "stCxn", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msStCxn: MSConnectionStub? = null,
    @XmlElement(value = true)
    @XmlSerialName(value = "endCxn", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msEndCxn: MSConnectionStub? = null,
    @XmlElement(value = true)
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: MSExtLst? = null
)

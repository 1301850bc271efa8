package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** AM/PM indicator element. */
@Serializable @XmlSerialName("am-pm", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number") class OdtNumberAmPm

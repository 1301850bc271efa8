/*
 * Maps an OpenDocument text:creation-date element to an OdtFieldNode through kotlinx.serialization
 * with xmlutil, turning its attributes into nullable properties and its character content into
 * text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Absent attributes stay null and absent content stays empty through the defaults; fixed keeps the
 * raw attribute string rather than a Boolean, and data-style-name is bound in the style namespace,
 * not text.
 */
@Serializable
@XmlSerialName("creation-date", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtCreationDateField(
    /** text:date-value — actual creation date/time value */
    @XmlSerialName("date-value", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var dateValue: String? = null,
    
    /** style:data-style-name — data style reference */
    @XmlSerialName("data-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var dateStyleName: String? = null,
    
    /** text:fixed — whether field is fixed */
    @XmlSerialName("fixed", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var fixed: String? = null,
    
    
    /** Text content */
    @XmlValue(true)
    var text: String = ""
) : OdtFieldNode

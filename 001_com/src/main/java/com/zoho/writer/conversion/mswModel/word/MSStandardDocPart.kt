/*
 * Maps three optional WordprocessingML child elements (docPartGallery, docPartCategory and
 * docPartUnique) onto properties using kotlinx serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing element leaves its property null rather than
 * failing decoding.
 */
@Serializable
data class MSStandardDocPart(
    @XmlSerialName("docPartGallery","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val gallery: MSValue? = null,
    @XmlSerialName("docPartCategory","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val category: MSValue? = null,
    @XmlSerialName("docPartUnique","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val unique: MSValue? = null
)

/*
 * Maps the Dublin Core title element, holding its text as content, which is nullable and defaults
 * to null.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.ExperimentalXmlUtilApi
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("title", "http://purl.org/dc/elements/1.1/", "")
class Title @OptIn(ExperimentalXmlUtilApi::class) constructor(
    @XmlValue(true)
    val content: String? = null
)

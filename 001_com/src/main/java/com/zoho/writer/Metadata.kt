package com.zoho.writer

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Dublin Core children are written with the "dc" prefix, while "meta" entries stay in the OPF
 * namespace.
 */
@Serializable
@XmlSerialName("metadata", NameSpaces.OPF, "")
data class Metadata(
    @XmlSerialName("title", NameSpaces.DC, "dc")
    val title: Title,
    @XmlSerialName("date", NameSpaces.DC, "dc")
    val date: OpfDate,
    @XmlSerialName("identifier", NameSpaces.DC, "dc")
    val identifier: Identifier,
    @XmlSerialName("language", NameSpaces.DC, "dc")
    val language: Language,
    @XmlSerialName("creator", NameSpaces.DC, "dc")
    val creator: Creator,
    @XmlSerialName("meta", NameSpaces.OPF, "")
    val meta: List<Meta>
)

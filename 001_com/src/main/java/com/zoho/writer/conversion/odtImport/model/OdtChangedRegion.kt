/*
 * Maps an OpenDocument text:changed-region element for kotlinx.serialization with xmlutil, holding
 * its id attributes and optional insertion and deletion children.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element missing any part still decodes. Both ids share
 * the local name "id" and are told apart only by namespace, xml or text.
 */
@Serializable
@XmlSerialName("changed-region", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
data class OdtChangedRegion(
    @XmlSerialName("id", "http://www.w3.org/XML/1998/namespace", "xml")
    var xmlId:String? = null,
    @XmlSerialName("id", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var textId:String? = null,
    @XmlSerialName("insertion", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var insertion: OdtChangeInsertion? = null,
    @XmlSerialName("deletion", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var deletion: OdtChangeDeletion? = null,
)

/*
 * Binds the ODF table:table-columns element, collecting its table:table-column children in
 * document order.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list defaults to empty, so an element with no column children still deserializes without
 * error.
 */
@Serializable
@XmlSerialName("table-columns", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
data class OdtTableColumns(
    @XmlSerialName("table-column", namespace = "urn:oasis:names:tc:opendocument:xmlns:table:1.0", prefix = "table")
    var columns: List<OdtTableColumn> = emptyList(),
)

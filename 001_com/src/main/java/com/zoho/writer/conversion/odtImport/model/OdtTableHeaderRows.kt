/*
 * Maps a `<table:table-header-rows>` element to the `<table:table-row>` children it holds, read in
 * document order as OdtTableRow values.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When the element has no row children, rows keeps its empty-list default.
 */
@Serializable
@XmlSerialName("table-header-rows", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
data class OdtTableHeaderRows(
    @XmlSerialName("table-row", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var rows: List<OdtTableRow> = emptyList()
)

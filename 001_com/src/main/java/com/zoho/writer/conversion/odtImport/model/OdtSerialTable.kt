/*
 * Maps an OpenDocument table element to a serializable data class for xmlutil, carrying its name,
 * style, columns, header rows and rows. Its marker interfaces let the same table type sit under
 * body, table cell, list item, section, note body and header/footer content.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property has a default, so a table lacking attributes or children reads as nulls and empty
 * lists. With three wrapped columns and two direct ones, columns gives the three wrapped ones.
 * With an empty wrapper and two direct ones, it gives the two direct ones.
 */
@Serializable
@XmlSerialName("table", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
data class OdtSerialTable(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var name: String? = null,
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var styleName: String? = null,
    // Columns wrapped in a <table:table-columns> element
    @XmlSerialName("table-columns", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var tableColumns: OdtTableColumns? = null,
    // <table:table-column> elements placed directly under the table
    @XmlSerialName("table-column", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var directColumns: List<OdtTableColumn> = emptyList(),
    @XmlSerialName("table-header-rows", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var headerRows: OdtTableHeaderRows? = null,
    @XmlSerialName("table-row", "urn:oasis:names:tc:opendocument:xmlns:table:1.0", "table")
    var rows: List<OdtTableRow> = emptyList()
) : OdtBodyChildNode, OdtTableCellChild, OdtListItemChild, OdtSectionChild, OdtNoteBodyChild, OdtHeaderFooterChild {
    // Wrapped columns when present and non-empty, otherwise the direct ones
    val columns: List<OdtTableColumn>
        get() = tableColumns?.columns?.takeIf { it.isNotEmpty() } ?: directColumns
}

package com.zoho.writer.conversion.odtImport.model

/**
 * OdtStyle - Represents a style definition from ODT.
 *
 * ODT stores formatting in reusable styles organized in a cascade:
 * - Default styles (family-level defaults)
 * - Base styles (parent styles)
 * - Named styles (explicit named styles like "Heading1")
 * - Automatic styles (generated for specific formatting)
 *
 * Style families:
 * - paragraph: Paragraph formatting (indentation, alignment, spacing)
 * - text: Character formatting (font, size, weight, color)
 * - table: Table properties
 * - table-column: Column properties
 * - table-row: Row properties
 * - table-cell: Cell properties
 * - section: Section properties
 * - graphic: Drawing/image properties
 */
data class OdtStyle(
    val name: String,
    val family: String,
    val parentStyleName: String? = null,
    val nextStyleName: String? = null,
    val displayName: String? = null,
    val isDefault: Boolean = false,
    val defaultOutlineLevel: String? = null,
    val masterPageName: String? = null,

    // Flag to indicate if this style comes from styles.xml (global, inherited) or content.xml (local, explicit)
    val isFromStylesXml: Boolean = false,


    // Format-specific properties
    val textProperties: OdtTextProperties? = null,
    val paragraphProperties: OdtParagraphProperties? = null,
    val tableProperties: OdtTableProperties? = null,
    val tableRowProperties: OdtTableRowProperties? = null,
    val tableColumnProperties: OdtTableColumnProperties? = null,
    val tableCellProperties: OdtTableCellProperties? = null,
    val sectionProperties: OdtSectionProperties? = null,
    val graphicProperties: OdtGraphicProperties? = null
)

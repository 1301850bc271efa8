package com.zoho.writer.conversion.odtImport.model

import java.util.ArrayList

/**
 * Parsed style:page-layout definition.
 */
data class OdtPageLayout(
    val name: String,
    val pageWidth: String? = null,       // fo:page-width
    val pageHeight: String? = null,      // fo:page-height
    val marginTop: String? = null,       // fo:margin-top
    val marginBottom: String? = null,    // fo:margin-bottom
    val marginLeft: String? = null,      // fo:margin-left
    val marginRight: String? = null,     // fo:margin-right
    val printOrientation: String? = null,// portrait / landscape
    val headerHeight: String? = null,
    val headerMarginBottom: String? = null,
    val footerHeight: String? = null,
    val footerMarginTop: String? = null,
    val columnCount: Int = 1,
    val columnGap: String? = null,
    val columns: List<OdtColumnDef> = ArrayList(),
    // Background & border
    val backgroundColor: String? = null,
    val border: String? = null,           // fo:border (shorthand)
    val borderTop: String? = null,        // fo:border-top
    val borderBottom: String? = null,     // fo:border-bottom
    val borderLeft: String? = null,       // fo:border-left
    val borderRight: String? = null,      // fo:border-right
    val padding: String? = null,          // fo:padding (shorthand)
    val paddingTop: String? = null,       // fo:padding-top
    val paddingBottom: String? = null,    // fo:padding-bottom
    val paddingLeft: String? = null,      // fo:padding-left
    val paddingRight: String? = null,     // fo:padding-right
    // Page numbering (style:num-format)
    val numFormat: String? = null         // style:num-format (1, i, I, a, A)
)

package com.zoho.writer.conversion.odtImport.model

/**
 * Master page entry from office:master-styles.
 * Header/footer presence flags.
 */
data class OdtMasterPage(
    val name: String,
    val pageLayoutName: String?,
    /** @odf.attribute style:next-style-name — master page name for the **next** page. */
    val nextStyleName: String? = null,
    val hasHeader: Boolean = false,
    val hasFooter: Boolean = false,
    /** Header/footer for left pages (style:header-left / style:footer-left) */
    val hasHeaderLeft: Boolean = false,
    val hasFooterLeft: Boolean = false,
    /** First-page header/footer (style:header-first / style:footer-first) */
    val hasHeaderFirst: Boolean = false,
    val hasFooterFirst: Boolean = false,
)

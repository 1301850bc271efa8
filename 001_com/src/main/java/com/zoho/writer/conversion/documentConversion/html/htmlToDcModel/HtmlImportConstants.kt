package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

/**
 * Constants used across the HTML to DC-model conversion pipeline.
 */
internal object HtmlImportConstants {
  /** Hard cap on nested HTML element depth. */
  const val MAX_NESTING_DEPTH = 256

  /** Class name an `<a>` uses to mark itself as an auto page-number placeholder. */
  const val AUTO_PAGE_NUMBER_CLASS = "autopno"

  /** Href marker for an `<a>` page-number placeholder. */
  const val AUTO_PAGE_NUMBER_HREF = "autopno"

  /** Class that marks a forced page break. */
  const val PAGE_BREAK_CLASS = "pgbrk"

  /** Substrings that indicate a CSS page-break rule on an inline style. */
  val PAGE_BREAK_STYLE_MARKERS: Set<String> = setOf(
    "break-after:page",
    "break-before:page",
    "page-break-after:always",
    "page-break-before:always",
  )

  /** Map of `<hN>` tag names to their DCModel header level (1..6). */
  val HEADING_LEVELS: Map<String, Int> = mapOf(
    "h1" to 1, "h2" to 2, "h3" to 3,
    "h4" to 4, "h5" to 5, "h6" to 6,
  )

  /** Tags whose entire subtree is ignored during conversion. */
  val DROPPED_TAGS: Set<String> = setOf(
    "script", "style", "head", "title", "template", "noscript",
    "meta", "link", "base",
  )

  // ---------------- TOC detection attributes ----------------

  /** Class markers that identify a TOC container. */
  val TOC_CLASS_MARKERS: Set<String> = setOf("toc", "tableofcontents", "table-of-contents", "table_of_contents")

  /** ID values that identify a TOC container. */
  val TOC_ID_MARKERS: Set<String> = setOf("toc", "table-of-contents", "contents")

  /** ARIA role values that identify a TOC container. */
  val TOC_ROLES: Set<String> = setOf("doc-toc")

  /** DOM tags inspected as TOC candidates. */
  val TOC_CONTAINER_TAGS: Set<String> = setOf("nav", "div", "section", "article", "aside")

  // ---------------- Block vs. inline tag classification ----------------

  /** Block-level HTML elements. */
  val BLOCK_TAGS: Set<String> = setOf(
    "p",
    "div", "section", "article", "aside",
    "header", "footer", "nav", "main", "figure", "figcaption", "address",
    "blockquote", "pre", "hr",
    "h1", "h2", "h3", "h4", "h5", "h6",
    "hgroup", "ul", "ol", "li", "dl", "dt", "dd", "menu",
    "table", "caption", "colgroup", "thead", "tbody", "tfoot", "tr", "td", "th",
    "form", "fieldset", "legend",
    "details", "summary",
    "dialog",
  )

}

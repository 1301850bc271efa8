package com.zoho.writer.conversion.documentConversion.model.value

/**
 * Table or cell border configuration (6 edges).
 *
 * @property top Top border.
 * @property bottom Bottom border.
 * @property left Left border.
 * @property right Right border.
 * @property insideH Inside horizontal dividers.
 * @property insideV Inside vertical dividers.
 */
public data class DCBorders(
    val top: DCBorder? = null,
    val bottom: DCBorder? = null,
    val left: DCBorder? = null,
    val right: DCBorder? = null,
    val insideH: DCBorder? = null,
    val insideV: DCBorder? = null,
)

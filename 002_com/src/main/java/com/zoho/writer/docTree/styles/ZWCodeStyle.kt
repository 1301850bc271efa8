/*
 * Holds a code style's four string values, serializable through kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Data class: equality and copy cover all four fields.
 */
@Serializable
public data class ZWCodeStyle(val lg: String, val p_bgc: String, val t_fgc: String, val theme: String)

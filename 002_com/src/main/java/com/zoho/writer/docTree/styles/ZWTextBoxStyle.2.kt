/*
 * Serializable text box style holding height and width, each with its unit string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Only render_type has a default (null), so callers may omit it.
 */
@Serializable
data class ZWTextBoxStyle(
    override var ht: Float,
    override var ht_un: String,
    override var wid: Float,
    override var wid_un: String,
    override var render_type: String? = null
): ZWTextBoxCommonStyle()

/*
 * Carries one optional margin type through kotlinx serialization.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

/**
 * A missing type decodes to null through its default.
 */
@Serializable
data class SpecialMargins(
    val type: String? = null
)

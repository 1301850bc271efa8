/*
 * Holds two optional scale factors, for font size and line spacing, which both default to null and
 * are serializable.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class NormalAutoFit @JvmOverloads constructor(var fontScale: Float? = null, var lineSpaceScale: Float? = null)

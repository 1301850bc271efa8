/*
 * Serializable holder of a format string and an isauto Int that defaults to 1.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class AutoDateFormulaInfo(val isauto: Int = 1, val format: String)

/*
 * Serializable value pairing a TCType action with a Long time and zuid.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
internal data class TCAction(val action: TCType, val time: Long, val zuid: String)

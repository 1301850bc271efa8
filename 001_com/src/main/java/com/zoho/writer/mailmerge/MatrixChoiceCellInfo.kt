/*
 * Serializable cell label; defaults make id and label optional when decoding.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class MatrixChoiceCellInfo(
    var id: String = "",
    var label: String = "",
)

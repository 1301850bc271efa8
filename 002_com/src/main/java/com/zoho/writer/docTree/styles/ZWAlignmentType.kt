/*
 * Serializable text alignments, each paired with a fixed integer code from 0 to 3.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable()
enum class ZWAlignmentType(val value : Int) {
    left(0),
    center(1),
    right(2),
    justify(3);


}

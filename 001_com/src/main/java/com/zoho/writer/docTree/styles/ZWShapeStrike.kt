/*
 * Two shape strike styles, each pairing a Kotlin name with an uppercase code in value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeStrike(val value: String) {
    None("NONE"),
    Single("SINGLE"),
}

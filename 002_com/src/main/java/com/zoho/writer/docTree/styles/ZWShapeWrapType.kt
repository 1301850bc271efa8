/*
 * Serializable wrap types whose value strings are lower case and sometimes differ from the
 * constant name, such as InFront giving front; the serializer writes constant names, not value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("wrapType")
enum class ZWShapeWrapType(val value: String) {
    Square("square"),
    Behind("behind"),
    InFront("front"),
    Tight("tight"),
    Through("through"),
    TopAndBottom("top and bottom");

}

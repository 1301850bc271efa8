package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Serialized form always includes cls, which defaults to "styleref".
 */
@Serializable
class ZWStyleRefTextStyle(
    // Always written out, even when it holds the default value
    @EncodeDefault
    val cls : String = "styleref"
) : ZWTextStyle() {
}

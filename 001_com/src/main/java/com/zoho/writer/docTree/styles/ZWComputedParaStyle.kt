/*
 * Extends the default paragraph style with an optional text style that starts as null.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWNewTextStyleSerializer
import kotlinx.serialization.Serializable

@Serializable
class ZWComputedParaStyle @JvmOverloads constructor(@Serializable(with = ZWNewTextStyleSerializer::class) var ts: ZWTextStyle? = null): ZWDefaultParaStyle(){
}

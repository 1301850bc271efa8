/*
 * Wraps a justification keyword in an inline value class, so it serializes as the bare string,
 * with named constants for six keywords.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class MSOMathBaseJustifyValues(val value: String){
    companion object{
        val Inline = MSOMathBaseJustifyValues("inline")
        val Top = MSOMathBaseJustifyValues("top")
        val Center = MSOMathBaseJustifyValues("center")
        val Bottom = MSOMathBaseJustifyValues("bottom")
        val Inside = MSOMathBaseJustifyValues("inside")
        val Outside = MSOMathBaseJustifyValues("outside")
    }
}

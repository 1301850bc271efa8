/*
 * Carries a string list style as its own ZWListStyle variant.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ZWListString(val value: String)
    :ZWListStyle

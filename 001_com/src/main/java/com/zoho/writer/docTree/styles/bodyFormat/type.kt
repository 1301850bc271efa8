/*
 * Serializable ZWListStyle holding one string, encoded as that bare string value.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class type(val value: String) : ZWListStyle

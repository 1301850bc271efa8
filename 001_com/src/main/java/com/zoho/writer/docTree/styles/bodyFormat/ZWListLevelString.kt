/*
 * Wraps a plain string as one variant of list level style.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ZWListLevelString(val value: String) :
    ZWListLevelStyle

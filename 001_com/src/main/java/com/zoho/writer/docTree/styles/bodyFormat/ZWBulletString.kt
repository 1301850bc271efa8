/*
 * Wraps a bare string as a bullet style; serializes as that string alone.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ZWBulletString(val value: String) :
    BulletStyle

/*
 * Wraps a string-keyed ZWMap of BulletStyle entries, empty by default; BulletStyleSerializer, not
 * generated code, handles its serialization.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable(with = BulletStyleSerializer::class)
data class ZWBulletStyle(val value: ZWMap<String, BulletStyle> = ZWMap()) : ZWListStyle

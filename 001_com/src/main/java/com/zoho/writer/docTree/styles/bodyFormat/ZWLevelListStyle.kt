/*
 * A ZWListStyle holding string-keyed ZWListLevelStyle entries, encoded by LevelListSerializer
 * rather than the generated serializer.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable(with = LevelListSerializer::class)
data class ZWLevelListStyle(
	val value: ZWMap<String, ZWListLevelStyle>
) : ZWListStyle

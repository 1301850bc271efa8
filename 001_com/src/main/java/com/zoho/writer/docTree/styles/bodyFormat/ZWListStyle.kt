/*
 * A closed set of list style variants, chosen from JSON by ZWListStyleSerializer.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable(with = ZWListStyleSerializer::class)
sealed interface ZWListStyle

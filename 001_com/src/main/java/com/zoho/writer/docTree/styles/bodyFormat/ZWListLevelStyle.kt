/*
 * A closed set of list level style variants, decoded by ZWListLevelSerializer.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable(with = ZWListLevelSerializer::class)
sealed interface ZWListLevelStyle

/*
 * Serializable holder of a sequence label that defaults to "Figure".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes label to the output even when it still equals "Figure".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class TOFSequenceInfo(@EncodeDefault var label: String = "Figure")

package com.zoho.writer.comment

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

// Both fields are always written, even when they hold their default values.
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class VisibilitySetting(
    @EncodeDefault
    val entities: List<VisibilityEntity> = listOf(VisibilityEntity()),
    @EncodeDefault
    val withinOrg: Boolean = false,
)

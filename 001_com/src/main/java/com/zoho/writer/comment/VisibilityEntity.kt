/*
 * Serializable visibility target that defaults to the predefined everyone group.
 */
package com.zoho.writer.comment

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class VisibilityEntity(@EncodeDefault val type: String = "PREDEFINED_GROUP", @EncodeDefault val value: String = VisibilityConst.EVERYONE)

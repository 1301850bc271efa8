/*
 * Serializable filter with optional condition and range, both null by default; range's serializer
 * is looked up contextually.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.utils.Range
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class FilterInfo(var condition: ConditionInfo? = null, @Contextual
var range:Range? = null)
{
}

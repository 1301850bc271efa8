/*
 * Serializable wrapper holding exactly one required, mutable DateFieldInfo named documentName.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class DateFieldInfos(var documentName: DateFieldInfo)
{
}

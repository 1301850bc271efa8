/*
 * Serializable wrapper holding one required, mutable AggFieldContainer named aggregateFields.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupByDatasource(var aggregateFields: AggFieldContainer)
{

}

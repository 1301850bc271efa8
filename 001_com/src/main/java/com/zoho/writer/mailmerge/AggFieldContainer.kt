/*
 * Serializable wrapper holding one AggregateFields value under the property name alnumunder.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class AggFieldContainer (
    var alnumunder: AggregateFields
)

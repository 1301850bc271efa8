/*
 * Serializable pair of a group-by field name and its Sort, both mutable.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupByMapping(
    var groupByField: String,
    var sort:Sort
)

/*
 * Serializable pairing of a GroupByDatasource with a GroupByGroupsets, both held in mutable
 * properties.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupSet(
    var dataSource: GroupByDatasource,
    var groupSets: GroupByGroupsets
)

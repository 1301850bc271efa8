/*
 * Serializable mutable record that bundles aggregate fields, group-by fields and an array of
 * mappings under an id and a name.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupSets(
    var aggregateFields: AggFieldContainer,
    var groupByFields: GroupByFields,
    var groupByMapping: Array<GroupByMapping>,
    var id: String,
    var name: String
) {

}

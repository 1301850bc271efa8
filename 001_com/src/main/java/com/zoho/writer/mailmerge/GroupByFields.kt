/*
 * Serializable holder of an id, a name and an ordered string array, all required.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupByFields(
    var groupOrder: Array<String>, var id: String,
    var name: String
)

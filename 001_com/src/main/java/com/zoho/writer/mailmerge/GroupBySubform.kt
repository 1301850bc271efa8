/*
 * Serializable wrapper holding one GroupSet, encoded under the key mmFieldId by default.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class GroupBySubform(
    var mmFieldId:GroupSet
)

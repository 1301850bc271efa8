/*
 * Serializable merge field record whose id, display name and type are required strings.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWMergeFieldData(
    var id:String,
    var display_name:String,
    var type:String
) : FieldData {

}

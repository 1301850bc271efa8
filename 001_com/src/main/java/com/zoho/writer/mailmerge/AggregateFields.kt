/*
 * Serializable mutable record for one aggregate field: its name, field to aggregate, id, BasedOn
 * settings and operation string.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class AggregateFields (
    var fieldName : String,
    var fieldToAggregate : String,
    var id : String ,
    var basedOn : BasedOn,
    var operation : String
){

}

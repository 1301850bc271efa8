/*
 * Serializable holder pairing a source string with GroupByFields and GroupSetByInfo objects.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class BasedOn (
    var source : String,
    var groupBasedOnFields : GroupByFields,
    var groupSetInfo : GroupSetByInfo

){

}

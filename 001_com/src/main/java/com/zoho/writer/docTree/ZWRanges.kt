/*
 * Serializable holder whose single namedRange field is a ZWDocOpCollection.
 */
package com.zoho.writer.docTree

import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

import kotlinx.serialization.Serializable

@Serializable
class ZWRanges {

    var namedRange = ZWDocOpCollection()

}

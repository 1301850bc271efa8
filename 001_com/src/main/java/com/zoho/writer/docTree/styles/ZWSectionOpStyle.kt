/*
 * Holds a serializable record with one required type string plus optional string, page orientation
 * and column fields.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import kotlinx.serialization.Serializable

/**
 * Every property except type has a null default, so kotlinx.serialization can decode input that
 * omits them.
 */
@Serializable
class ZWSectionOpStyle(val type: String,
                       val pw: String? = null,
                       val ph: String? = null,
                       val or: ZWPageOrientation? = null,
                       val ps: String? = null,
                       val st: String? = null,
                       val cols: ZWCols? = null) {

}

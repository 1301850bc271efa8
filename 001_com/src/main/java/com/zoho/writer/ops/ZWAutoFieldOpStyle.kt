/*
 * Serializable auto-field style whose only constructor input is type; every other property starts
 * null, so readers must treat each as optional.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWDateInfo
import kotlinx.serialization.Serializable

@Serializable
class ZWAutoFieldOpStyle(
    override val type: String,

) : AbsZWOpStyle(), ZWOpCommonFieldStyle{
    /**
     * Body vals with defaults get values only through kotlinx deserialization, since no
     * constructor or setter assigns them.
     */
    override val id: String? = null
    val isauto: Int? = null
    val ftype: ZWAutoFieldType? = null
    val bookmarkId: String? = null
    val date_info: ZWDateInfo? = null
    var sectionPages: Int? = null
    val formula: String? = null
    var geo_transformation: GeoTransformation? = null
    var referenceInfo: ZWAutoFieldReferenceInfo? = null
}

/*
 * Holds a serializable file-upload field record with value, parent id, format and size; it
 * defaults to visible and printable and takes its id from Utils.getRandomString(7).
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWFileUploadFieldInfo (
    override var value: String,
    var parent_id: String,
    var format: String,
    var size: String,
    @EncodeDefault
    override var hidden:Boolean = false,
    @EncodeDefault
    override var print:Boolean = true,
    override val id: String = Utils.getRandomString(7)
): ZWFieldInfoWithValue,ZWCommonFillableFieldInfo{
    override fun setFieldValue(value: String) {
        // Delegates explicitly to the ZWFieldInfoWithValue implementation, naming it among the two
        // supertypes.
        super<ZWFieldInfoWithValue>.setFieldValue(value)
    }
}

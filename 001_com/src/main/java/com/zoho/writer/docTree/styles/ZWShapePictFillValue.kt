/*
 * A serializable picture fill for a shape, holding an id, a type string, source URLs, sizes and a
 * relation id, with dimension and relationId written under the keys "dim" and "relId".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePictFillValue (
    var id: String = Utils.getRandomNumberAsString(13),
    var type: String = ZWShapePictFillValueType.UserDefined.value,
    var url: String? = null,
    var serverUrl: String? = null,
    @SerialName("dim")
    var dimension: ZWShapeDimensions? = null,
    var width: Float? = null,
    var height: Float? = null,
    var pictureName: String? = null,
    @SerialName("relId")
    var relationId: String? = null,
    var pictureUrl: ZWShapeLinkUrl? = null,
    var staticUrl: ZWShapeLinkUrl? = null
) {
    /**
     * Stores the enum's value string, since type stays a plain String that defaults to
     * UserDefined's value.
     */
    fun setShapePictureFillType(zwShapePictFillValueType: ZWShapePictFillValueType) {
        this.type = zwShapePictFillValueType.value
    }
}

/*
 * Holds a serializable auto date field style that carries an id, date info, a field type and an
 * optional numeric value stored under the key "val".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWAutoFieldDateStyle @JvmOverloads constructor(
    override var id: String,
    @EncodeDefault
    override var isauto: Int = 1,
    val date_info: ZWDateInfo,
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.autodate,
    @SerialName("val")
    val value: Long? = null
) : ZWAutoFieldStyles() {

    /**
     * Gives the value as text; a null value gives "null".
     */
    val `val`: String get() = value.toString()
}

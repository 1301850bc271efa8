/*
 * Models a paragraph's default style as a serializable record that can be marked as a list
 * paragraph and then turned into a ZWParaStyle or ZWListParaStyle through JSON.
 * toListParagraphStyle sets ls_data and ps_type together, and toZWParaStyle checks that pair to
 * choose the list type.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@OptIn(ExperimentalSerializationApi::class)
@Serializable
open class ZWDefaultParaStyle @JvmOverloads constructor(
    open var textFormat: ZWDefaultTextStyle? = null,
    var ls_data: ZWListStyleData? = null,
    var link: ZWInfoLink? = null,
    var ps_type: String? = null,
    var info: Info = Info()

) : PStyle(), ZWStyle {
    /**
     * EncodeDefault keeps "paragraph" in the encoded JSON even though it equals the default value.
     */
    @EncodeDefault
    override val type: String = "paragraph"
    override var nodeId: String? = null
    override var tc: ZWArrayList<TCStyle>? = null

    fun toListParagraphStyle(zwListStyleData: ZWListStyleData) {
        this.ls_data = zwListStyleData
        ps_type = "list"
    }

    // Converts through a JSON round trip into a list or plain paragraph style.
    fun toZWParaStyle(): ZWParaStyle {
        // ignoreUnknownKeys lets decoding skip any encoded field that the target type does not
        // declare.
        val json = Json { isLenient = true; ignoreUnknownKeys = true }
        val jsonString = json.encodeToString(this)
        // Both checks are needed: ps_type "list" with a null ls_data still decodes as a plain
        // ZWParaStyle.
        return if (ls_data != null && ps_type == "list")
            json.decodeFromString<ZWListParaStyle>(
                jsonString
            ) else json.decodeFromString<ZWParaStyle>(jsonString)
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getLs_data_") fun getLs_data() = ls_data
}
